package com.selrirex.dialog;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class SendCodeRequest extends com.selrirex.volley.v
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
  protected final Map<String, String> a()
    throws com.selrirex.volley.a
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("mobile", this.mobile);
    return localHashMap;
  }
}
