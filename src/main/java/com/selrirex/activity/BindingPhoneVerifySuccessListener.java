/*
 * Handles the code-verification reply. On "succ" it sets the account's mobileType to "0", both in
 * memory and in the "loginBean" preferences, then replaces this screen with SetPassWord for the
 * verified number. Any other result shows the server's resultDesc as a toast.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class BindingPhoneVerifySuccessListener implements Response.Listener {
    final BindingPhone phone;

    BindingPhoneVerifySuccessListener(BindingPhone bindingPhone) {
        this.phone = bindingPhone;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("result").equals("succ")) {
                phone.Toast_Show(phone.context, "验证成功！");
                MyApplication.getLoginBean().setMobileType("0");
                SharedPreferences.Editor edit = phone.getSharedPreferences("loginBean", 0).edit();
                edit.remove("mobileType");
                edit.putString("mobileType", "0");
                // commit writes synchronously, so the preference is saved before the next screen
                // is started.
                edit.commit();
                Intent intent = new Intent(phone.context, SetPassWord.class);
                intent.putExtra("mobile", phone.phoneNumber);
                intent.putExtra("type", "2");
                phone.startActivity(intent);
                // This screen is finished after SetPassWord starts, so pressing back there does
                // not return here.
                phone.finish();
                phone.openActivityAnim();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            // Parse errors are only logged; the loading dialog below is still dismissed.
            e.printStackTrace();
        }
        phone.loading.dismiss();
    }
}
