/*
 * Adds a load-more footer to a list and asks a listener for the next page when the user scrolls to
 * the last row. Construction inflates the footer, looks up its icon, text and line, attaches it,
 * and prepares a rotating animation with a linear interpolator. Each scroll change checks
 * reachBottom. If that passes, a listener is set and no load is running, loadMore is called and
 * the footer then switches to LOADING. The caller must call finishLoading to return to INIT before
 * another load can start. canPullDown lets the enclosing pull layout decide whether a pull-down
 * refresh may begin.
 */
package com.selrirex.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.callback.MarkerCallback;
import com.yufan.selrirex.R;

public class PullableListView extends ListView implements Pullable {

    public static final int INIT = 0;
    public static final int LOADING = 1;
    public static final int REFRESHING = 2;

    /**
     * Current footer state. While it is LOADING, scroll loading and pull-down refresh are both
     * refused.
     */
    private int loadState;


    private MarkerCallback scrollListener;


    private boolean hasScrolled = false;

    /**
     * Off by default, so scrolling starts no load until setAutoLoad(true) is called. reachBottom
     * also returns false while this is off.
     */
    private boolean autoLoad = false;


    private View footerView;
    private ImageView loadingIcon;
    private TextView loadStateText;
    private View loadingLine;
    private RotateAnimation loadingAnim;
    private boolean scrollLoadEnabled=true;

    /**
     * Minimum getCount before reachBottom can report the bottom, so a first page shorter than this
     * counts as the final one.
     */
    private int pageSize=10;

    private int  dataCount;



    public PullableListView(Context context) {
        super(context);
        loadState = INIT;
        init(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadState = INIT;
        init(context);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setScrollLoadEnabled(boolean flag){
        this.scrollLoadEnabled=flag;
    }

    private void init(Context context) {
        // Inflated without a parent, so the footer is detached until the addFooterView call below
        // attaches it as a non-selectable footer.
        footerView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        loadingIcon = (ImageView) footerView.findViewById(R.id.loading_icon);
        loadingIcon.setBackgroundResource(R.drawable.refreshing);
        loadStateText = (TextView) footerView.findViewById(R.id.loadstate_tv);
        loadingLine = footerView.findViewById(R.id.loading_line);
        addFooterView(footerView, null, false);
        // The resource is cast to RotateAnimation, so it must define a rotation. The linear
        // interpolator gives a constant spin speed.
        loadingAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnim.setInterpolator(lir);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollLoadEnabled) {
            hasScrolled = true;
            // The LOADING check keeps repeated scroll events at the bottom from calling loadMore
            // twice for one page.
            if (reachBottom() && loadListener != null && loadState != LOADING && hasScrolled&&autoLoad) {
                loadingIcon.setVisibility(View.VISIBLE);
                // loadMore runs before the state becomes LOADING. If the listener calls
                // finishLoading synchronously, that INIT is replaced by LOADING right after.
                loadListener.loadMore();
                applyLoadState(LOADING);
            }else{
                // Any scroll that does not start a load hides the icon, even while an earlier load
                // is still running.
                loadingIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setPageSize(int pageSize){
        this.pageSize=pageSize;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (!autoLoad){
            loadingIcon.setVisibility(View.INVISIBLE);
            loadStateText.setText("弃捐勿复道，努力加餐饭");
            loadingLine.setVisibility(View.VISIBLE);
            loadingIcon.clearAnimation();
            // Counts data rows only. For example, getCount 12 minus 1 header and 1 footer gives
            // 10. A result of 0 or -1 hides the footer, so an empty list shows no end message.
            dataCount=getCount()-getHeaderViewsCount()-getFooterViewsCount();
            if(dataCount==0||dataCount==-1) {
                footerView.setVisibility(View.GONE);
            }else{
                footerView.setVisibility(View.VISIBLE);
            }
        }else{
            // Re-showing is needed only when an earlier setAutoLoad(false) hid the footer for an
            // empty list.
            if (footerView.getVisibility()==View.GONE)
                footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding removes the footer and clears autoLoad, so no further loads start. Showing re-adds
     * the footer but leaves autoLoad unchanged, so setAutoLoad(true) is needed to resume.
     */
    public void setLoadmoreVisible(boolean visible) {
        if (visible)
            addFooterView(footerView, null, false);
        else {
            removeFooterView(footerView);
            autoLoad = false;
            hasScrolled = false;
        }
    }

    /**
     * Values other than INIT and LOADING, such as REFRESHING, are stored but leave the footer
     * views unchanged.
     */
    private void applyLoadState(int newState) {
        loadState = newState;
        switch (loadState) {
            case INIT:
                loadingIcon.setVisibility(View.INVISIBLE);
                loadStateText.setText("");
                loadingIcon.clearAnimation();
                loadingLine.setVisibility(View.INVISIBLE);
                break;
            case LOADING:
                loadingIcon.startAnimation(loadingAnim);
                loadingIcon.setVisibility(View.VISIBLE);
                loadStateText.setText(R.string.loading);
                loadingLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Resets the footer to INIT. Until this runs, loadState stays LOADING and no further page is
     * requested.
     */
    public void finishLoading() {
        applyLoadState(INIT);
    }

    @Override
    public boolean canPullDown() {
        // Refusing a pull-down while a page loads keeps a refresh from overlapping that load.
        if (loadState == LOADING)
            return false;
        if (getCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        } else if (getChildAt(0) != null&&getFirstVisiblePosition()==0&&getChildAt(0).getTop()>=0) {
            // 滑到顶部
            return true;
        } else
            return false;
    }


    private OnLoadListener loadListener;

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public interface OnLoadListener {
        void loadMore();
    }

    /**
     * Returns true only when auto-load is on, getCount is at least pageSize, the last adapter
     * position is visible, the parent is idle, and the last visible child's top lies above the
     * measured height. For example, with pageSize 10 and 10 rows, the last visible position 9
     * equals getCount()-1.
     */
    public boolean reachBottom() {
        if(!autoLoad)return false;
        if(getCount()<pageSize)return false;
        if (getLastVisiblePosition() == getCount() - 1) {
            try {
                // If this cast throws, control moves to the catch, which casts again.
                if (((PullToRefreshLayout) getParent()).getState() == 0) {
                    // The child index is the last visible position minus the first visible
                    // position. For example, last 9 and first 4 gives child 4.
                    if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
                            && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getTop() < getMeasuredHeight()) {
                        return true;
                    }
                }
            }catch (Exception e){
                // This branch compares with PullToRefreshLayout.INIT rather than 0. Any exception
                // thrown here is not caught and leaves reachBottom, and with it onScrollChanged.
                if (((PullToRefreshLayout) getParent()).getState() == PullToRefreshLayout.INIT) {
                    if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
                            && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getTop() < getMeasuredHeight()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Only stores the callback in scrollListener.
     */
    public void setOnMyScrollListener(MarkerCallback scrollListener){
        this.scrollListener=scrollListener;
    }
}
