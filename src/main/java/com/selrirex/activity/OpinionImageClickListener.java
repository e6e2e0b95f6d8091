/*
 * Handles taps on the order opinion image grid. Only the last cell reacts: it opens the image pick
 * dialog while the adapter holds at most three cells, and otherwise shows a limit toast.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.ImagePickDialog;

final class OpinionImageClickListener implements AdapterView.OnItemClickListener {

    final OrderOpinion opinion;

    OpinionImageClickListener(OrderOpinion opinion) {
        this.opinion = opinion;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The last cell is position count-1; with 3 cells, that is position 2.
        if (position + 1 == opinion.imageAdapter.getCount()) {
            if (opinion.imageAdapter.getCount() <= 3) {
                new ImagePickDialog(opinion.context,
                        new OpinionImagePickCallback(this)).show();
            } else {
                opinion.Toast_Show(opinion.context, "最多上传3张哦~");
            }
        }
    }

}
