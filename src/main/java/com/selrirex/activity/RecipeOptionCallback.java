package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class RecipeOptionCallback implements IntCallback {
	
	final RecipeActivity activity;

	RecipeOptionCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onIndex(int index) {
		// Index 0 shows the time picker again and 1 closes the timer; other indexes are ignored.
		switch (index) {
		case 0:
			RecipeActivity.showTimePicker(activity);
			break;
		case 1:
			RecipeActivity.closeTimer(activity);
			break;
		}
	}
	
}
