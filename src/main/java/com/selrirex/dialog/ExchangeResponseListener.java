/*
 * Handles the server's answer to a purchase posted by TasteValueExchangeDialog.exchange. A reply
 * with result "succ" opens the new order and closes both the host screen and the dialog; any other
 * reply shows resultDesc.
 */
package com.selrirex.dialog;

import android.app.Activity;

import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.launcher.ActivityLauncher;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class ExchangeResponseListener implements Response.Listener
{
  final TasteValueExchangeDialog dialog;

  ExchangeResponseListener(TasteValueExchangeDialog paramTasteValueExchangeDialog)
  {
    this.dialog = paramTasteValueExchangeDialog;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject1 = new JSONObject((String)paramObject);
      if (localJSONObject1.getString("result").equals("succ"))
      {
        JSONObject localJSONObject2 = new JSONObject(localJSONObject1.getString("data"));
        // Only cart purchases (exchangeType "0") clear the locally stored cart items;
        // single-product purchases leave them alone.
        if (this.dialog.exchangeType.equals("0"))
          ShopCarDbUtils.delectBuyProduct();
        ActivityLauncher.openOrderDetails(this.dialog.context, localJSONObject2.getString("shoplistid"));
        ((Activity)this.dialog.context).finish();
        this.dialog.dismiss();
        ToastUtil.showToast("兑换成功~");
        this.dialog.loadingDialog.dismiss();
        return;
      }
      ToastUtil.showToast(localJSONObject1.getString("resultDesc"));
      this.dialog.loadingDialog.dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.dialog.loadingDialog.dismiss();
    }
  }
}
