/*
 * Shows a product's image details page in a WebView and loads it lazily. newInstance stores the
 * product id, and onCreateView reads it back and configures the WebView. setUserVisibleHint
 * requests the page the first time the fragment becomes visible. The notLoaded flag keeps later
 * visibility changes from reloading the page.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

public final class ProductImageFragment extends BaseFragment {
	private WebView webView;
	/**
	 * Stays true until the page has been requested and is never set back, so a second load needs a
	 * new fragment instance.
	 */
	private boolean notLoaded = true;
	private String productId;

	public static Fragment newInstance(String productId) {
		Fragment fragment = new ProductImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("productId", productId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_product_imagedetails, null);
		context = getActivity();
		productId = getArguments().getString("productId");
		webView = (WebView) view.findViewById(R.id.refresh_view);
		// JavaScript and DOM storage are both enabled, so the page's scripts can run and use the
		// page's local storage.
		webView.getSettings().setJavaScriptEnabled(true);
		WebSettings settings = webView.getSettings();
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(new ImageWebViewClient(this));
		return view;
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// load the page only the first time the fragment becomes visible
		if (getUserVisibleHint() && notLoaded) {
			notLoaded = false;
			webView.loadUrl(UrlsConfig.getProdctuImageDetails(productId));
		}
	}

}
