/*
 * Posts a phone-number registration, built by RegisterCheckResponseListener. The three field is
 * fixed to "mobile", where ThirdPartyRegisterRequest sends "qq" or "weibo" under the same key, and
 * it is followed by the mobile number and password passed to the constructor.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;
  final String mobile;
  final String password;

  RegisterRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1, String paramString2)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
    this.mobile = paramString1;
    this.password = paramString2;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("three", "mobile");
    localHashMap.put("mobile", this.mobile);
    localHashMap.put("password", this.password);
    return localHashMap;
  }
}
