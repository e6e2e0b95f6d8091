/*
 * Handles a tap that uploads the picture at the owner's imageUrl. It shows the loading dialog,
 * reads only the image's pixel width, and then picks between a bitmap upload with 750F and a raw
 * file upload. Both are tagged "1" and use the path from buildPicPath.
 */
package com.selrirex.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

final class AddCampaignPicClickListener implements View.OnClickListener {
    final AddCampaignPic addCampaignPic;

    AddCampaignPicClickListener(AddCampaignPic addcampaignpic) {
        addCampaignPic = addcampaignpic;
    }

    @Override
    public final void onClick(View view) {
        addCampaignPic.loading.show();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth without allocating pixels. A file that can't be
        // decoded gives no width above 750, so it takes the raw-file branch.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(addCampaignPic.imageUrl, options);
        // A 1200-pixel-wide image goes to uploadBitmapToServer with 750F. A 750-pixel-wide one is
        // sent unchanged, because the test is strictly greater than 750.
        if (options.outWidth > 750) {
            addCampaignPic.uploader.uploadBitmapToServer(addCampaignPic.imageUrl, 750F, "1", AddCampaignPic.buildPicPath());
            return;
        } else {
            addCampaignPic.uploader.uploadFileToServer(new File(addCampaignPic.imageUrl), "1", AddCampaignPic.buildPicPath());
            return;
        }
    }
}
