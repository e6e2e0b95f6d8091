/*
 * Opens the detail screen for a tapped collected item. It picks the target activity from the
 * item's type string and passes the item's id under the key that screen reads.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.EatListDetails;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.RecipeActivity;
import com.selrirex.bean.MyInfoCollectBean;

// Referenced classes of package com.selrirex.fragment:
//            MyCollectFragment

final class CollectItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final MyCollectFragment fragment;

	CollectItemClickListener(MyCollectFragment myCollectFragment) {
		fragment = myCollectFragment;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int i, long l) {
		// Type "0" goes to RecipeActivity with "menuId", and "3" goes to EatListDetails with "id".
		// Any other type, including unknown ones, goes to LabDetialsNews with "labId".
		if (((MyInfoCollectBean) fragment.items.get(i)).getType()
				.equals("0")) {
			Intent intent;
			// Each branch sets flag 0x4000000, the same value as the 67108864 used for the shop
			// car launch in MyInfoFragment.
			intent = (new Intent(fragment.context, RecipeActivity.class))
					.addFlags(0x4000000);
			intent = intent.putExtra(
					"menuId",
					((MyInfoCollectBean) fragment.items.get(i))
							.getId());
			fragment.startActivity(intent);
		} else if (((MyInfoCollectBean) fragment.items.get(i)).getType()
				.equals("3")) {
			Intent intent;
			intent = (new Intent(fragment.context, EatListDetails.class))
					.addFlags(0x4000000);
			intent = intent.putExtra(
					"id",
					((MyInfoCollectBean) fragment.items.get(i))
							.getId());
			fragment.startActivity(intent);
		} else {
			Intent intent;
			intent = (new Intent(fragment.context, LabDetialsNews.class))
					.addFlags(0x4000000);
			intent = intent.putExtra(
					"labId",
					((MyInfoCollectBean) fragment.items.get(i))
							.getId());
			fragment.startActivity(intent);
		}
		// This runs after whichever branch started the activity, so every tap ends with the open
		// animation.
		fragment.openActivityAnim();
	}
}
