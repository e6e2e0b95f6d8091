/*
 * Updates the search bar as the text changes. Empty input hides the delete button and labels the
 * second button "取消"; other input shows delete and labels it "搜索".
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher
{
	final SearchActivity activity;
	SearchTextWatcher(SearchActivity arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) 
	{
		// Reads the input box itself rather than the CharSequence passed in.
		if(activity.searchInput.getText().toString().equals(""))
		{
			activity.deleteButton.setVisibility(View.GONE);
			activity.cancelButton.setText("取消");
		}
		else
		{
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.cancelButton.setText("搜索");
		}
	}

}
