/*
 * Pull-to-refresh handler for the logistics screen; each pull sends the logistics request again
 * through the activity.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class LogisticsRefreshListener implements PullToRefreshLayout.OnRefreshListener
{
	final SeeLogistics activity;
	LogisticsRefreshListener(SeeLogistics arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onRefresh() 
	{
		activity.requestLogistics();
	}

}
