/*
 * Scrolls the city list to the first city whose section matches the letter touched on the side
 * bar.
 */
package com.selrirex.activity;

import com.selrirex.cityutils.SideBar;

final class CitySideBarListener implements SideBar.OnLetterChangedListener {

    /** The encapsulated activity. */
    private final CityActivity activity;

    /** Create a new listener. */
    CitySideBarListener(final CityActivity intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onLetterChanged(final String arg0) {
        // 该字母首次出现的位置
        int position = activity.cityAdapter.getPositionForSection(arg0.charAt(0));
        // A value of -1 means the adapter has no entry for that letter, so the list stays where it
        // is.
        if (position != -1) {
            activity.cityListView.setSelection(position);
        }
    }
}
