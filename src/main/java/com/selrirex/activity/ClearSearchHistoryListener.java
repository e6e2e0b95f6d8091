/*
 * Clears every stored search history row and empties the in-memory list, then hides the history
 * header and footer views.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.db.SearchHistory;

final class ClearSearchHistoryListener implements View.OnClickListener
{
	final SearchActivity activity;
	ClearSearchHistoryListener(SearchActivity arg0)
	{
		activity = arg0;
	}

	@Override
	public final void onClick(View arg0)
	{
		new SearchHistory();
		SearchHistory.deleteAll(SearchHistory.class);
		activity.footView.setVisibility(View.INVISIBLE);
		// Removing a list from itself empties it, and the adapter then gets that same empty list.
		activity.histories.removeAll(activity.histories);
		activity.historyAdapter.setHistories(activity.histories);
		activity.headTips.setVisibility(View.INVISIBLE);
	}
}
