package com.selrirex.dialog;

import com.selrirex.volley.Response;

final class NetworkErrorListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  NetworkErrorListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void a()
  {
    new HttpRetryDialog(this.dialog.context, new ConfirmDialogCallback(this)).show();
  }
}
