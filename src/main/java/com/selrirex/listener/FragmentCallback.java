package com.selrirex.listener;

/**
 * Lets a tab fragment reach the activity that hosts it: onclick switches to tab flag and scrolls
 * it to index, VisibilityBar hands the tab its header bitmaps.
 */
public interface FragmentCallback {

	void onclick(int flag, int index);

	void VisibilityBar(int index);
}
