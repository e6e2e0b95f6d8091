/*
 * Confirms a lottery draw: it shows the given prize text, the OK button sends a LotteryRequest
 * through the application's request queue, and the cancel button closes the dialog. The request's
 * listeners read listener, lotteryId, loadingDialog and context directly, hence their package
 * access.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.IntCallback;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

public final class LuckyDrawDialog extends AlertDialog {
	IntCallback	listener;
	private String		prizeText;
	String				lotteryId;
	LoadingDialog		loadingDialog;
	Context				context;

	public LuckyDrawDialog(Context context, String tastValueText, String lotteryId, IntCallback llistener) {
		super(context);
		listener = llistener;
		this.context = context;
		this.lotteryId = lotteryId;
		prizeText = tastValueText;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_luckydrawconsumption);
		getWindow().setGravity(Gravity.CENTER);
		TextView textView = (TextView) findViewById(R.id.luckyDrawConsumption_tv_tasteValue);
		if (prizeText != null) {
			textView.setText(prizeText);
		}
		findViewById(R.id.luckyDrawConsumption_btn_ok).setOnClickListener(new LuckyDrawOkListener(this));
		findViewById(R.id.luckyDrawConsumption_btn_cancel).setOnClickListener(new LuckyDrawCancelListener(this));
		// Created here, so startLottery works only after onCreate.
		loadingDialog = new LoadingDialog(context);
	}

	public final void startLottery() {
		loadingDialog.show();
		// Both the success and the error listener dismiss the loading dialog shown above.
		LotteryRequest req = new LotteryRequest(this, UrlsConfig.URL_PUBLIC("lottery.asp"), new LotteryResponseListener(this), new LotteryErrorListener(this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(req);
	}
}
