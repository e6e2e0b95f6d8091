/*
 * Closes the exchange dialog when its cancel button is tapped; no request is sent and no state
 * changes.
 */
package com.selrirex.dialog;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
final TasteValueExchangeDialog dialog;

CancelClickListener(TasteValueExchangeDialog paramTasteValueExchangeDialog)
{
  this.dialog = paramTasteValueExchangeDialog;
}

@Override
public final void onClick(View paramView)
{
  this.dialog.dismiss();
}
}
