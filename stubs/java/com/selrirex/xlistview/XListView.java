package com.selrirex.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for the pull-to-refresh list view (XListView style) copied under
 * com.selrirex.xlistview: with pull-to-refresh on, pulling the list down at its top shows a
 * header and, when pulled far enough and let go, tells the listener (onRefresh()) and keeps showing
 * "loading" until finishLoading(). Load-more at the end is not offered: the only caller turns it
 * off.
 */
public class XListView extends ListView {
	/** The listener told when the list is pulled to refresh. */
	public interface Listener {
		void onRefresh();
	}

	private final LinearLayout header;
	private final TextView headerText;
	private final ProgressBar headerProgress;
	private final int triggerHeight;
	private Listener listener;
	private boolean pullRefreshEnabled;
	private boolean refreshing;
	private float lastY = -1;
	private int pulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		headerText = new TextView(context);
		header.addView(headerProgress, new LinearLayout.LayoutParams(triggerHeight / 2, triggerHeight / 2));
		header.addView(headerText);
		addHeaderView(header, null, false);
		setHeaderHeight(0);
	}

	/** Turns pull-to-refresh on. */
	public void enablePullRefresh() {
		pullRefreshEnabled = true;
	}

	/** Turns loading more at the end of the list off; this list never loads at the end. */
	public void disableLoadMore() {
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/** Ends a refresh and hides the header. */
	public void finishLoading() {
		refreshing = false;
		pulled = 0;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				Math.max(height, 0));
		header.setLayoutParams(params);
		header.setVisibility(height > 0 ? VISIBLE : GONE);
		headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
		headerText.setText(refreshing ? "加载中..." : height >= triggerHeight ? "松开加载更早的消息" : "下拉加载更早的消息");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pullRefreshEnabled || refreshing) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && (dy > 0 || pulled > 0)) {
				pulled = Math.max(0, pulled + (int) (dy / 2));
				setHeaderHeight(pulled);
				setSelection(0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (pulled >= triggerHeight && listener != null) {
				refreshing = true;
				setHeaderHeight(triggerHeight);
				listener.onRefresh();
			} else if (pulled > 0) {
				pulled = 0;
				setHeaderHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
