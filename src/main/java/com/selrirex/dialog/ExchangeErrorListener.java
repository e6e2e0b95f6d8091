package com.selrirex.dialog;

import com.selrirex.volley.Response;

final class ExchangeErrorListener implements Response.ErrorListener
{
  final TasteValueExchangeDialog dialog;

  ExchangeErrorListener(TasteValueExchangeDialog paramTasteValueExchangeDialog)
  {
    this.dialog = paramTasteValueExchangeDialog;
  }

  @Override
  public final void a()
  {
    this.dialog.loadingDialog.dismiss();
  }
}
