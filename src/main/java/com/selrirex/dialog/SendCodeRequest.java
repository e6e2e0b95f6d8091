/*
 * Posts a request to send a verification code. It carries only the mobile number fixed at
 * construction, as the form field mobile, and the caller supplies the listeners that handle the
 * reply and errors.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class SendCodeRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;
  final String mobile;

  SendCodeRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
    this.mobile = paramString1;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("mobile", this.mobile);
    return localHashMap;
  }
}
