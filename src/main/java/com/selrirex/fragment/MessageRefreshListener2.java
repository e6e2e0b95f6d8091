/*
 * Pull-to-refresh callback for the message list. It asks the message API for the list, passing the
 * array type to parse into and the fragment itself as the receiver; no page counter is reset here.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MessagelistBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;

//下拉刷新
final class MessageRefreshListener2 implements PullToRefreshLayout.OnRefreshListener {
    final MessageListFragment fragment;

    MessageRefreshListener2(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MyApplication.getMessageApi().getMessageList(MessagelistBean[].class, fragment);
    }
}
