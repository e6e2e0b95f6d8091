/*
 * Opens the picture-groups screen when a grid item is tapped. It passes the campaign id and name,
 * the current page, the tapped position and the whole loaded picture list.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class CampaignPicListItemClickListener implements AdapterView.OnItemClickListener {

    /** The activity to encapsulate. */
    private final CampaignPicList activity;

    /** Create a new listener. */
    CampaignPicListItemClickListener(final CampaignPicList intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {
        Intent intent = new Intent(activity.context, CampaignPicDetailsGroups.class);
        // CLEAR_TOP reuses an instance of that screen already in the task by closing the
        // activities above it, rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("campaignId", activity.campaignId);
        intent.putExtra("campaignName", activity.campaignName);
        intent.putExtra("pageIndex", activity.page);
        intent.putExtra("position", position);
        Bundle bundle = new Bundle();
        // The cast requires pics to be a Serializable list at runtime; otherwise it throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) activity.pics);
        intent.putExtras(bundle);
        // The screen is started for a result with request code 0, so its result comes back to
        // CampaignPicList.
        activity.startActivityForResult(intent, 0);
        activity.openActivityAnim();
    }
}
