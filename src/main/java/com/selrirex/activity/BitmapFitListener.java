/*
 * Fits a loaded image to the full screen width of a TasteValueLuckyDraw screen, keeps its aspect
 * ratio, and sets it on headImage. The start, fail and cancel events do nothing.
 */
package com.selrirex.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class BitmapFitListener implements ImageLoadingListener {

    final TasteValueLuckyDraw draw;

    BitmapFitListener(TasteValueLuckyDraw draw) {
        this.draw = draw;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {

    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Height is divided by width as a float so the ratio keeps its fraction. For example, a
        // 400x300 bitmap on a 1080 px wide screen gives 0.75 and a height of 810.
        float rate = bitmap.getHeight() / (float) bitmap.getWidth();
        float screenWidth = draw.screenWidth;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                draw.screenWidth, (int) Math.ceil(screenWidth * rate));
        draw.headImage.setLayoutParams(layoutParams);
        draw.headImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {

    }

}
