/*
 * Reports any failed Volley request from the login dialog: the loading indicator is dismissed
 * first, then the generic HTTP error string is toasted regardless of the error's type.
 */
package com.selrirex.dialog;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class ErrorDismissToastListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  ErrorDismissToastListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    this.dialog.loadingDialog.dismiss();
    ToastUtil.showToast(R.string.http_error);
  }
}
