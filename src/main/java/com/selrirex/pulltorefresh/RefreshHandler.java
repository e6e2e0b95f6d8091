/*
 * On each timer tick, moves a PullToRefreshLayout's header back toward hidden by a speed that
 * depends on how far out it is, then asks for a new layout. During a refresh it parks the header
 * at refreshThreshold and stops the timer. At zero it stops the timer and returns to INIT unless
 * refreshing. It writes the layout's fields directly, on the main looper.
 */
package com.selrirex.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the timer ticks of a PullToRefreshLayout: moves the header back, holds it at the
 * threshold while refreshing, and returns to INIT once it is hidden.
 */
final class RefreshHandler extends Handler {

    private final PullToRefreshLayout layout;

    RefreshHandler(PullToRefreshLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        PullToRefreshLayout l = layout;
        // The further the header is out, the faster it moves back.
        l.MOVE_SPEED = (float) (8 + 5 * Math.tan(Math.PI / 2 / Math.max(l.getMeasuredHeight(), 1) * l.pullDownY));
        if (!l.refreshing && l.state == PullToRefreshLayout.REFRESHING && l.pullDownY <= l.refreshThreshold) {
            // Refreshing and not pushed up by the finger: the header stays out at the threshold.
            l.pullDownY = l.refreshThreshold;
            l.refreshTimer.stopTimer();
        } else if (l.pullDownY > 0) {
            l.pullDownY -= l.MOVE_SPEED;
        }
        if (l.pullDownY <= 0) {
            l.pullDownY = 0;
            if (l.state != PullToRefreshLayout.REFRESHING) {
                l.applyState(PullToRefreshLayout.INIT);
            }
            l.refreshTimer.stopTimer();
        }
        l.requestLayout();
    }
}
