package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class ErrorToastListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  ErrorToastListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void a()
  {
    ToastUtil.showToast(R.string.http_error);
    this.dialog.loadingDialog.dismiss();
  }
}
