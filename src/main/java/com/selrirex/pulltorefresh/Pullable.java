/*
 * Implemented by content views; canPullDown returning true lets the pull gesture begin.
 */
package com.selrirex.pulltorefresh;

/**
 * The content view (child 1) of a PullToRefreshLayout: tells the layout when a pull-down may start.
 */
public interface Pullable {
    boolean canPullDown();
}
