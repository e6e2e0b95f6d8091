/*
 * When the hot-search request fails, falls back to the hot words that the success path cached
 * under "hotSearch" and shows them.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.bean.hotSearchBean;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class HotSearchErrorListener implements Response.ErrorListener
{
	final SearchActivity activity;
	HotSearchErrorListener(SearchActivity arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		// 获取本地缓存的热词搜索内容,如果缓存为空，则提示网络有问题 
		try
		{
			// Any failure in reading or parsing the cache lands in the catch and shows the
			// network-error toast.
			activity.hotWords = MyApplication.getMapper().readValue(
					activity.cache.getAsString("hotSearch"),
					hotSearchBean[].class);
			activity.showHotWords();
		}
		catch(Exception e)
		{
			activity.Toast_Show(activity.context, activity.context.getResources().getString(R.string.http_error));
			e.printStackTrace();
		}
	}
}
