package com.selrirex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Stands in for the pull-to-zoom list view copied under com.selrirex.utils: a list whose first
 * header is a picture; pulling down at the top of the list makes the picture taller (up to half as
 * tall again) and letting go puts it back.
 */
public class PullToZoomListView extends ListView {
	private final FrameLayout headerContainer;
	private final ImageView headerImage;
	private int headerHeight;
	private float lastY = -1;

	public PullToZoomListView(Context context) {
		this(context, null);
	}

	public PullToZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerContainer = new FrameLayout(context);
		headerImage = new ImageView(context);
		headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		headerContainer.addView(headerImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		addHeaderView(headerContainer);
		initHeaderImage();
	}

	public ImageView getHeaderImageView() {
		return headerImage;
	}

	/** Gives the picture its resting height: three quarters of the screen width. */
	public void initHeaderImage() {
		headerHeight = getResources().getDisplayMetrics().widthPixels * 3 / 4;
		setHeaderHeight(headerHeight);
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerContainer.getLayoutParams();
		if (params == null) {
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getY();
			}
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			int current = headerContainer.getHeight();
			boolean atTop = getFirstVisiblePosition() == 0 && headerContainer.getTop() >= 0;
			if (atTop && (dy > 0 || current > headerHeight)) {
				int height = (int) Math.max(headerHeight, Math.min(headerHeight * 3 / 2, current + dy / 2));
				if (height != current) {
					setHeaderHeight(height);
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (headerContainer.getHeight() > headerHeight) {
				setHeaderHeight(headerHeight);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
