/*
 * Handles the delete reply as a JSON string. On result "succ" it drops the stored default address
 * id if the default was deleted, resets the edit and bottom labels and the add icon, and starts a
 * list reload. Otherwise it toasts resultDesc. The loading dialog is dismissed on every path,
 * parse errors included.
 */
package com.selrirex.activity;

import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class AddressDeleteResponseListener implements Response.Listener {
    final TakeProductAddress takeProductAddress;

    AddressDeleteResponseListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("succ")) {
                // The saved addressId key is removed only when the deleted set included the
                // default, so the stored id no longer names a removed entry.
                if (takeProductAddress.hasDefaultMarkedForDelete()) {
                    LoginPreferences loginpreferences = new LoginPreferences(takeProductAddress.context);
                    loginpreferences.removeValue("addressId");
                }
                takeProductAddress.editTextView.setText("\u7F16\u8F91");
                takeProductAddress.bottomButtonText.setText("\u65B0\u589E\u6536\u8D27\u5730\u5740");
                takeProductAddress.bottomButtonText.setCompoundDrawablesWithIntrinsicBounds(takeProductAddress.context.getResources().getDrawable(R.drawable.icon_add), null, null, null);
                // autoRefresh starts a pull-to-refresh reload, so the screen then shows the
                // server's current list.
                takeProductAddress.refreshLayout.autoRefresh();
            } else {
                ToastUtil.showToast(jsonobject.getString("resultDesc"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        takeProductAddress.loading.dismiss();
    }
}
