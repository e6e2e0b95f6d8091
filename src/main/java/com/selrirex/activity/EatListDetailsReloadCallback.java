package com.selrirex.activity;

import com.selrirex.net.MenuApi;
import com.selrirex.bean.EatListDetailsBean;
import com.selrirex.callback.VoidCallback;

final class EatListDetailsReloadCallback implements VoidCallback {

    /** The activity to encapsulate. */
    private final EatListDetails activity;

    /** Create a new callback. */
    EatListDetailsReloadCallback(final EatListDetails intentActivity) {
        activity = intentActivity;
    }

    /**
     * Requests the menu details again, with the activity receiving the result, and shows the
     * loading dialog while it waits.
     */
    @Override
    public final void onDone() {
        // Try to load menu details contents.
        MyApplication.getMenuApi();
        MenuApi.getEatListDetails(activity.menuId, EatListDetailsBean.class, activity);
        activity.loading.show();
    }
}
