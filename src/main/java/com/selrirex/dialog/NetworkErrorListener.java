/*
 * Responds to a failed login-dialog request, such as the third-party registration, by showing an
 * HttpRetryDialog. Its ConfirmDialogCallback closes the loading indicator when the prompt is
 * answered.
 */
package com.selrirex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class NetworkErrorListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  NetworkErrorListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    new HttpRetryDialog(this.dialog.context, new ConfirmDialogCallback(this)).show();
  }
}
