package com.selrirex.utils;

import android.support.v4.view.ViewPager;

/**
 * 滑动页面更改事件的回调监听事件
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {

}
