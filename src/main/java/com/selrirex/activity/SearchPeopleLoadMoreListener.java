/*
 * Load-more handler: advances the activity's page by one before loading, so the next page is
 * fetched.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class SearchPeopleLoadMoreListener implements PullableListView.OnLoadListener
{
	final SearchPeopleList activity;
	SearchPeopleLoadMoreListener(SearchPeopleList arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void loadMore() 
	{
		activity.page = activity.page + 1;
		activity.loadPeople();
	}
}
