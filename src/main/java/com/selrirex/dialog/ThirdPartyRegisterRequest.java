/*
 * Registers a third-party account from the values ThirdPartyLoginListener left on the login
 * dialog, read when Volley builds the body. Type "0" is sent as a QQ registration with qqpid;
 * every other type, such as "1" for Sina Weibo, is sent as a Weibo registration with weibopid.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ThirdPartyRegisterRequest extends com.android.volley.toolbox.StringRequest
{
  final LoginDialog dialog;

  ThirdPartyRegisterRequest(LoginDialog paramLoginDialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = paramLoginDialog;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    // Only the three value and the id key differ between the branches; icon, gender and user name
    // are sent the same way in both.
    if (this.dialog.thirdPartyType.equals("0"))
    {
      localHashMap.put("three", "qq");
      localHashMap.put("qqpid", this.dialog.thirdPartyUserId);
      localHashMap.put("tx", this.dialog.thirdPartyIcon);
      localHashMap.put("sex", this.dialog.thirdPartyGender);
      localHashMap.put("userName", this.dialog.thirdPartyUserName);
      return localHashMap;
    }
    localHashMap.put("three", "weibo");
    localHashMap.put("weibopid", this.dialog.thirdPartyUserId);
    localHashMap.put("tx", this.dialog.thirdPartyIcon);
    localHashMap.put("sex", this.dialog.thirdPartyGender);
    localHashMap.put("userName", this.dialog.thirdPartyUserName);
    return localHashMap;
  }
}
