/*
 * TimerDialog callback for RecipeActivity: it shows the chosen clock time and passes the total,
 * timeNum, on to broadcast receivers.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

import com.selrirex.dialog.TimerDialog;

final class TimerResetCallback implements TimerDialog.OnTimeSetListener {
	
	final RecipeActivity activity;

	TimerResetCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onTimeSet(String hour, String minute, String timeNum) {
		// Seconds are always 00; e.g. "07" and "30" give 07:30:00.
		activity.clockText.setText(hour + ":" + minute + ":00");
		activity.clockText.setVisibility(View.VISIBLE);

		// No reset and no service start here; it broadcasts type 3 with timeNum on this action
		// instead.
		Intent intent = new Intent("android.internet.serviceget");
		// Put as an int, so receivers must read it with getIntExtra.
		intent.putExtra("type", 3);
		intent.putExtra("timeNum", timeNum);
		activity.sendBroadcast(intent);
	}
	
}
