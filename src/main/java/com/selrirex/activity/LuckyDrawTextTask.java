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
        // With 4 texts, loadState 0, 1 and 2 advance by one, and at 3 access$6500 runs. An empty
        // array gives a limit of -1, so access$6500 runs every tick. arg1 6 is sent every time.
        if (tasteValueLuckyDraw.loadState >= texts.length - 1) {
            TasteValueLuckyDraw.access$6500(tasteValueLuckyDraw);
        } else {
            tasteValueLuckyDraw.loadState = 1 + tasteValueLuckyDraw.loadState;
        }
        Message message = tasteValueLuckyDraw.marqueeHandler.obtainMessage();
        message.arg1 = 6;
        message.sendToTarget();
    }
}
