/*
 * Sizes the picture view on the details screen once the image loader finishes. The view gets the
 * full screen width and a height that keeps the bitmap's aspect ratio, and then the bitmap is
 * shown. Start, failure and cancel events do nothing, so a failed load leaves the view unchanged.
 */
package com.selrirex.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class CampaignPicDetailsImageListener implements ImageLoadingListener {

    /** Holder encapsulating the response listener. */
    private final CampaignPicDetailsResponseListener holder;

    /** Create a new listener. */
    CampaignPicDetailsImageListener(final CampaignPicDetailsResponseListener listener) {
        holder = listener;
    }

    @Override
    public final void onLoadingStarted(final String arg0, final View arg1) {
    }

    @Override
    public final void onLoadingFailed(final String arg0, final View arg1, final FailReason arg2) {
    }

    @Override
    public final void onLoadingComplete(final String arg0, final View arg1, final Bitmap arg2) {
        float scale = holder.campaignPicDetails.screenWidth;
        // The height is the screen width times height/width, rounded up. For example, a 1080-pixel
        // screen and an 800x600 bitmap give ceil(1080 * 0.75) = 810.
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(holder.campaignPicDetails.screenWidth,
                (int) Math.ceil(scale*((float)arg2.getHeight()/(float)arg2.getWidth())));
        holder.campaignPicDetails.picView.setLayoutParams(parentParams);
        holder.campaignPicDetails.picView.setImageBitmap(arg2);
    }

    @Override
    public final void onLoadingCancelled(final String arg0, final View arg1) {
    }
}
