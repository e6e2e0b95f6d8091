/*
 * Click handler for JoinedCampaignFragment's empty tip. It casts the fragment's context to
 * Activity, finishes that activity, then runs the fragment's close animation.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final JoinedCampaignFragment fragment;

    BackClickListener2(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((Activity) fragment.context).finish();
        fragment.closeActivityAnim();
    }
}
