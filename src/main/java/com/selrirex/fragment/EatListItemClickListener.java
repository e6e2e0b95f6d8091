/*
 * Opens EatListDetails for the tapped eat list, passing that item's id under "id", then plays the
 * fragment's open animation.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.EatListDetails;

// Referenced classes of package com.selrirex.fragment:
//            MyEatListFragment

final class EatListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final MyEatListFragment fragment;

	EatListItemClickListener(MyEatListFragment myEatListFragment) {
		fragment = myEatListFragment;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int i, long l) {
		// Position i indexes items directly, so the adapter must be built over the same list the
		// fragment fills.
		fragment.startActivity((new Intent(fragment.context,
				EatListDetails.class)).putExtra("id",
				fragment.items.get(i).getId()));
		fragment.openActivityAnim();
	}
}
