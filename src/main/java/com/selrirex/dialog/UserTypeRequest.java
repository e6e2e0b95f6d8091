package com.selrirex.dialog;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class UserTypeRequest extends com.selrirex.volley.v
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
  protected final Map<String, String> a()
    throws com.selrirex.volley.a
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("id", this.id);
    localHashMap.put("type", this.type);
    return localHashMap;
  }
}
