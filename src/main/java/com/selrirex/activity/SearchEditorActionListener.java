/*
 * Handles the keyboard's search action in the search box. Empty input gives a toast; otherwise the
 * query is saved to history and searched.
 */
package com.selrirex.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	final SearchActivity activity;
	SearchEditorActionListener(SearchActivity arg0) 
	{
		activity = arg0;
	}

	@Override
	public final boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) 
	{
		switch(arg1)
    	{
    		case EditorInfo.IME_ACTION_SEARCH:
    		{
    			if(activity.searchInput.getText().toString().equals(""))
    			{
    				activity.Toast_Show(activity.context, "请输入搜索内容！");
    			}
    			else
    			{
    				// History is saved before the search starts.
    				activity.saveHistory(activity.searchInput.getText().toString());
    				activity.searchMaterial(activity.searchInput.getText().toString());
    			}
    			break;
    		}
    	}
		// Returns true for every action, search or not, so the event is always consumed.
		return true;
	}
}
