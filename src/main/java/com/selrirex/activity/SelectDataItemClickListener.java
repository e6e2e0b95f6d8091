/*
 * Opens the recipe screen for the tapped item and passes its menuId. CLEAR_TOP clears the screens
 * above an existing recipe screen instead of stacking another one.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SelectDataItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectData activity;
	SelectDataItemClickListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) 
	{
		Intent i = new Intent(activity.context,RecipeActivity.class);
		i.putExtra("menuId", activity.items.get(arg2).getMenuId());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
		activity.openActivityAnim();
	}

}
