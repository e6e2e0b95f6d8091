/*
 * Bottom menu with two actions and cancel. The first button's label shows whether the person is
 * blacklisted, and the second shows reportText or a default label. The callback gets 1 or 2
 * whatever the labels say, and the dialog closes after any button.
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
import android.widget.TextView;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

public final class MenuCommentDialog extends AlertDialog implements View.OnClickListener {
	private IntCallback	listener;
	private Window			window		= null;

	/**
	 * Chooses the first button's label only; it does not change what the button reports.
	 */
	private boolean			blacklisted	= false;
	/**
	 * Null keeps the default second-button label.
	 */
	private String			reportText	= null;
	private Context			context;

	public MenuCommentDialog(Context context, boolean blacklisted, IntCallback listener) {
		super(context);
		this.context = context;
		this.blacklisted = blacklisted;
		this.listener = listener;
	}

	/**
	 * Same as the first constructor but with a custom second-button label.
	 */
	public MenuCommentDialog(Context context, boolean blacklisted, String reportText, IntCallback listener) {
		super(context);
		this.context = context;
		this.reportText = reportText;
		this.blacklisted = blacklisted;
		this.listener = listener;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_menucomment);
		window = getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// Screen width less 40 pixels; the context must be an Activity for the cast.
		window.setLayout(width - 40, LayoutParams.WRAP_CONTENT);
		if (blacklisted) {
			((TextView) findViewById(R.id.dialog_menuComment_reply)).setText("已关小黑屋");
		} else {
			((TextView) findViewById(R.id.dialog_menuComment_reply)).setText("加入黑名单");
		}
		if (reportText != null) {
			((TextView) findViewById(R.id.dialog_menuComment_report)).setText(reportText);
		} else {
			((TextView) findViewById(R.id.dialog_menuComment_report)).setText("删除对话");
		}
		findViewById(R.id.dialog_menuComment_reply).setOnClickListener(this);
		findViewById(R.id.dialog_menuComment_report).setOnClickListener(this);
		findViewById(R.id.dialog_menuComment_cancel).setOnClickListener(this);
		// The delete row and its divider are hidden, so only the two actions and cancel show.
		findViewById(R.id.dialog_menuComment_delect).setVisibility(View.GONE);
		findViewById(R.id.dialog_menuComment_line_delect).setVisibility(View.GONE);
	}

	/**
	 * 回复点击1 举报点击2
	 */
	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_menuComment_reply:
			listener.onIndex(1);
			dismiss();
			break;
		case R.id.dialog_menuComment_report:
			listener.onIndex(2);
			dismiss();
			break;
		case R.id.dialog_menuComment_cancel:
			dismiss();
			break;
		}
	}

}
