/*
 * On a pull-to-refresh, requests the whole blacklist as a MyAttentionBlackListBean array; the
 * fragment itself gets the reply as its HttpCallback.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyAttentionBlackListBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class BlackListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    BlackListRefreshListener(BlackListFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh() {
        MyApplication.getPeopleApi().getBlackList(MyAttentionBlackListBean[].class, fragment);
    }

    final BlackListFragment fragment;
}
