/*
 * Turns a tap on the exchange dialog's OK button into a purchase. It builds the product-list JSON
 * from the dialog's fields and passes it to exchange, which posts it.
 */
package com.selrirex.dialog;

import android.view.View;

import com.selrirex.db.ShopCarDbUtils;

final class ConfirmClickListener implements View.OnClickListener
{
  final TasteValueExchangeDialog dialog;

  ConfirmClickListener(TasteValueExchangeDialog paramTasteValueExchangeDialog)
  {
    this.dialog = paramTasteValueExchangeDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    // exchangeType "1" buys a single product with its points, price and count; any other value
    // buys from the cart using only the product and shop ids. exchangeType must be non-null here.
    if (this.dialog.exchangeType.equals("1"))
    {
      TasteValueExchangeDialog localTasteValueExchangeDialog2 = this.dialog;
      String str2 = this.dialog.productId;
      String str3 = this.dialog.shopId;
      String str4 = this.dialog.points;
      String str5 = this.dialog.price;
      String str6 = this.dialog.count;
      String str7 = ShopCarDbUtils.getBuyProductJson(str2, str3, str4, str5, str6);
      localTasteValueExchangeDialog2.exchange(str7);
    }
    else
    {
      TasteValueExchangeDialog localTasteValueExchangeDialog1 = this.dialog;
      String str1 = ShopCarDbUtils.getBuyProductShopCarJson(this.dialog.productId, this.dialog.shopId);
      localTasteValueExchangeDialog1.exchange(str1);
    }
  }
}
