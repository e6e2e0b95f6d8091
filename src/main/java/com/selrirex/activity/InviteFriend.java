/*
 * Lets the user share a personal invite code to several social and messaging platforms, and pages
 * through the friends who joined with it. onCreate builds a header with share buttons and a
 * tappable details link, then posts request 1 for the invite code. That response fills inviteCode,
 * which every share message embeds. The friend list is fetched by requestInviteList as request 0,
 * a page at a time. Page is kept in a field shared with the refresh and load-more listener
 * objects, which are given this activity. HttpSucceed and HttpFail switch on the same request
 * codes to update the list or dismiss the loading dialog.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selrirex.adapter.InviteFriendAdapter;
import com.selrirex.bean.InviteFriendBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.InviteFriendDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteFriend extends BaseAactivity implements
        View.OnClickListener, HttpCallback {

    private TextView rightTitleText, inviteDetailsText;

    private String inviteCode;

    private PullToRefreshLayout refreshLayout;

    private PullableListView listView;

    private InviteFriendAdapter adapter;

    private List<InviteFriendBean> friends;

    private View headerView;

    // 用于分享的监听
    ShareResultListener shareListener;

    /**
     * Receives share outcomes from ShareSDK; cancellations and errors show nothing to the user.
     */
    final class ShareResultListener implements PlatformActionListener {

        private ShareResultListener() {
        }

        @Override
        public final void onCancel(Platform platform, int action) {
        }

        @Override
        public final void onComplete(Platform platform, int action,
                HashMap<String, Object> result) {
            new StringBuilder("onCancel:").append(action).append("\n+arg2:").append(result.toString());
            if (platform.getName() != ShortMessage.NAME) {
                Toast_Show(context,  "分享成功了~");
            }
        }

        @Override
        public final void onError(Platform platform, int action, Throwable throwable) {
            new StringBuilder("onCancel:").append(action).append("\n+arg2:").append(throwable);
        }
    }

    /**
     * 1-based page of the invite list; on success, page 1 replaces the list and higher values
     * append to it.
     */
    int page = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        getWindow().setBackgroundDrawable(null);
        context = this;
        ShareSDK.initSDK(context);

        rightTitleText = (TextView) findViewById(R.id.layout_back_title_right_tv);
        listView = (PullableListView) findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

        headerView = LayoutInflater.from(context).inflate(
                R.layout.headview_invitefriend, null);
        inviteDetailsText = (TextView) headerView
                .findViewById(R.id.invitefriend_tv_details);

        // The header holds the share buttons and the code text, so it scrolls with the friend rows
        // without being part of the adapter's data.
        listView.addHeaderView(headerView);
        listView.setAdapter(null);
        listView.setDividerHeight(ScreenUtils.dipToPx(context, 5));
        listView.setDivider(null);

        rightTitleText.setText("邀请说明");
        rightTitleText.setOnClickListener(this);

        shareListener = new ShareResultListener();

        headerView.findViewById(R.id.invitefriend_btn_qq)
                .setOnClickListener(this);
        headerView.findViewById(R.id.invitefriend_btn_note).setOnClickListener(
                this);
        headerView.findViewById(R.id.invitefriend_btn_weibo).setOnClickListener(
                this);
        headerView.findViewById(R.id.invitefriend_btn_qzone).setOnClickListener(
                this);
        headerView.findViewById(R.id.invitefriend_btn_wechat).setOnClickListener(
                this);
        headerView.findViewById(R.id.invitefriend_btn_wechat_friends)
                .setOnClickListener(this);

        SpannableStringBuilder builder = new SpannableStringBuilder(
                "邀请朋友注册并登录味他，送你和朋友各价值5元的100味值。详情");
        // The text is 31 characters long and index 29 starts its last two characters, the details
        // link, so the span covers indexes 29 and 30; changing the text means recounting both
        // offsets.
        final int statLength = 29;
        final int endLength = statLength + 2;
        builder.setSpan(new InviteFriendLinkSpan(this), statLength, endLength,
                0);

        // LinkMovementMethod lets taps reach the clickable span; without it the span would not
        // respond.
        inviteDetailsText.setMovementMethod(LinkMovementMethod.getInstance());
        inviteDetailsText.setText(builder, TextView.BufferType.SPANNABLE);

        loading = new LoadingDialog(context);
        friends = new ArrayList<InviteFriendBean>();
        refreshLayout.setOnRefreshListener(new InviteFriendRefreshListener(this));
        listView.setOnLoadListener(new InviteFriendLoadMoreListener(this));
        initBackTitle("邀请好友");
        // The loading dialog stays up until request 1, for the invite code, succeeds or fails.
        loading.show();
        MyApplication.getPeopleApi();
        // Request code 1 fetches the invite code, and its outcome arrives in HttpSucceed or
        // HttpFail under this code.
        HttpHelper.sendPostRequest("inviteCode.asp", 1, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_title_right_tv:
                startActivity(new Intent(context, TextActivity.class)
                        .putExtra("title", "邀请说明"));
                openActivityAnim();
                break;

            case R.id.invitefriend_btn_wechat_friends:
                // 微信朋友圈
                Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatmoments.setPlatformActionListener(shareListener);
                wechatmoments.share(buildShareParams(WechatMoments.NAME));
                break;
            case R.id.invitefriend_btn_wechat:
                // 微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(buildShareParams(Wechat.NAME));
                break;
            // Weibo opens a dialog instead of sharing directly like the other buttons.
            case R.id.invitefriend_btn_weibo:
                // 微博
                new InviteFriendDialog(context, new InviteFriendShareListener(this))
                        .show();
                break;
            case R.id.invitefriend_btn_qzone:
                // QQ空间
                Platform zone = ShareSDK.getPlatform(QZone.NAME);
                zone.setPlatformActionListener(shareListener);
                zone.share(buildShareParams(QZone.NAME));
                break;
            case R.id.invitefriend_btn_qq:
                // QQ
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(shareListener);
                qq.share(buildShareParams(QQ.NAME));
                break;

            case R.id.invitefriend_btn_note:
                // 短信
                Platform note = ShareSDK.getPlatform(ShortMessage.NAME);
                note.setPlatformActionListener(shareListener);
                note.share(buildShareParams(ShortMessage.NAME));
                break;
            default:
                break;
        }
    }

    /**
     * Builds share content for one platform; the title link and URL both come from inviteCode,
     * which is still null until request 1 has succeeded.
     */
    final Platform.ShareParams buildShareParams(String platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(context.getResources().getString(
                R.string.share_invitefriend_title));
        shareParams.setTitleUrl(UrlsConfig.Get_InviteCodeUrl(inviteCode));
        shareParams.setUrl(UrlsConfig.Get_InviteCodeUrl(inviteCode));

        // Weibo and SMS get the fixed text with the invite link appended, and SMS gets no image;
        // all other platforms take their text from a string resource and also get the image.
        if (SinaWeibo.NAME.equals(platform)) {
            shareParams.setImageUrl("http://www.recipe-share.example/images/share.png");
            shareParams.setText("「味他」发钱啦，点击链接注册登录即可领取，你我都有份儿~"
                    + UrlsConfig.Get_InviteCodeUrl(inviteCode));
        } else if (ShortMessage.NAME.equals(platform)) {
            shareParams.setText("「味他」发钱啦，点击链接注册登录即可领取，你我都有份儿~"
                    + UrlsConfig.Get_InviteCodeUrl(inviteCode));
        } else {
            shareParams.setImageUrl("http://www.recipe-share.example/images/share.png");
            shareParams.setText(context.getResources().getString(
                    R.string.share_invitefriend_content));
        }

        // WeChat and WeChat Moments additionally get share type 4.
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            shareParams.setShareType(4);
        }
        return shareParams;
    }

    /**
     * 请求邀请好友列表
     * */
    public final void requestInviteList() {
        // Sends request 0 for whatever value page holds when this is called.
        MyApplication.getPeopleApi();
        final String query_page = page + "";
        // Must stay equal to the 10 that HttpSucceed uses to decide whether another page may
        // exist.
        final int per_page = 10;

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", query_page);
        params.put("pageSize", String.valueOf(per_page));

        HttpHelper.sendPostForObject("getInviteList.asp",
                0, InviteFriend.this, params,
                InviteFriendBean[].class);
    }

    @Override
    public <T> void HttpSucceed(int defaultBackResult, String response, T clazz) {
        switch (defaultBackResult) {

            case 0:
                // The array type matches the class passed in requestInviteList for request 0.
                InviteFriendBean[] data = (InviteFriendBean[]) clazz;

                // Page 1 replaces the rows and builds a fresh adapter; an empty first page clears
                // the list view instead.
                if (page == 1) {
                    if (data.length == 0) {
                        listView.setAdapter(null);
                    } else {
                        // removeAll on itself empties the list before the new rows go in.
                        friends.removeAll(friends);

                        for (InviteFriendBean message : data) {
                            friends.add(message);
                        }

                        adapter = new InviteFriendAdapter(context, friends);
                        listView.setAdapter(adapter);
                    }
                    refreshLayout.refreshFinish(0);
                } else {
                    // Later pages append to the list the adapter already holds, so they depend on
                    // a non-empty first page having created the adapter.
                    for (InviteFriendBean beans : data) {
                        friends.add(beans);
                    }

                    adapter.notifyDataSetChanged();
                    listView.finishLoading();
                }

                // Only a full page of 10 keeps auto-load on, e.g. 10 rows keep it on and 7 rows
                // turn it off.
                if (data.length >= 10) {
                    listView.setAutoLoad(true);
                } else {
                    listView.setAutoLoad(false);
                }
                break;
            case 1:
                try {
                    // The response is JSON with a code field; if parsing fails the header text
                    // stays as it was, and the loading dialog is still dismissed below.
                    JSONObject object = new JSONObject(response);
                    inviteCode = object.getString("code");
                    ((TextView) headerView.findViewById(R.id.invitefriend_tv_code))
                            .setText("发送你的邀请码\n" + inviteCode);
                } catch (Exception e) {
                }

                loading.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void HttpFail(int defaultBackResult) {
        switch (defaultBackResult) {

            case 0:

                // A failed first page ends the refresh and empties the list.
                if (page == 1) {
                    refreshLayout.refreshFinish(0);
                    listView.setAdapter(null);
                } else {
                    // A failed later page moves page back by one, so the next request asks for the
                    // same page number again.
                    page--;
                    listView.finishLoading();
                }

                break;
            case 1:
                // A failed invite-code request only dismisses the loading dialog, and inviteCode
                // stays null.
                loading.dismiss();
                break;
            default:
                break;
        }
    }

}
