package com.selrirex.callback;

/**
 * 宿主 Activity 实现它，页面借它打开侧边菜单
 */
public interface MenuToggleListener {
}
