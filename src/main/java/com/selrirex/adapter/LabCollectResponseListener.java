/*
 * Applies the JSON reply to a collect request to the row at position in LabAdapter. When result is
 * succ, a collecState of ok or cancel in the data object changes the row's collect count and flag;
 * other results toast resultDesc. Afterwards the list is redrawn and the loading dialog dismissed,
 * whatever happened, including parse errors.
 */
package com.selrirex.adapter;

import com.selrirex.bean.LabBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class LabCollectResponseListener
	implements Response.Listener
{
	final int position;

	LabCollectResponseListener(LabAdapter labadapter, int i)
	{
		adapter = labadapter;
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
				// ok adds one to the string count and sets the flag to 1, e.g. 5 becomes 6. cancel
				// subtracts one and sets the flag to 0. Any other value changes nothing. A
				// non-numeric count throws in parseInt before either setter runs, and the catch
				// logs it.
				if (((JSONObject) (obj)).getString("collecState").equals("ok"))
				{
					((LabBean)adapter.labs.get(position)).setCollectNum((new StringBuilder()).append("").append(Integer.parseInt(((LabBean)adapter.labs.get(position)).getCollectNum()) + 1).toString());
					((LabBean)adapter.labs.get(position)).setIsCollect("1");
				} else
				if (((JSONObject) (obj)).getString("collecState").equals("cancel"))
				{
					((LabBean)adapter.labs.get(position)).setCollectNum((new StringBuilder()).append("").append(Integer.parseInt(((LabBean)adapter.labs.get(position)).getCollectNum()) - 1).toString());
					((LabBean)adapter.labs.get(position)).setIsCollect("0");
				}
			} else
			{
				ToastUtil.showToast(((JSONObject) (obj)).getString("resultDesc"));
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		adapter.dialog.dismiss();
	}

	final LabAdapter adapter;
}
