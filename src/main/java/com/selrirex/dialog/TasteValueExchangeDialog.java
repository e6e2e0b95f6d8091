/*
 * Shows a confirmation dialog for exchanging a product and holds the product, shop, points, price,
 * count and exchange type that its click and response listeners read. OK runs
 * ConfirmClickListener, which builds the product JSON and calls exchange. exchange posts it behind
 * a loading indicator, which ExchangeResponseListener and ExchangeErrorListener close.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

public final class TasteValueExchangeDialog extends AlertDialog
{
  Context context;
  String exchangeType;
  String points;
  String price;
  String count;
  String shopId;
  String productId;
  private String tasteValue;
  LoadingDialog loadingDialog;

  /**
   * paramString1 is the text shown in the dialog's taste-value view; when it is null, the layout's
   * own text is kept.
   */
  public TasteValueExchangeDialog(Context paramContext, String paramString1, String productId, String exchangeType, String points, String count, String price, String shopId)
  {
    super(paramContext);
    this.context = paramContext;
    this.exchangeType = exchangeType;
    this.productId = productId;
    this.tasteValue = paramString1;
    this.points = points;
    this.price = price;
    this.count = count;
    this.shopId = shopId;
  }

  @Override
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.dialog_tastevalueconsumption);
    // 17 is Gravity.CENTER, so the dialog is centred on screen.
    getWindow().setGravity(17);
    if (this.tasteValue != null)
      ((TextView)findViewById(R.id.tasteValueConsumption_tv_tasteValue)).setText(this.tasteValue);
    findViewById(R.id.tasteValueConsumption_btn_ok).setOnClickListener(new ConfirmClickListener(this));
    findViewById(R.id.tasteValueConsumption_btn_cancel).setOnClickListener(new CancelClickListener(this));
    // The loading dialog is created only here, so exchange must not run before the dialog has been
    // shown.
    this.loadingDialog = new LoadingDialog(this.context);
  }

  public final void exchange(String paramString)
  {
    this.loadingDialog.show();
    BuyProductRequest localBuyProductRequest = new BuyProductRequest(this, UrlsConfig.URL_PUBLIC("buyProduct.asp"), new ExchangeResponseListener(this), new ExchangeErrorListener(this), paramString);
    MyApplication.getRequestQueue().add(localBuyProductRequest);
  }
}
