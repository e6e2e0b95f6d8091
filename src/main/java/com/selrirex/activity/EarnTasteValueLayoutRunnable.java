/*
 * Makes six buttons square once they have been measured. The measured width of publishMenuButton
 * becomes the height of two groups of three buttons, and each group shares one LayoutParams
 * object.
 */
package com.selrirex.activity;

import android.widget.LinearLayout;

final class EarnTasteValueLayoutRunnable implements Runnable {

    /** Encapsulated activity. */
    private final EarnTasteValue activity;

    /** Create a new instance. */
    EarnTasteValueLayoutRunnable(final EarnTasteValue intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void run() {
        // The value is a measured width, so it is only nonzero after a layout pass. It is stored
        // in the activity's pendingCount field.
        activity.pendingCount = activity.publishMenuButton.getMeasuredWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.publishMenuButton.getLayoutParams();
        params.height = activity.pendingCount;
        activity.publishMenuButton.setLayoutParams(params);
        // The same params object is given to all three buttons, so they share one instance, and a
        // later change to it affects all of them.
        activity.publishWorksButton.setLayoutParams(params);
        activity.publishCampaignPicButton.setLayoutParams(params);

        // The second group starts from the params of publishLabButton, so its other settings are
        // kept and only the height is replaced.
        params = (LinearLayout.LayoutParams) activity.publishLabButton.getLayoutParams();
        params.height = activity.pendingCount;
        activity.publishLabButton.setLayoutParams(params);
        activity.publishCampaignButton.setLayoutParams(params);
        activity.inviteFriendButton.setLayoutParams(params);
    }
}
