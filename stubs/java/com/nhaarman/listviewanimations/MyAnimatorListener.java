package com.nhaarman.listviewanimations;

/**
 * Stands in for the listener the app's maker added to ListViewAnimations 2.6.0 (not in any
 * published version): told by ExpandableListItemAdapter when an item has opened (to bring it into
 * view) and, with status 1, that a title was tapped to open and the open items are to be closed.
 */
public interface MyAnimatorListener {
	void AnimatorOnItemExpanded(int position);

	void AnimatorListener(int status);
}
