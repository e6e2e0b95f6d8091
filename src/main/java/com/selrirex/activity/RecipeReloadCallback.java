/*
 * Reload action that calls getData on the recipe screen to fetch the recipe data again.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class RecipeReloadCallback implements VoidCallback {
	
	final RecipeActivity activity;

	RecipeReloadCallback(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onDone() {
		activity.getData();
	}
	
}
