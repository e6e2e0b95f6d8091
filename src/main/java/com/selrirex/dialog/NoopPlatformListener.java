/*
 * Serves as the listener for the follow request that LoginHandler makes after a Weibo login. It
 * ignores completion, cancellation and errors alike, so the follow outcome never affects the login
 * flow, and it keeps the handler that created it.
 */
package com.selrirex.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class NoopPlatformListener
  implements PlatformActionListener
{
  final LoginHandler handler;

  NoopPlatformListener(LoginHandler paramLoginHandler)
  {
    this.handler = paramLoginHandler;
  }

  @Override
  public final void onCancel(Platform paramPlatform, int paramInt)
  {
  }

  @Override
  public final void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
  }

  @Override
  public final void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
  }
}
