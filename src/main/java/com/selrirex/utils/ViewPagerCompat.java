/*
 * A ViewPager with no added behaviour, only the constructor used when inflating it from an XML
 * layout.
 */
package com.selrirex.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewPagerCompat extends ViewPager {

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

}
