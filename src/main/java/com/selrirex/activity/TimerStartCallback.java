/*
 * Starts a countdown chosen in the timer dialog: it clears any running timer, shows the chosen
 * hours and minutes with zero seconds, then starts NewTimerService with the timeNum extra.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

import com.selrirex.dialog.TimerDialog;
import com.selrirex.service.NewTimerService;

final class TimerStartCallback implements TimerDialog.OnTimeSetListener {
	
	final RecipeActivity activity;

	TimerStartCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onTimeSet(String hour, String minute, String timeNum) {
		// Resets first, unlike TimerResetCallback, which broadcasts the new time without
		// resetting or starting the service.
		RecipeActivity.closeTimer(activity);

		// Hour "01" and minute "30" show as 01:30:00 right away.
		activity.clockText.setText(hour + ":" + minute + ":00");
		activity.clockText.setVisibility(View.VISIBLE);

		Intent intent = new Intent(activity.context, NewTimerService.class);
		intent.putExtra("timeNum", timeNum);
		activity.startService(intent);
	}
	
}
