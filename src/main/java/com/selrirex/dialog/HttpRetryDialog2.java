/*
 * Shows a two-button dialog with a title and a message, reports the user's choice to an
 * IntCallback as an index, then closes. The texts come either as strings or as resource ids
 * resolved in the constructor. They are stored and applied to the views only in onCreate, after
 * the layout is inflated, so they must be supplied before the dialog is first shown.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrirex.callback.IntCallback;
import com.yufan.selrirex.R;

public final class HttpRetryDialog2 extends AlertDialog implements View.OnClickListener {
	private Context context;
	private Button cancelButton;
	private Button okButton;
	private TextView titleView;
	private TextView contentView;
	private String titleText;
	private String contentText;
	private String cancelText;
	private String okText;
	/**
	 * Called without a null check in onClick, so it must be non-null.
	 */
	private IntCallback callback;
	
	public HttpRetryDialog2(
			Context context, String titleText, String contentText, String cancelText, String okText, IntCallback callback) {
		super(context);
		this.context = context;
		this.titleText = titleText;
		this.contentText = contentText;
		this.cancelText = cancelText;
		this.okText = okText;
		this.callback = callback;
	}

	/**
	 * Each int parameter is a string resource id; getString throws Resources.NotFoundException for
	 * an unknown id, so a bad id fails at construction rather than at show time.
	 */
	public HttpRetryDialog2(Context context,
			int atitleString, int acontentString, int acancelString, int aokString, IntCallback callback) {
		super(context);
		this.context = context;
		this.titleText = context.getResources().getString(atitleString);
		this.contentText = context.getResources().getString(acontentString);
		this.cancelText = context.getResources().getString(acancelString);
		this.okText = context.getResources().getString(aokString);
		this.callback = callback;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_http_retry);
		this.cancelButton = (Button) this.findViewById(R.id.dialog_httpRetry_cancel);
		this.okButton = (Button) this.findViewById(R.id.dialog_httpRetry_ok);
		this.titleView = (TextView) this.findViewById(R.id.dialog_httpRetry_title);
		this.contentView = (TextView) this.findViewById(R.id.dialog_httpRetry_content);
		this.cancelButton.setOnClickListener(this);
		this.okButton.setOnClickListener(this);
		this.titleView.setText(this.titleText);
		this.contentView.setText(this.contentText);
		this.cancelButton.setText(this.cancelText);
		this.okButton.setText(this.okText);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_httpRetry_cancel:
			this.callback.onIndex(0);
			this.dismiss();
			break;
		case R.id.dialog_httpRetry_ok:
			this.callback.onIndex(1);
			this.dismiss();
			break;
		}
	}
}
