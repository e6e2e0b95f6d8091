/*
 * Bottom sheet on the same layout as ImagePickDialog. It reports "camera" or "pic" through its own
 * SourceListener and then closes, while cancel closes it with no callback.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

public final class PhotoSourceDialog extends AlertDialog implements View.OnClickListener {
	private Window			window		= null;

	private SourceListener	listener;
	private Context			context;

	public PhotoSourceDialog(Context context, SourceListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image);
		window = getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		findViewById(R.id.dialog_image_cancle).setOnClickListener(this);
		findViewById(R.id.dialog_image_camera).setOnClickListener(this);
		findViewById(R.id.dialog_image_pic).setOnClickListener(this);
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// Width is the screen width less 40 pixels, e.g. 680 on a 720 px screen; the context must
		// be an Activity for the cast.
		window.setLayout(width - 40, LayoutParams.WRAP_CONTENT);
	}

	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_image_camera:
			listener.onSourceSelected("camera");
			dismiss();
			break;
		case R.id.dialog_image_pic:
			listener.onSourceSelected("pic");
			dismiss();
			break;
		case R.id.dialog_image_cancle:
			dismiss();
			break;
		}
	}

	/**
	 * Gets the chosen source as the string "camera" or "pic" while the dialog is still showing.
	 */
	public interface SourceListener {
		public void onSourceSelected(String type);
	}
}
