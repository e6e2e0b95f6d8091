/*
 * Runs the login dialog's UI work on the handler's thread, dispatching on arg1. The value -1 ends
 * the code countdown and 1 refreshes it; 0 and 2 report a failed or cancelled login; 3 continues a
 * third-party login. CountdownTask and ThirdPartyLoginListener post these codes from their
 * callbacks.
 */
package com.selrirex.dialog;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selrirex.utils.ToastUtil;

final class LoginHandler extends Handler
{
  final LoginDialog dialog;

  LoginHandler(LoginDialog paramLoginDialog)
  {
    // The no-argument Handler constructor binds to the creating thread's Looper, so this handler
    // must be built on a thread that has one, such as the main thread.
    super();
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.arg1)
    {
    case -1:
      this.dialog.countdownTimer.cancel();
      this.dialog.sendCodeButton.setText("重发验证码");
      this.dialog.sendCodeButton.setClickable(true);
      break;
    case 0:
      this.dialog.loadingDialog.dismiss();
      ToastUtil.showToast("登录出错了...");
      break;
    case 1:
      this.dialog.sendCodeButton.setText("重发验证码(" + this.dialog.countdown + ")");
      this.dialog.sendCodeButton.setClickable(false);
      break;
    case 2:
      this.dialog.loadingDialog.dismiss();
      ToastUtil.showToast("登录取消了...");
      break;
    case 3:
      // Uses the type and user id that ThirdPartyLoginListener stored on the dialog. For type "1"
      // it also asks the Weibo platform to follow a fixed account, and NoopPlatformListener
      // ignores the outcome.
      this.dialog.loginByAccount(this.dialog.thirdPartyType, this.dialog.thirdPartyUserId);
      if (this.dialog.thirdPartyType.equals("1"))
      {
        Platform localPlatform = ShareSDK.getPlatform(this.dialog.context, SinaWeibo.NAME);
        localPlatform.setPlatformActionListener(new NoopPlatformListener(this));
        localPlatform.followFriend("1234567890");
      }
      break;
    default:
      break;
    }
  }
}
