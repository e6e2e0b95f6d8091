/*
 * Reports a failed login-dialog request by toasting the generic HTTP error first and then
 * dismissing the loading indicator; the VolleyError itself is ignored.
 */
package com.selrirex.dialog;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class ErrorToastListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  ErrorToastListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    ToastUtil.showToast(R.string.http_error);
    this.dialog.loadingDialog.dismiss();
  }
}
