/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page's key object is the view itself,
 * added to the container when the page is created and removed when it is destroyed.
 */
package com.selrirex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PagerViewsAdapter extends PagerAdapter {
	private List<View> views;

	public PagerViewsAdapter(List<View> list) {
		views = list;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object arg2) {
		container.removeView(views.get(position));
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so each list entry must be a distinct view that is not
		// attached elsewhere.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		// Identity comparison works because instantiateItem returns the view itself as the key.
		return view == obj;
	}
}
