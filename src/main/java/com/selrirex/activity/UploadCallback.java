package com.selrirex.activity;

import com.selrirex.utils.UploadService;

final class UploadCallback implements UploadService.UploadListener {
    final AddCampaignPic addCampaignPic;

    UploadCallback(AddCampaignPic addcampaignpic) {
        addCampaignPic = addcampaignpic;
    }

    /**
     * Only the first result string reaches AddCampaignPic.publishPic; the second is ignored.
     */
    @Override
    public final void onUploadResult(String url, String tag) {
        AddCampaignPic.publishPic(addCampaignPic, url);
    }
}
