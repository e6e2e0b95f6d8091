/*
 * Web client installed on the product image WebView. Each of its three overrides only passes the
 * call to the WebViewClient default, so page start, page finish and load errors behave as in a
 * plain WebViewClient.
 */
package com.selrirex.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ImageWebViewClient extends WebViewClient {

    final ProductImageFragment imageFragment;

    ImageWebViewClient(ProductImageFragment imageFrag) {
        this.imageFragment = imageFrag;
    }

    @Override
    public final void onPageStarted(WebView webView, String paramString,
            Bitmap paramBitmap) {
        super.onPageStarted(webView, paramString, paramBitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String paramString) {
        super.onPageFinished(webView, paramString);
    }

    /**
     * No error handling is added here, so a failed load shows whatever the WebView shows by
     * default.
     */
    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt,
            String paramString1, String paramString2) {
        super.onReceivedError(paramWebView, paramInt, paramString1,
                paramString2);
    }
}
