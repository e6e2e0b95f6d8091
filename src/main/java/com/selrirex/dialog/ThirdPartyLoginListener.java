/*
 * Receives the result of a third-party platform authorisation for the login dialog. On completion
 * it copies gender, platform type, icon, user name and user id from the platform onto the dialog,
 * then posts arg1 3 so LoginHandler continues the login on its thread. Cancellation and errors
 * hide the loading indicator and remove the platform account.
 */
package com.selrirex.dialog;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ThirdPartyLoginListener
  implements PlatformActionListener
{
  final LoginDialog dialog;

  ThirdPartyLoginListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onCancel(Platform paramPlatform, int paramInt)
  {
    if (this.dialog.loadingDialog.isShowing())
      this.dialog.loadingDialog.dismiss();
    if (paramPlatform != null)
      paramPlatform.removeAccount();
  }

  @Override
  public final void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    paramPlatform.getDb().getUserIcon();
    // Any gender other than "m" is stored as "女".
    if (paramPlatform.getDb().getUserGender().equals("m"))
      this.dialog.thirdPartyGender = "男";
    else
      this.dialog.thirdPartyGender = "女";
    // "1" marks a Sina Weibo login, "0" any other platform
    if (paramPlatform.getDb().getPlatformNname().equals("SinaWeibo"))
      this.dialog.thirdPartyType = "1";
    else
      this.dialog.thirdPartyType = "0";
    // LoginHandler and ThirdPartyRegisterRequest read these fields later, so they must be set
    // before the message below is sent.
    this.dialog.thirdPartyIcon = paramPlatform.getDb().getUserIcon();
    this.dialog.thirdPartyUserName = paramPlatform.getDb().getUserName();
    this.dialog.thirdPartyUserId = paramPlatform.getDb().getUserId();
    try
    {
      Message localMessage = this.dialog.handler.obtainMessage();
      localMessage.arg1 = 3;
      localMessage.sendToTarget();
    }
    catch (Exception localException)
    {
      if (this.dialog.loadingDialog.isShowing())
        this.dialog.loadingDialog.dismiss();
      if (paramPlatform != null)
        paramPlatform.removeAccount();
    }
  }

  @Override
  public final void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    if (this.dialog.loadingDialog.isShowing())
      this.dialog.loadingDialog.dismiss();
    if (paramPlatform != null)
      paramPlatform.removeAccount();
    try
    {
      Message localMessage = this.dialog.handler.obtainMessage();
      // arg1 0 makes LoginHandler dismiss the indicator again and show the login-error toast.
      localMessage.arg1 = 0;
      localMessage.sendToTarget();
    }
    catch (Exception localException)
    {
    }
  }
}
