/*
 * Shows a drop-down list of six fixed return reasons; tapping one sends its text to the
 * StringCallback and closes the popup. The same callback also receives "1" when the popup is shown
 * and "0" on every dismiss. A receiver must therefore tell these status strings apart from reason
 * texts, and a reason tap delivers the reason followed by "0". Showing and dismissing both set the
 * window alpha to 1.0.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selrirex.callback.StringCallback;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

public final class ReasonPopup extends PopupWindow implements View.OnClickListener {
	private Context context;
	private StringCallback callback;
	private View popupView;

	public ReasonPopup(Context context, StringCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.popupView = inflater.inflate(R.layout.popup_reasonlist, null);
		this.setContentView(this.popupView);
		this.setWidth(ScreenUtils.getScreenWidth((Activity) context));
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(false);
		// Outside touches close the popup; the transparent background set below lets those touches
		// register.
		this.setOutsideTouchable(true);
		this.update();
		this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
		// Mode 1 is PopupWindow.INPUT_METHOD_NEEDED.
		this.setInputMethodMode(1);
		this.popupView.findViewById(R.id.reasonList_pop_tv_1).setOnClickListener(this);
		this.popupView.findViewById(R.id.reasonList_pop_tv_2).setOnClickListener(this);
		this.popupView.findViewById(R.id.reasonList_pop_tv_3).setOnClickListener(this);
		this.popupView.findViewById(R.id.reasonList_pop_tv_4).setOnClickListener(this);
		this.popupView.findViewById(R.id.reasonList_pop_tv_5).setOnClickListener(this);
		this.popupView.findViewById(R.id.reasonList_pop_tv_6).setOnClickListener(this);
	}

	/**
	 * Toggles the popup: if it is hidden, it appears below the anchor and the callback gets "1";
	 * if it is showing, dismiss runs and sends "0".
	 */
	public final void showDropDown(View v) {
		if (!this.isShowing()) {
			this.showAsDropDown(v);
			WindowManager.LayoutParams params = ((Activity) this.context).getWindow().getAttributes();
			params.alpha = 1.0F;
			((Activity) this.context).getWindow().setAttributes(params);
			this.callback.onString("1");
		} else {
			this.dismiss();
		}
	}

	/**
	 * The callback runs after the window is gone, and the alpha reset keeps the Activity fully
	 * opaque whichever path closed the popup.
	 */
	public final void dismiss() {
		super.dismiss();
		this.callback.onString("0");
		WindowManager.LayoutParams params = ((Activity) this.context).getWindow().getAttributes();
		params.alpha = 1.0F;
		((Activity) this.context).getWindow().setAttributes(params);
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.reasonList_pop_tv_1:
			this.callback.onString("商品破损");
			this.dismiss();
			break;
		case R.id.reasonList_pop_tv_2:
			this.callback.onString("大小不合适");
			this.dismiss();
			break;
		case R.id.reasonList_pop_tv_3:
			this.callback.onString("颜色发错");
			this.dismiss();
			break;
		case R.id.reasonList_pop_tv_4:
			this.callback.onString("印花发错");
			this.dismiss();
			break;
		case R.id.reasonList_pop_tv_5:
			this.callback.onString("做工瑕疵");
			this.dismiss();
			break;
		case R.id.reasonList_pop_tv_6:
			this.callback.onString("其他");
			this.dismiss();
		}
	}
}
