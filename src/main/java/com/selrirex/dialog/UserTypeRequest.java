/*
 * Posts an id and an account type exactly as given to the constructor, as the form fields id and
 * type. No value is derived or checked here, and the caller supplies the URL and listeners.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class UserTypeRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;
  final String id;
  final String type;

  UserTypeRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1, String paramString2)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
    this.id = paramString1;
    this.type = paramString2;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("id", this.id);
    localHashMap.put("type", this.type);
    return localHashMap;
  }
}
