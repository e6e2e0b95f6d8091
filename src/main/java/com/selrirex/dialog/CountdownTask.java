/*
 * Ticks the verification-code countdown once a second. VerifyCodeResponseListener schedules this
 * task on the login dialog's timer, and each run decrements the shared countdown and posts a
 * message for the dialog's handler.
 */
package com.selrirex.dialog;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{
  final VerifyCodeResponseListener responseListener;

  CountdownTask(VerifyCodeResponseListener paramVerifyCodeResponseListener)
  {
    this.responseListener = paramVerifyCodeResponseListener;
  }

  @Override
  public final void run()
  {
    VerifyCodeResponseListener localVerifyCodeResponseListener = this.responseListener;
    // The task runs on the Timer's own thread, so it never touches views itself. For example,
    // countdown 2 becomes 1 and posts arg1 1; the next run makes it 0 and posts arg1 -1, which
    // cancels the timer.
    localVerifyCodeResponseListener.dialog.countdown = (-1 + localVerifyCodeResponseListener.dialog.countdown);
    Message localMessage = this.responseListener.dialog.handler.obtainMessage();
    // arg1 1 refreshes the countdown text, -1 ends the countdown
    if (this.responseListener.dialog.countdown != 0)
      localMessage.arg1 = 1;
    else
      localMessage.arg1 = -1;
    localMessage.sendToTarget();
  }
}
