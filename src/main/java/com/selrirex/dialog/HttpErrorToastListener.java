package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class HttpErrorToastListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  HttpErrorToastListener(LoginDialog paramLoginDialog)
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
