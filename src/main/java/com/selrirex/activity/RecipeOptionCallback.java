package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class RecipeOptionCallback implements IntCallback {
	
	final RecipeActivity activity;

	RecipeOptionCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onIndex(int index) {
		// Index 0 shows the date picker dialog and 1 resets the timer; other indexes are ignored.
		switch (index) {
		case 0:
			activity.showDatePickerDialog();
			break;
		case 1:
			activity.resetTimer();
			break;
		}
	}
	
}
