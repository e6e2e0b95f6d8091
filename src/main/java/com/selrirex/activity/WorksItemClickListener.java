/*
 * Opens the details screen for the tapped work of the current recipe, passing its menu ID as
 * worksId; FLAG_ACTIVITY_CLEAR_TOP closes screens above an existing WorksDetails instead of
 * stacking another.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.adapter.HotMenuAdapter;

final class WorksItemClickListener implements HotMenuAdapter.OnItemClickListener {
	
	final RecipeActivity activity;

	WorksItemClickListener(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onItemClick(int position) {
		activity.startActivity(new Intent(activity.context, WorksDetails.class).putExtra("worksId", activity.recipe.getMenuWorks()[position].getMenuId())
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.openActivityAnim();
	}
	
}
