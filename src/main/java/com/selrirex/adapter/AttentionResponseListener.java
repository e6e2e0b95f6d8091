/*
 * Parses the JSON reply to a follow request and updates the tapped row's follow state in
 * MyAttentionAdapter. When result is succ, the attentionState in the data object picks the new row
 * value, based on the snapshot the adapter took before sending. Any other result toasts
 * resultDesc. The loading dialog is dismissed on every path, including parse errors caught below.
 */
package com.selrirex.adapter;

import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AttentionResponseListener
	implements Response.Listener
{
	final int position;

	AttentionResponseListener(MyAttentionAdapter myattentionadapter, int i)
	{
		adapter = myattentionadapter;
		position = i;
	}

	@Override
	public final void onResponse(Object obj)
	{
		obj = (String)obj;
		try
		{
			obj = new JSONObject(((String) (obj)));
			if (((JSONObject) (obj)).getString("result").equals("succ"))
			{
				obj = new JSONObject(((JSONObject) (obj)).getString("data"));
				if (((JSONObject) (obj)).getString("attentionState").equals("cancel"))
				{
					ToastUtil.showToast("\u53D6\u6D88\u5173\u6CE8\u6210\u529F\uFF01");
					// Cancel: a prior state of 2 becomes -1 and any other becomes 0; e.g.
					// unfollowing a row that was 1 leaves 0.
					if (adapter.attentionState != null && adapter.attentionState.equals("2"))
					{
						((MainMyAttentionBean)adapter.attentions.get(position)).setIsAttention("-1");
					} else
					{
						((MainMyAttentionBean)adapter.attentions.get(position)).setIsAttention("0");
					}
				} else
				{
					// Follow: a prior state of -1 becomes 2 and any other becomes 1; e.g.
					// following a row that was 0 gives 1.
					if (adapter.attentionState != null && adapter.attentionState.equals("-1"))
					{
						((MainMyAttentionBean)adapter.attentions.get(position)).setIsAttention("2");
					} else
					{
						((MainMyAttentionBean)adapter.attentions.get(position)).setIsAttention("1");
					}
					ToastUtil.showToast("\u5173\u6CE8\u6210\u529F\uFF01");
				}
				// The redraw happens only on success, so getView picks the icon from the new
				// state.
				adapter.notifyDataSetChanged();
			} else
			{
				ToastUtil.showToast(((JSONObject) (obj)).getString("resultDesc"));
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		adapter.dialog.dismiss();
	}

	final MyAttentionAdapter adapter;
}
