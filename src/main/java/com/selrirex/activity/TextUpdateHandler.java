/*
 * When a message with arg1 6 arrives, updates headText on a TasteValueLuckyDraw screen with the
 * text of the beans entry at the screen's current loadState. All other messages are ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

import com.selrirex.bean.TasteValueLuckyDrawTextBean;

final class TextUpdateHandler extends Handler {

    final TasteValueLuckyDraw draw;

    final TasteValueLuckyDrawTextBean[] beans;

    TextUpdateHandler(TasteValueLuckyDraw draw, TasteValueLuckyDrawTextBean[] beans) {
        this.draw = draw;
        this.beans = beans;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.arg1 == 6) {
            draw.headText.setText(beans[draw.loadState].getText());
        }
    }

}
