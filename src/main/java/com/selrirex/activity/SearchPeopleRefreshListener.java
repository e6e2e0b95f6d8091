package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class SearchPeopleRefreshListener implements PullToRefreshLayout.OnRefreshListener
{
	final SearchPeopleList activity;
	SearchPeopleRefreshListener(SearchPeopleList arg0) 
	{
		activity =arg0;
	}

	@Override
	public final void onRefresh() 
	{
		// Resets the list before loading again, so results are not duplicated.
		activity.resetList();
		activity.loadPeople();
	}
}
