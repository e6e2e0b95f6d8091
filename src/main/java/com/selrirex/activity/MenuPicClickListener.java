/*
 * Opens the recipe's picture in the SeeImage screen, passing its URL as the url_image extra, and
 * plays the open animation.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

final class MenuPicClickListener implements View.OnClickListener {
	
	final RecipeActivity activity;

	MenuPicClickListener(RecipeActivity recipeActivity) {
		this.activity = recipeActivity;
	}

	@Override
	public final void onClick(View v) {
		// Taps before the recipe has loaded, or on one without a picture, are ignored.
		if(activity.recipe != null && activity.recipe.getMenuPic() != null){
			activity.startActivity(new Intent(activity.context, SeeImage.class).putExtra("url_image", activity.recipe.getMenuPic()));
			activity.openActivityAnim();
		}
		
	}
	
}
