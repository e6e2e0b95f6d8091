/*
 * Reloads the recipe data by calling getData on the recipe screen when the triggering action
 * completes.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class RecipeRefreshCallback implements VoidCallback {
	
	final RecipeActivity activity;

	RecipeRefreshCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onDone() {
		activity.getData();
	}
	
}
