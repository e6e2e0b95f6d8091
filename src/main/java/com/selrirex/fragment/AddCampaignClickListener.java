/*
 * Click handler for the empty-list tip of NotJoinedCampaignFragment. It starts the AddCampaign
 * screen from the fragment's context, then runs the fragment's open-activity animation.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;

import com.selrirex.activity.AddCampaign;

final class AddCampaignClickListener implements View.OnClickListener {
    final NotJoinedCampaignFragment fragment;

    AddCampaignClickListener(NotJoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent addCampaignIntent = new Intent(fragment.context, AddCampaign.class);
        fragment.startActivity(addCampaignIntent);
        fragment.openActivityAnim();
    }
}
