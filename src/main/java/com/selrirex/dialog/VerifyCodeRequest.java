/*
 * Posts a verification code together with the mobile number. The number is read from the dialog's
 * registerPhone field when Volley builds the body rather than when the request is created, so the
 * field's current text is sent.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class VerifyCodeRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;
  final String code;

  VerifyCodeRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
    this.code = paramString1;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("mobile", this.dialog.registerPhone.getText().toString());
    localHashMap.put("code", this.code);
    return localHashMap;
  }
}
