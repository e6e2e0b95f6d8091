/*
 * Non-cancelable progress dialog whose back key finishes the host Activity instead of only closing
 * the dialog; show and dismiss swallow exceptions.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.selrirex.utils.ProgressWheel;
import com.yufan.selrirex.R;

public final class LoadingDialog extends AlertDialog {
	private ProgressWheel	progressWheel;
	private Window			window	= null;

	private Context			context;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		setCancelable(false);
		this.progressWheel = ((ProgressWheel) findViewById(R.id.progress_wheel));
	}

	@Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back acts; the event still goes on to the dialog, and the context
		// must be an Activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			((Activity) context).finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
    public final void dismiss() {
		// Exceptions from showing or dismissing are dropped, so callers can call either without
		// checking the window's state.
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
