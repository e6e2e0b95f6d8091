package com.selrirex.activity;

import android.os.Message;

import com.selrirex.bean.TasteValueLuckyDrawTextBean;

import java.util.TimerTask;

final class LuckyDrawTextTask extends TimerTask {
    final TasteValueLuckyDraw tasteValueLuckyDraw;
    final TasteValueLuckyDrawTextBean texts[];

    LuckyDrawTextTask(TasteValueLuckyDraw tastevaluelotterydraw, TasteValueLuckyDrawTextBean atastevaluelotterydrawtextbean[]) {
        tasteValueLuckyDraw = tastevaluelotterydraw;
        texts = atastevaluelotterydrawtextbean;
    }

    @Override
    public final void run() {
        // With 4 texts, loadState 0, 1 and 2 advance by one, and at 3 it wraps to 0. An empty
        // array gives a limit of -1, so it is reset to 0 every tick. arg1 6 is sent every time.
        if (tasteValueLuckyDraw.loadState >= texts.length - 1) {
            tasteValueLuckyDraw.loadState = 0;
        } else {
            tasteValueLuckyDraw.loadState = 1 + tasteValueLuckyDraw.loadState;
        }
        Message message = tasteValueLuckyDraw.marqueeHandler.obtainMessage();
        message.arg1 = 6;
        message.sendToTarget();
    }
}
