/*
 * ImageLoader listener that, when a bitmap arrives, sets the ImageView's width to the adapter's
 * screen width and its height in the bitmap's proportions, then shows the bitmap. The cancel,
 * failure and start callbacks are empty, so in those cases the view keeps its current size and
 * image.
 */
package com.selrirex.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadedScaler implements ImageLoadingListener {
    final CampaignPicPagerAdapter adapter;
    final ImageView imageView;

    ImageLoadedScaler(CampaignPicPagerAdapter campaignPicPagerAdapter, ImageView imageView) {
        this.adapter = campaignPicPagerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // scale the height so the image keeps its aspect ratio at screen width
        float rate = ((float) this.adapter.screenWidth) * (((float) loadedImage.getHeight()) / ((float) loadedImage.getWidth()));
        // Rounding up avoids a one-pixel shortfall; for example, 1080 × (601 / 800) = 811.35 gives
        // a height of 812.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.adapter.screenWidth, (int) Math.ceil((double) rate));
        this.imageView.setLayoutParams(params);
        this.imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
