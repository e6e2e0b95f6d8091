/*
 * Supplies a fixed list of fragments to a view pager by position, with the page count equal to the
 * list size.
 */
package com.selrirex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @描述：fragment adapter
 * 
 */
public final class TabFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * FragmentPagerAdapter calls getItem only for positions that have no fragment yet, so
	 * replacing list entries later does not replace pages already built.
	 */
	List<Fragment> fragments;

	public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

}
