/*
 * Both methods return nothing, so a page never learns how its host responded.
 */
package com.selrirex.callback;

/**
 * 页面与宿主之间的回调：onclick 传两个整数（位置/类型或滚动量），VisibilityBar 控制标签栏
 */
public interface FragmentCallback {
    public void onclick(int first, int second);

    public void VisibilityBar(int index);
}
