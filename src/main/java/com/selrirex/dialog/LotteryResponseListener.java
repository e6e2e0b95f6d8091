/*
 * Parses the lottery reply as JSON. On "succ" with lotteryState "ok" it reports index 6 and opens
 * LuckyDrawResultDialog with lotteryDate. Any "succ" closes the draw dialog, while other results
 * toast resultDesc and keep it open.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class LotteryResponseListener implements Response.Listener {
	final LuckyDrawDialog dialog;

	@Override
    public final void onResponse(Object response) {
		JSONObject result = null;
		String response1 = (String) response;
		try {
			result = new JSONObject(response1);
			if (result.getString("result").equals("succ")) {
				JSONObject jsonContent = new JSONObject(result.getString("data"));
				if (jsonContent.getString("lotteryState").equals("ok")) {
					dialog.listener.onIndex(6);
					new LuckyDrawResultDialog(dialog.context, jsonContent.getString("lotteryDate")).show();
					new StringBuilder("lotteryDate000:").append(jsonContent.getString("lotteryDate"));
				} else {
					ToastUtil.showToast("失败了~");
				}
				dialog.dismiss();
			} else {
				ToastUtil.showToast(result.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after every branch, including a caught parse failure, to hide the loading dialog.
		dialog.loadingDialog.dismiss();
	}

	LotteryResponseListener(LuckyDrawDialog luckyDrawDialog) {
		dialog = luckyDrawDialog;
	}
}
