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
		// Goes back to page 1 before loading again, so results are not duplicated.
		activity.page = 1;
		activity.loadPeople();
	}
}
