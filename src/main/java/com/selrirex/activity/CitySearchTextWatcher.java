/*
 * Filters the city list live as the search box changes, by passing the full current text to
 * CityActivity.filterData on every edit. The before-change and after-change hooks do nothing.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CitySearchTextWatcher implements TextWatcher {

    /** The encapsulated activity. */
    private final CityActivity activity;

    /** Create a new text watcher. */
    CitySearchTextWatcher(final CityActivity intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void afterTextChanged(final Editable arg0) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {
    }

    @Override
    public final void onTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {
        // This runs on each keystroke, deletion or paste, and it filters on the whole box text,
        // not only the changed part.
        CityActivity.filterData(activity, arg0.toString());
    }
}
