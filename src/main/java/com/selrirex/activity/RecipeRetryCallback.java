/*
 * Retry action that calls getData on the recipe screen, fetching the recipe data once more.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class RecipeRetryCallback implements VoidCallback {
	
	final RecipeActivity activity;

	RecipeRetryCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onDone() {
		activity.getData();
	}
	
}
