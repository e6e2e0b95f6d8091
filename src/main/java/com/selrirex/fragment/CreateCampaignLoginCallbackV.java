/*
 * Completion callback given to the login dialog by the empty-state tap; it keeps that listener,
 * and onDone takes no action.
 */
package com.selrirex.fragment;

import com.selrirex.callback.VoidCallback;

final class CreateCampaignLoginCallbackV implements VoidCallback {
    final CreateCampaignClickListener host;

    CreateCampaignLoginCallbackV(CreateCampaignClickListener l) {
        host = l;
    }

    @Override
    public final void onDone() {

    }
}
