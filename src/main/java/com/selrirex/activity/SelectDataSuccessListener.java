/*
 * Applies one page of results. Page 1 replaces the items, shows or hides the empty tip and sets a
 * new adapter. Later pages append items and notify the existing adapter. Auto-load stays on only
 * for full pages.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.MenuListAdapter;
import com.selrirex.bean.SelectDataBean;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class SelectDataSuccessListener implements Response.Listener
{
	final SelectData activity;
	SelectDataSuccessListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			JSONObject jsonObject = new JSONObject((String) response);
			if(jsonObject.getString("result").equals("succ"))
			{
				SelectDataBean[] items = MyApplication.getMapper().readValue(jsonObject.getString("data"),
						SelectDataBean[].class);
					// Page 1 is a fresh load, so old items are dropped and the pull is ended.
					if(activity.page == 1)
					{
						activity.items.removeAll(activity.items);
						if(items.length==0)
						{
							activity.findViewById(R.id.selectdata_layout_tips).setVisibility(View.VISIBLE);
						}
						else
						{
							activity.findViewById(R.id.selectdata_layout_tips).setVisibility(View.GONE);
							for(SelectDataBean item : items)
							{
								activity.items.add(item);
							}
						}
						activity.showList(new MenuListAdapter(activity.context, activity.items));
						activity.refreshLayout.refreshFinish(0);
					}
					else
					{
						for(SelectDataBean item : items)
						{
							activity.items.add(item);
						}
						// Appending reuses the adapter that was set on page 1.
						activity.animationAdapter.notifyDataSetChanged();
						activity.listView.finishLoading();
					}
					// A page of 10 or more items may have more behind it. A page of 7 is the last
					// one, so auto-load stops.
					if(items.length >= 10)
					{
						activity.listView.setAutoLoad(true);
					}
					else
					{
						activity.listView.setAutoLoad(false);
					}
			}
			else
			{
				// When the result is not "succ", a page-1 pull is still ended before the toast.
				if(activity.page == 1)
				{
					activity.refreshLayout.refreshFinish(0);
				}
				activity.Toast_Show(activity.context, jsonObject.getString("resultDesc"));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
