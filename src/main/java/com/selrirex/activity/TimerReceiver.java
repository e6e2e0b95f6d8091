/*
 * Mirrors timer broadcasts on the recipe screen's clock view: type 0 shows the time extra, type 2
 * resets the view to zero and hides it, and other types leave it alone.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class TimerReceiver extends BroadcastReceiver {
	
	final RecipeActivity activity;

	TimerReceiver(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.selrirex.timer.activityget")) {
			if (intent != null) {
				// A missing type extra defaults to 0, the show-time case.
				int type = intent.getIntExtra("type", 0);
				switch (type) {
				case 0:
					activity.clockText.setText(intent.getStringExtra("time"));
					activity.clockText.setVisibility(View.VISIBLE);
					break;
				case 2:
					activity.clockText.setText("00:00:00");
					activity.clockText.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}

			}
		}
	}

}
