/*
 * Lays out a header child and a content child, with the content pushed down by pullDownY and the
 * header's bottom edge following it. dispatchTouchEvent turns finger movement into pullDownY
 * through a damping factor that grows with the pull. It switches between INIT and
 * RELEASE_TO_REFRESH around refreshThreshold, and on release enters REFRESHING, which calls the
 * OnRefreshListener. The owner ends a refresh with refreshFinish. After a release or a finish,
 * RefreshTimer sends empty messages every 5 ms to a RefreshHandler; the timer pauses on detach and
 * resumes on attach.
 */
package com.selrirex.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yufan.selrirex.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的下拉刷新控件
 */
public class PullToRefreshLayout extends RelativeLayout {
    // 初始状态
    public static final int INIT = 0;
    // 释放刷新
    public static final int RELEASE_TO_REFRESH = 1;
    // 正在刷新
    public static final int REFRESHING = 2;
    // 刷新完成
    public static final int DONE = 3;

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    // 手动刷新状态
    public static final int MANUAL_RELEASE_TO_REFRESH=6;

    public static final String TAG = "PullToRefreshLayout";

    /**
     * Holds INIT, RELEASE_TO_REFRESH, REFRESHING or DONE. MANUAL_RELEASE_TO_REFRESH only passes
     * through applyState and ends as REFRESHING.
     */
    int state = INIT;

    /**
     * Optional, since applyState checks it for null; without one, REFRESHING still animates but
     * starts no load.
     */
    private OnRefreshListener listener;



    /**
     * How far the content is pushed down, in pixels. While dragging it stays between 0 and this
     * view's measured height.
     */
    public float pullDownY = 0;
    private float downY;
    private float lastY;
    // 释放刷新的距离
    float refreshThreshold = 200;
    public float MOVE_SPEED = 8;
    // 第一次执行布局
    private boolean inited = false;
    // 在刷新过程中滑动操作
    boolean refreshing = false;
    // 下拉阻尼系数，下拉距离越大越难拉动
    private float damping=2.0f;


    /**
     * Read only in the first onLayout, so changing it after the first layout has no effect on the
     * initial refresh.
     */
    private boolean manualRefreshEnabled=true;

    /**
     * Set in the first onLayout. Until then this field and the icon fields below are null, so
     * applyState, refreshFinish and autoRefresh must not run before the first layout.
     */
    private View headerView;
    private View contentView;
    View pullIcon;
    private TextView stateText;
    private View refreshingIcon;
    private View stateIcon;
    private RotateAnimation rotateAnim;
    private RotateAnimation reverseAnim;

    Handler handler  = new RefreshHandler(this);


    /**
     * Created in init with the handler above. startTimer, stopTimer, pause and resume are the only
     * ways the touch code and the lifecycle methods control it.
     */
    RefreshTimer refreshTimer;


    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }





    /**
     * Called synchronously from applyState when the state becomes REFRESHING, whether that comes
     * from a release or from autoRefresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private void init(Context context) {
        // The handler is created by field initializers, which run before the constructor body, so
        // it is ready here.
        refreshTimer=new RefreshTimer(handler);
        reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.reverse_anim);
        rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        reverseAnim.setInterpolator(lir);
        rotateAnim.setInterpolator(lir);
    }


    /**
     * Owners call this once loading ends; the fragments here pass 0. The spinner stops and hides,
     * DONE shows the state icon, and the timer starts ticking again. pullDownY itself is not
     * changed here.
     */
    public void refreshFinish(int refreshResult) {
        refreshingIcon.clearAnimation();
        refreshingIcon.setVisibility(View.GONE);
        applyState(DONE);
        refreshTimer.startTimer();

    }

    void applyState(int newState) {
        // The state is stored before the switch, so a listener invoked from REFRESHING already
        // sees getState() return REFRESHING.
        state = newState;
        switch (state) {
            case INIT:
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.pull_to_refresh);
                pullIcon.clearAnimation();
                pullIcon.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                stateText.setText(R.string.release_to_refresh);
                pullIcon.startAnimation(reverseAnim);
                break;
            case REFRESHING:
                pullIcon.clearAnimation();
                pullIcon.setVisibility(View.INVISIBLE);
                refreshingIcon.setVisibility(View.VISIBLE);
                refreshingIcon.startAnimation(rotateAnim);
                stateText.setText(R.string.loading);
                if (listener != null) {
                    listener.onRefresh();
                }
                break;
            case DONE:
                // DONE only reveals the state icon. The text set earlier stays until INIT replaces
                // it.
                stateIcon.setVisibility(View.VISIBLE);
                break;
            case MANUAL_RELEASE_TO_REFRESH:
                // Resets the header through INIT first, then sets REFRESHING.
                applyState(INIT);
                applyState(REFRESHING);
                refreshTimer.startTimer();
                break;
        }
    }


    public void setisOpenManualRefresh(boolean flag){
        manualRefreshEnabled=flag;
    }


    public int getState() {
        return state;
    }

    private int pointerState;

    /**
     * Handles the touch before any child sees it, then always forwards the event to super,
     * possibly rewritten as ACTION_CANCEL.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // A new touch stops the periodic timer messages while the finger holds the header.
                refreshTimer.stopTimer();
                pointerState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerState == 0) {
                    // When the content cannot be pulled down, pullDownY stays as it is, but lastY
                    // and damping below are still updated.
                    if (((Pullable) contentView).canPullDown()) {
                        // Finger travel is divided by damping. A 10 px move at the starting
                        // damping of 2 adds 5 px.
                        pullDownY += (ev.getY() - lastY) / damping;
                        // Clamped at 0, so an upward move can shrink the pull but never push the
                        // content above its resting position.
                        if (pullDownY<0) {
                            pullDownY = 0;
                        }
                        // The cap also keeps the tan argument in the damping formula at no more
                        // than π/2.
                        if (pullDownY > getMeasuredHeight()){
                            pullDownY = getMeasuredHeight();
                        }
                        if (state == REFRESHING) {
                            // 正在刷新的时候触摸移动
                            refreshing = true;
                        }
                    }
                } else {
                    // The first move after a pointer goes down or up is skipped and only resyncs
                    // lastY. This keeps the gap between fingers out of pullDownY.
                    pointerState = 0;
                }
                lastY = ev.getY();
                // damping = 2*tan(pi/2 * pullDownY / height) + 2. At 0 it is 2, at half the height
                // tan(pi/4)=1 gives 4, and near the full height it grows without bound, so pulling
                // gets harder.
                damping=(float)(Math.tan(Math.PI / 2 / getMeasuredHeight() * pullDownY)*2+2);

                // Triggers onLayout, which places the header and the content at the new pullDownY.
                requestLayout();
                // Crossing refreshThreshold switches between INIT and RELEASE_TO_REFRESH. Other
                // states are left alone.
                if (pullDownY <= refreshThreshold) {
                    if (state == RELEASE_TO_REFRESH) {
                        applyState(INIT);
                    }
                }
                // Example with a threshold of 200: pulling to 210 in INIT switches to
                // RELEASE_TO_REFRESH, and dragging back to 190 returns to INIT. At exactly 200
                // both checks run, and the state ends as RELEASE_TO_REFRESH either way, passing
                // briefly through INIT if it was already there.
                if (pullDownY >= refreshThreshold) {
                    if (state == INIT) {
                        applyState(RELEASE_TO_REFRESH);
                    }
                }
                // Past 8 px the children receive the event as ACTION_CANCEL, so they drop their
                // press or scroll while the header is dragged.
                if (pullDownY > 8) {
                    // The changed action is what super.dispatchTouchEvent below passes on to the
                    // children.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                pointerState = -1;
                break;
            // Every release restarts the timer ticks, whether or not a refresh began.
            case MotionEvent.ACTION_UP:
                // A release past the threshold clears the flag set by moves during REFRESHING.
                if (pullDownY > refreshThreshold) {
                    refreshing = false;
                }
                // Only a release in RELEASE_TO_REFRESH starts a refresh. Releasing in INIT,
                // REFRESHING or DONE leaves the state unchanged.
                if (state == RELEASE_TO_REFRESH) {

                    applyState(REFRESHING);
                }
                // 刷新操作
                refreshTimer.startTimer();
                break;
        }
        super.dispatchTouchEvent(ev);
        // Always returns true so this layout keeps receiving the rest of the gesture, whatever the
        // children return.
        return true;

    }


    /**
     * Starts a refresh without any drag. The header is reset through INIT, REFRESHING calls the
     * listener, and the timer starts; pullDownY is not changed here.
     */
    public void autoRefresh(){
        applyState(MANUAL_RELEASE_TO_REFRESH);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the ticks only if a task was running at detach, or a start was asked for while
        // detached.
        refreshTimer.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer's task and thread on detach and remembers whether it has to restart on
        // the next attach.
        refreshTimer.pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are looked up once. The header must be child 0, the content child 1, and the
        // content must implement Pullable.
        if (!inited) {
            // 拿到我们要拖动的控件
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            inited = true;

            // These ids must exist in the header. Otherwise the fields stay null and applyState
            // throws.
            pullIcon = headerView.findViewById(R.id.pull_icon);
            stateText = (TextView) headerView.findViewById(R.id.state_tv);
            refreshingIcon = headerView.findViewById(R.id.refreshing_icon);
            stateIcon = headerView.findViewById(R.id.state_iv);


            if (manualRefreshEnabled){
                // Posted so it runs after this layout pass rather than inside it.
                stateText.post(new HeaderInitRunnable(this));
            }

            // The threshold becomes the height of the header's first child, replacing the default
            // of 200.
            refreshThreshold = ((ViewGroup) headerView).getChildAt(0).getMeasuredHeight();
        }
        // The header's bottom sits at pullDownY. At 0 it is fully hidden above the top, and it
        // slides in as the content moves down.
        headerView.layout(0, (int) pullDownY - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(),
                (int) pullDownY);
        // Example: with pullDownY at 120 and a header 300 tall, the header spans y from -180 to
        // 120 and the content starts at 120.
        contentView.layout(0, (int) pullDownY, contentView.getMeasuredWidth(), (int) pullDownY + contentView.getMeasuredHeight());
    }


    /**
     * Owns one java.util.Timer and at most one scheduled task. paused and detached tie it to the
     * attach state, so a start requested while detached is deferred rather than lost.
     */
    final class RefreshTimer {
        private Timer timer;
        private TimerHandlerTask task;
        private boolean paused;
        private boolean detached;
        private Handler handler;

        /**
         * 构造函数
         * @param handler the handler to get timer task message
         */
        public RefreshTimer(Handler handler) {
            this.handler = handler;
            this.timer = new Timer();
        }

        /**
         * Start the timer
         */
        public final void startTimer() {
            // Any running task is cancelled first, so at most one task ticks at a time.
            if (this.task != null) {
                this.task.cancel();
                this.task = null;
            }
            // While detached the start waits for the next attach.
            if (detached) {
                paused = true;
                return;
            }
            this.task = new TimerHandlerTask(this.handler);
            // Null after pause cancelled it. A cancelled Timer cannot schedule again, so a fresh
            // one is built here.
            if (this.timer == null) {
                this.timer = new Timer();
            }
            // The first tick runs at once, then every 5 ms on the Timer's own thread. Each tick
            // only sends an empty message and leaves the work to the handler.
            this.timer.schedule(this.task, 0L, 5L);
        }

        /**
         * Cancel the timer
         */
        public final void stopTimer() {
            if (this.task != null) {
                this.task.cancel();
                this.task = null;
            }
        }

        /**
         * Stop the timer thread, remembering whether a task was running
         */
        public final void pause() {
            detached = true;
            // Records whether a task was ticking before stopTimer clears it. The order matters,
            // because after stopTimer the task is always null.
            paused = this.task != null;
            stopTimer();
            // Timer.cancel ends the Timer's thread; dropping the reference makes startTimer build
            // a new one.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }

        /**
         * Restart the task that was running when paused
         */
        public final void resume() {
            detached = false;
            if (paused) {
                paused = false;
                startTimer();
            }
        }

        /**
         * Timer handler task.
         */
        final class TimerHandlerTask extends TimerTask {
            private Handler handler;

            /**
             * 构造函数
             * @param handler the handler
             */
            public TimerHandlerTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public final void run() {
                // obtainMessage returns a Message with what 0 and no payload, so every tick looks
                // the same to the handler.
                this.handler.obtainMessage().sendToTarget();
            }
        }
    }
}
