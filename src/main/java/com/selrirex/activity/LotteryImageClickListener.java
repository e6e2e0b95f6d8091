/*
 * Opens SeeImage for a tapped lottery image, passing that image's picture URL under "url_image",
 * then plays the open animation.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.LuckyDrawDetailsImgsBean;

final class LotteryImageClickListener implements AdapterView.OnItemClickListener {

    final LuckyDrawDetails details;

    LotteryImageClickListener(LuckyDrawDetails details) {
        this.details = details;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes getLotteryImgs directly, so the grid must list the images in the same
        // order with no extra header cells.
        details.startActivity(new Intent(details.context, SeeImage.class)
                .putExtra("url_image", ((LuckyDrawDetailsImgsBean) details.details.getLotteryImgs().get(position))
                        .getLotterypic()));
        details.openActivityAnim();
    }

}
