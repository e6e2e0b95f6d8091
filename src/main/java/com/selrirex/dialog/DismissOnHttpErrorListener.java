package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class DismissOnHttpErrorListener implements Response.ErrorListener
{
  final LoginDialog dialog;

  DismissOnHttpErrorListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void a()
  {
    this.dialog.loadingDialog.dismiss();
    ToastUtil.showToast(R.string.http_error);
  }
}
