/*
 * Completion callback given to the login dialog by the arc menu's my-campaign item; it keeps that
 * listener, and onDone takes no action.
 */
package com.selrirex.fragment;

import com.selrirex.callback.VoidCallback;

final class MyCampaignLoginCallback implements VoidCallback {
    final ArcMenuItemListener host;

    MyCampaignLoginCallback(ArcMenuItemListener l1) {
        host = l1;
    }

    @Override
    public final void onDone() {

    }
}
