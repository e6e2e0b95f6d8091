package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class BindMobileResponseListener implements Response.Listener {
    final SetPassWord setPassWord;

    BindMobileResponseListener(SetPassWord setpassword) {
        setPassWord = setpassword;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            // Only an exact "succ" is success. A missing result or invalid JSON goes to the catch,
            // which only prints the trace.
            if (jsonobject.getString("result").equals("succ")) {
                setPassWord.loading.dismiss();
                setPassWord.Toast_Show(setPassWord.context, "绑定手机号成功！");
                setPassWord.finish();
                setPassWord.closeActivityAnim();
            } else {
                ToastUtil.showToast(jsonobject.getString("resultDesc"));
                setPassWord.loading.dismiss();
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
