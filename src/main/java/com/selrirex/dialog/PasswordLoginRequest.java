/*
 * Posts a password login for an email or phone account as the form fields id, type and passWord.
 * The type is derived from the account text at the moment Volley asks for the parameters.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PasswordLoginRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;
  final String account;
  final String password;

  PasswordLoginRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1, String paramString2)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
    this.account = paramString1;
    this.password = paramString2;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("id", this.account);
    if (this.account.contains("@"))
      localHashMap.put("type", "3");
    else
      localHashMap.put("type", "2");
    localHashMap.put("passWord", this.password);
    return localHashMap;
  }
}
