/*
 * Shows the draw result with its time, formatted as yyyy-MM-dd HH:mm from a string of whole
 * seconds since the epoch; both buttons close it.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LuckyDrawResultDialog extends AlertDialog {
	private Context		context;
	private String		drawTime;

	public LuckyDrawResultDialog(Context context, String drawTime) {
		super(context);
		this.context = context;
		this.drawTime = drawTime;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_luckydrawsucceed);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// Multiplying by 1000L makes the product a long, e.g. "86400" gives 86400000 ms, one
			// day after the epoch; a null or non-numeric string throws and the time text stays as
			// laid out.
			String timeString = simpleDateFormat.format(new Date(Integer.parseInt(drawTime) * 1000L));
			((TextView) findViewById(R.id.luckydrawsucceed_dialog_tv_time)).setText("开奖时间:" + timeString);
		} catch (Exception e) {
		}
		getWindow().setGravity(Gravity.CENTER);
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// Leaves 100 dp of the screen width outside the dialog.
		getWindow().setLayout(width - ScreenUtils.dp2px(context, 100), LayoutParams.WRAP_CONTENT);
		findViewById(R.id.luckydrawsucceed_dialog_exit).setOnClickListener(new ResultCloseListener(this));
		findViewById(R.id.luckydrawsucceed_btn_ok).setOnClickListener(new ResultOkListener(this));
	}
}
