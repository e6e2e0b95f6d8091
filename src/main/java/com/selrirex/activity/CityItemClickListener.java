/*
 * Handles taps in the city list. A tap on a city row returns its name to the caller as the
 * "address" extra with result code 1 and closes the screen. A tap on a row showing either of two
 * fixed status strings only starts the location client again.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.SortModelBean;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

    /** Encapsulated activity. */
    private final CityActivity activity;

    /** Create a new listener. */
    CityItemClickListener(final CityActivity intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The match is on exact text, so a row whose name differs even slightly from these strings
        // is returned as a city.
        if (((SortModelBean) activity.cityAdapter.getItem(position)).getName().equals("定位中...")
                || ((SortModelBean) activity.cityAdapter.getItem(position)).getName().equals("定位失败，请重试..")) {
            activity.Toast_Show(activity, "继续开启定位...");
            // The isStarted check avoids starting a client that is already running.
            if (!activity.locationClient.isStarted()) {
                activity.locationClient.start();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("address", ((SortModelBean) activity.cityAdapter.getItem(position)).getName());
            // The result is set before finish so that the caller receives it; the closing
            // animation runs after finish.
            activity.setResult(1, intent);
            activity.finish();
            activity.closeActivityAnim();
        }
    }
}
