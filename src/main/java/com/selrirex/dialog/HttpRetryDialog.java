/*
 * Asks the user whether to retry a failed request: confirming calls RetryListener.onRetry, and
 * cancelling finishes the host Activity; either way the dialog closes.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yufan.selrirex.R;

public final class HttpRetryDialog extends AlertDialog implements android.view.View.OnClickListener {
	private RetryListener	retryListener;
	private Context			context;

	public HttpRetryDialog(Context context, RetryListener retryListener) {
		super(context);
		this.context = context;
		this.retryListener = retryListener;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_http_retry);
		// Back and outside taps can't close it, so one of the two buttons must be chosen.
		setCancelable(false);
		findViewById(R.id.dialog_httpRetry_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_httpRetry_ok).setOnClickListener(this);
	}

	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_httpRetry_cancel:
			((Activity) context).finish();
			dismiss();
			break;
		case R.id.dialog_httpRetry_ok:
			retryListener.onRetry();
			dismiss();
			break;

		}

	}

	public interface RetryListener {
		public void onRetry();
	}

	@Override
    public final void dismiss() {
		// Any exception from the platform call is swallowed here and in show, so calls on a window
		// that can no longer take them do nothing.
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
    public final void show() {
		try {
			super.show();
		} catch (Exception e) {
		}
	}
}
