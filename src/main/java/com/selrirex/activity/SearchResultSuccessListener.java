/*
 * Routes a search reply. Type "1" opens the results with the returned materialId, and other types
 * open them with the keyword. A result other than "succ" is toasted.
 */
package com.selrirex.activity;

import com.android.volley.Response;
import com.selrirex.utils.ToastUtil;

import org.json.JSONObject;

final class SearchResultSuccessListener implements Response.Listener
{
	final SearchActivity activity;
	final String keyword;
	SearchResultSuccessListener(SearchActivity arg0, String arg1) 
	{
		activity = arg0;
		keyword = arg1;
	}

	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			JSONObject json = new JSONObject((String) response);
			// data is parsed before result is checked, so a reply without data throws and skips
			// the toast.
			JSONObject data = new JSONObject(json.getString("data"));
			if(json.getString("result").equals("succ"))
			{
				if(data.getString("type").equals("1"))
				{
					activity.openSelectData("1", keyword, data.getString("materialId"));
				}
				else
				{
					activity.openSelectData("0", keyword, keyword);
				}
			}
			else
			{
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The loading dialog is dismissed on every path.
		activity.loading.dismiss();
	}

}
