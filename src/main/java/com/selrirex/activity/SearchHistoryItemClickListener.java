/*
 * Runs a search for a tapped history entry.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;
	SearchHistoryItemClickListener(SearchActivity arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
	{
		// Position 0 is not an entry, and the other positions shift by one, e.g. position 3 reads
		// histories index 2.
		if(arg2 != 0)
		{
			activity.searchMaterial(activity.histories.get(arg2 - 1).getSearchName());
		}
	}

}
