/*
 * Answers the retry prompt that NetworkErrorListener shows after a failed login-dialog request by
 * closing the login dialog's loading indicator, which it reaches through the error listener.
 */
package com.selrirex.dialog;

final class ConfirmDialogCallback
  implements HttpRetryDialog.RetryListener
{
  final NetworkErrorListener errorListener;

  ConfirmDialogCallback(NetworkErrorListener paramNetworkErrorListener)
  {
    this.errorListener = paramNetworkErrorListener;
  }

  @Override
  public final void onRetry()
  {
    this.errorListener.dialog.loadingDialog.dismiss();
  }
}
