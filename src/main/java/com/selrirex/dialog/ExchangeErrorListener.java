/*
 * Ends a failed purchase request by hiding the exchange dialog's loading indicator. No message is
 * shown, and the exchange dialog itself stays open.
 */
package com.selrirex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ExchangeErrorListener implements Response.ErrorListener
{
  final TasteValueExchangeDialog dialog;

  ExchangeErrorListener(TasteValueExchangeDialog paramTasteValueExchangeDialog)
  {
    this.dialog = paramTasteValueExchangeDialog;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    this.dialog.loadingDialog.dismiss();
  }
}
