/*
 * Rebuilds the logistics list from a reply. It clears the list, lets the activity parse the
 * response into it, then shows either the entries or a message with the express company and
 * tracking code.
 */
package com.selrirex.activity;

import com.selrirex.adapter.LogisticsAdapter;
import com.selrirex.utils.StringUtil;
import com.android.volley.Response;

final class LogisticsSuccessListener implements Response.Listener
{
	final SeeLogistics activity;
	LogisticsSuccessListener(SeeLogistics arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			activity.logisticsList.removeAll(activity.logisticsList);
			activity.parseLogistics((String) response);
			// An empty list after parsing means there are no tracking entries, so the list adapter
			// is removed.
			if(activity.logisticsList.size() == 0)
			{
				activity.nameText.setText("暂时未获取物流信息");
				activity.codeText.setText("可用以下运单号在" + StringUtil.expressCompanyName(activity.postageName) 
						+ "官网查询,运单号：" + activity.trackingCode);
				activity.listView.setAdapter(null);
			}
			else
			{
				activity.nameText.setText("快递公司:" + StringUtil.expressCompanyName(activity.postageName));
				activity.listView.setAdapter(new LogisticsAdapter(activity.context, activity.logisticsList));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Runs after the try, so the loading dialog and the pull are ended even when parsing
		// throws.
		activity.loading.dismiss();
		activity.refreshLayout.refreshFinish(0);
	}

}
