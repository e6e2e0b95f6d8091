/*
 * Load-more hook for one page's comment list. Each loadMore call queues a LoadMoreCommentsRequest
 * to getActivityPicComment.asp for the picture at this position, and also passes it the current
 * comment list.
 */
package com.selrirex.adapter;

import com.selrirex.activity.MyApplication;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.UrlsConfig;

import java.util.List;

final class CommentLoadMoreListener implements PullableListView.OnLoadListener {
    final CampaignPicPagerAdapter adapter;
    final int position;
    final PullableListView listView;
    final List comments;

    CommentLoadMoreListener(CampaignPicPagerAdapter campaignPicPagerAdapter, int i, PullableListView pullableListView, List list) {
        this.adapter = campaignPicPagerAdapter;
        this.position = i;
        this.listView = pullableListView;
        this.comments = list;
    }

    @Override
    public void loadMore() {
        // Both listeners get the same list view, and the success listener also gets the same
        // comment list, so new comments and finishLoading reach the list shown on this page.
        CommentsSuccessListener commentsSuccessListener = new CommentsSuccessListener(this.adapter, this.comments, this.position, this.listView);
        CommentsErrorListener commentsErrorListener = new CommentsErrorListener(this.adapter, this.listView);
        LoadMoreCommentsRequest requestGetComments = new LoadMoreCommentsRequest(this.adapter, UrlsConfig.URL_PUBLIC("getActivityPicComment.asp"), commentsSuccessListener, commentsErrorListener, this.position, this.comments);
        MyApplication.getRequestQueue().add(requestGetComments);
    }
}
