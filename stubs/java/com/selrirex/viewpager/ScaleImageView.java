package com.selrirex.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.selrirex.imageview.GestureImageView;

/**
 * Stands in for the zoomable photo view used by the photo pager (com.selrirex.viewpager): a
 * pinch-zoom image; setup() puts it back to unzoomed, fitting its page.
 */
public class ScaleImageView extends GestureImageView {
	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup() {
		setScaleType(ScaleType.FIT_CENTER);
		setAdjustViewBounds(false);
	}
}
