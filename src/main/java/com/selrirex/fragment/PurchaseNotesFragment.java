/*
 * Shows the purchase notes page. onCreateView only inflates a fixed layout into the inherited view
 * field, with no data loading and no listeners.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yufan.selrirex.R;

public final class PurchaseNotesFragment extends BaseFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_product_purchasenotes,null);
		return view;
	}

}
