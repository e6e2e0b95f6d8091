/*
 * Parses the server reply to a set-default request as JSON. On result "succ" it saves addressId
 * under the "addressId" preference, sets isDefault to "0" on every address and then to "1" on the
 * row at position, so a single row shows as default. Any other result shows resultDesc as a toast.
 */
package com.selrirex.adapter;

import com.selrirex.bean.ProductAddressBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AddressDefaultListener implements Response.Listener{
	final AddressAdapter adapter;
	final String addressId;
	final int position;

	AddressDefaultListener(AddressAdapter adapter,final String addressId,final int position) {
		this.adapter = adapter;
		this.addressId = addressId;
		this.position = position;
	}

	@Override
	public final void onResponse(final Object response) {
		String str = (String) response;
		try {
			JSONObject object = new JSONObject(str);
			if (object.getString("result").equals("succ")) {
				new LoginPreferences(adapter.context).saveValue(
						"addressId", addressId);
				for (ProductAddressBean address : adapter.addresses) {
					address.setIsDefault("0");
				}
				adapter.addresses.get(position).setIsDefault("1");
				
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after success, after a failed result and after a parse error, so the dialog
		// closes whenever a reply arrives.
		adapter.loadingDialog.dismiss();
	}
}
