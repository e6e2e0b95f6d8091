/*
 * Decodes the image at addCampaignPic.imageUrl off the main thread with
 * BitmapUtils.decodeSampledBitmap, passing 750 as the second argument, and stores the result in
 * addCampaignPic.bitmap.
 */
package com.selrirex.activity;

import android.os.Message;

import com.selrirex.utils.BitmapUtils;

final class AddCampaignPicThread extends Thread {
    final AddCampaignPic addCampaignPic;

    AddCampaignPicThread(final AddCampaignPic addCampaignPic) {
        this.addCampaignPic = addCampaignPic;
    }

    @Override
    public final void run() {
        this.addCampaignPic.bitmap = BitmapUtils.decodeSampledBitmap(this.addCampaignPic.imageUrl, 750.0f);
        // The bitmap is assigned before the message is sent, so the handler's code for arg1 0 can
        // already read it.
        final Message loadMsg = this.addCampaignPic.handler.obtainMessage();
        loadMsg.arg1 = 0;
        loadMsg.sendToTarget();
    }
}
