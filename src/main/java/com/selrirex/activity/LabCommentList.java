/*
 * Shows the replies to one comment, lets the user post a reply, and reports the changed reply
 * count back to the screen that opened it. The reply list loads 10 per page through loadReplyList
 * as request 1. Pull-to-refresh resets page and load-more advances it, while publishReply sends
 * request 0. msgNum tracks the reply count: it starts from the intent, rises on a posted reply,
 * falls on a delete result and survives recreation through saved state. When the screen closes by
 * the back key or the title's back button, msgNum is returned with position as result 200.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.LabCommentAdapter;
import com.selrirex.bean.LabCommentListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.CommentMenuDialog;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LabCommentList extends BaseAactivity implements
        View.OnClickListener, HttpCallback {

    /**
     * Id of the comment whose replies are listed; both requests built in this class send it.
     */
    private String commentId;

    private PullableListView listView;

    ArrayList<LabCommentListBean> comments;

    private LabCommentAdapter adapter;

    PullToRefreshLayout refreshLayout;

    int page = 1;

    /**
     * position is only handed back to the caller, and msgNum is the running reply count returned
     * with it.
     */
    private int position, msgNum;

    private TextView emptyTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labcomment);
        getWindow().setBackgroundDrawable(null);
        context = this;

        comments = new ArrayList<LabCommentListBean>();
        emptyTipView = (TextView) findViewById(R.id.refreshtv_nodatatips);
        listView = (PullableListView) findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        listView.setOnLoadListener(new LoadMoreListener());

        Intent intent = getIntent();

        commentId = intent.getStringExtra("commentId");

        loading = new LoadingDialog(context);

        // A recreated activity takes the values saved in onSaveInstanceState, so count changes
        // made before recreation are kept.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            msgNum = savedInstanceState.getInt("msgNum");
        } else {
            position = getIntent().getIntExtra("position", 0);
            // msgNum arrives as a string extra and must be numeric; Integer.parseInt throws if it
            // is absent or not a number.
            msgNum = Integer.parseInt(getIntent().getStringExtra("msgNum"));
        }

        loading = new LoadingDialog(context);

        listView.setOnItemClickListener(new LabCommentItemClickListener(this));
        listView.setOnItemLongClickListener(new CommentLongClickListener());

        int screenWidth = ScreenUtils.getScreenWidth(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Integer division runs first: a 1080-pixel width gives 1080 / 5 * 2 = 432, and 1081 also
        // gives 432.
        params.topMargin = screenWidth / 5 * 2;
        emptyTipView.setLayoutParams(params);

        SpannableStringBuilder builder = new SpannableStringBuilder(
                "回一个吧~");
        emptyTipView.setText(builder);
        emptyTipView.setTextColor(context.getResources().getColor(R.color.yellow));
        // Tapping the empty tip opens the reply dialog through the same onClick branch as the
        // campaignpicdetails layout.
        emptyTipView.setOnClickListener(this);

        findViewById(R.id.layout_back_title_left).setOnClickListener(this);
        findViewById(R.id.campaignpicdetails_layout).setOnClickListener(this);
        ((TextView) findViewById(R.id.layout_back_title_center)).setText("回复");
    }

    /**
     * 上传回复评论
     * 
     * @param replyUserId
     *            被回复用户的id，为null时直接回复评论
     * @param content
     *            回复内容
     */
    public final void publishReply(String replyUserId, String content) {
        // The loading dialog shown here is dismissed in HttpSucceed case 0 or in HttpFail's
        // default branch.
        loading.show();
        MyApplication.getLabApi();

        String CommentId = commentId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("commentId", CommentId);
        params.put("replyContent", content);

        if (replyUserId != null)
            params.put("replyUserId", replyUserId);

        HttpHelper.sendPostWithParams("publishCommentReply.asp",
                0, LabCommentList.this, params);
    }

    /**
     * 加载评论列表
     */
    public final void loadReplyList() {
        MyApplication.getLabApi();
        String CommentId = commentId;

        // page is read at call time, so the refresh and load-more listeners set it first; 10 per
        // page matches the auto-load test in HttpSucceed.
        int query_page = page;
        int per_page = 10;

        Map<String, String> params = new HashMap<String, String>();
        params.put("commentId", CommentId);
        params.put("page", String.valueOf(query_page));
        params.put("pageSize", String.valueOf(per_page));

        HttpHelper.sendPostForObject("getCommentReplyList.asp",
                1, LabCommentList.this, params,
                LabCommentListBean[].class);
    }

    @Override
    public <T> void HttpSucceed(int defaultBackResult, String response, T clazz) {
        switch (defaultBackResult) {
            case 0:
                // A posted reply raises msgNum by one and asks the refresh layout to refresh so
                // the list can show the reply.
                refreshLayout.autoRefresh();
                msgNum++;
                loading.dismiss();
                break;

            case 1:
                LabCommentListBean[] data = (LabCommentListBean[]) clazz;

                // Page 1 replaces the rows and toggles the empty tip; later pages append to the
                // adapter made by a non-empty first page.
                if (page == 1) {
                    if (data.length == 0) {
                        listView.setAdapter(null);
                        emptyTipView.setVisibility(View.VISIBLE);
                    } else {
                        emptyTipView.setVisibility(View.GONE);
                        comments.removeAll(comments);

                        for (LabCommentListBean message : data) {
                            comments.add(message);
                        }

                        adapter = new LabCommentAdapter(context, comments);
                        listView.setAdapter(adapter);
                    }
                    refreshLayout.refreshFinish(0);
                } else {
                    for (LabCommentListBean beans : data) {
                        comments.add(beans);
                    }

                    adapter.notifyDataSetChanged();
                    listView.finishLoading();
                }

                // Auto-load stays on only after a full page, e.g. 10 rows keep it on and 9 turn it
                // off.
                if (data.length >= 10) {
                    listView.setAutoLoad(true);
                } else {
                    listView.setAutoLoad(false);
                }
                break;

            case 2:
                ToastUtil.showToast(R.string.tips_Report_Succ);
                loading.dismiss();
                break;
            // A delete result lowers msgNum by one before refreshing, so the count returned to the
            // caller stays in step.
            case 3:
                ToastUtil.showToast("删除成功！");
                msgNum--;
                refreshLayout.autoRefresh();
                loading.dismiss();
                break;
        }

    }

    @Override
    public void HttpFail(int defaultBackResult) {
        switch (defaultBackResult) {
            // A failed list request ends the refresh and offers a retry dialog; any other failed
            // request only hides the loading dialog.
            case 1:
                refreshLayout.refreshFinish(0);
                HttpRetryDialog dialog = new HttpRetryDialog(context,
                        new LabCommentRefreshListener(this));
                dialog.show();
                break;
            default:
                loading.dismiss();
                break;
        }
    }

    private final class RefreshListener implements
            PullToRefreshLayout.OnRefreshListener {

        @Override
        public final void onRefresh() {
            // Refresh restarts from page 1 so HttpSucceed replaces the list.
            page = 1;
            loadReplyList();
        }
    }

    private final class LoadMoreListener implements
            PullableListView.OnLoadListener {

        @Override
        public final void loadMore() {
            // page is advanced before the request is sent.
            page++;
            loadReplyList();
        }
    }

    final class CommentLongClickListener implements
            AdapterView.OnItemLongClickListener {
        final LabCommentList list = LabCommentList.this;

        @Override
        public final boolean onItemLongClick(AdapterView<?> parent, View view,
                int itemPosition, long id) {

            // The list has no header view, so itemPosition indexes comments directly; the menu
            // gets that comment's user id and the position.
            new CommentMenuDialog(context, comments.get(itemPosition).getUserId(),
                    new LabCommentMenuListener(this, itemPosition)).show();
            return true;
        }
    }

    /**
     * Result 200 carries position and msgNum, with msgNum as a string, the same form as the extra
     * read in onCreate.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("msgNum", msgNum + "");
        setResult(200, intent);
        finish();
        closeActivityAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key goes through finishWithResult, so the caller gets the current count instead
        // of a plain cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();

            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putInt("msgNum", msgNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.campaignpicdetails_layout:
            case R.id.refreshtv_nodatatips:

                // Replying needs a logged-in user; with no user id a login dialog is shown and the
                // reply dialog is not opened.
                if (MyApplication.getLoginBean().getUserID() == null) {
                    new LoginDialog(context, new LabCommentRetryListener(this))
                            .show();
                    return;
                }

                new CommentDialog(context, null, null,
                        new LabCommentReplySubmitListener(this)).show();
                break;
            // The title's back button closes the same way as the back key.
            case R.id.layout_back_title_left:
                finishWithResult();
                break;
        }
    }
}
