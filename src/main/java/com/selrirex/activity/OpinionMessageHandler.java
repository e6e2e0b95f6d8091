/*
 * Handler tied to an OrderOpinion whose handleMessage only passes each message to the base
 * Handler.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class OpinionMessageHandler extends Handler {

    final OrderOpinion opinion;

    OpinionMessageHandler(OrderOpinion opinion) {
        this.opinion = opinion;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
