/*
 * Handles the hot-search reply. On result "succ" it caches the raw data string under "hotSearch"
 * for the error path, parses it into hot words and shows them. Otherwise it toasts resultDesc.
 */
package com.selrirex.activity;

import com.selrirex.bean.hotSearchBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class HotSearchSuccessListener implements Response.Listener
{
	final SearchActivity activity;
	HotSearchSuccessListener(SearchActivity arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			JSONObject json = new JSONObject((String) response);
			if(json.getString("result").equals("succ"))
			{
				// The cache is replaced before parsing, so a data string that fails to parse is
				// still cached, and the exception is only printed.
				activity.cache.remove("hotSearch");
				activity.cache.put("hotSearch", json.getString("data"));
				// 把热词加载给集合
				activity.hotWords = MyApplication.getMapper().readValue(
						json.getString("data"), hotSearchBean[].class);
				activity.showHotWords();
			}
			else
			{
				activity.Toast_Show(activity.context, json.getString("resultDesc"));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
