package com.nhaarman.listviewanimations.itemmanipulation;

/**
 * Stands in for ListViewAnimations 2.6.0's ExpandCollapseListener as the app's maker changed it:
 * the published callbacks, plus onItemMyCollapsed, told once an item's closing has finished.
 */
public interface ExpandCollapseListener {
	void onItemExpanded(int position);

	void onItemCollapsed(int position);

	void onItemMyCollapsed(int position);
}
