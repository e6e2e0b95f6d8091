/*
 * Bottom sheet offering camera or gallery: the chosen button sends "camera" or "pic" to the
 * StringCallback and closes the dialog, while cancel closes it with no callback.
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

import com.selrirex.callback.StringCallback;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

public final class ImagePickDialog extends AlertDialog implements View.OnClickListener {
	private Window			window		= null;

	private StringCallback	listener;
	private Context			context;

	public ImagePickDialog(Context context, StringCallback listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image);
		this.window = getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		findViewById(R.id.dialog_image_cancle).setOnClickListener(this);
		findViewById(R.id.dialog_image_camera).setOnClickListener(this);
		findViewById(R.id.dialog_image_pic).setOnClickListener(this);
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// Width is the screen width less 40 pixels, e.g. 1040 on a 1080 px screen; the context
		// must be an Activity for the cast.
		window.setLayout(width - 40, LayoutParams.WRAP_CONTENT);
	}

	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_image_camera:
			// The listener runs before dismiss, while the dialog is still showing.
			listener.onString("camera");
			dismiss();
			break;
		case R.id.dialog_image_pic:
			listener.onString("pic");
			dismiss();
			break;
		case R.id.dialog_image_cancle:
			dismiss();
			break;
		}
	}
}
