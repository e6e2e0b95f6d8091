package com.selrirex.activity;

import com.selrirex.net.MenuApi;
import com.selrirex.bean.EatListDetailsBean;
import com.selrirex.callback.VoidCallback;

final class EatListDetailsRetryListener implements VoidCallback {

    /** The activity to encapsulate. */
    private final EatListDetails activity;

    /** Create a new listener. */
    EatListDetailsRetryListener(final EatListDetails intentActivity) {
        activity = intentActivity;
    }

    /**
     * Requests the menu details again after a retry, with the activity receiving the result, and
     * shows the loading dialog.
     */
    @Override
    public final void onDone() {
        // Try to load menu details contents.
        MyApplication.getMenuApi();
        MenuApi.getEatListDetails(activity.menuId, EatListDetailsBean.class, activity);
        activity.loading.show();
    }
}
