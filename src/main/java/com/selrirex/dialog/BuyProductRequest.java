/*
 * Sends a product purchase as a form POST. The constructor keeps a prepared product-list string,
 * and getParams hands it to Volley as the single productList field.
 * TasteValueExchangeDialog.exchange builds this request from the JSON that ConfirmClickListener
 * prepares.
 */
package com.selrirex.dialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class BuyProductRequest extends com.android.volley.toolbox.StringRequest
{
  final TasteValueExchangeDialog dialog;

  BuyProductRequest(TasteValueExchangeDialog dialog, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener, String paramString1)
  {
    super(1, paramString, paramListener, paramErrorListener);
    this.dialog = dialog;
    productList = paramString1;
  }

  @Override
  protected final Map<String, String> getParams()
    throws com.android.volley.AuthFailureError
  {
    HashMap<String,String> localHashMap = new HashMap<String,String>();
    localHashMap.put("productList", this.productList);
    return localHashMap;
  }
  
  final String productList;
}
