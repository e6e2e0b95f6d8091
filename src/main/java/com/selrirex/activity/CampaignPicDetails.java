/*
 * Shows the detail screen for one campaign photo: a header with the author, the picture, its text
 * and the likers' avatars, placed above a pull-to-refresh list of comments. onCreate reads the
 * campaign id, campaign name and photo id from the launching intent. It sizes the header views
 * from the screen width and gives the refresh, load-more and item-click handling to helper
 * listener objects that receive this activity. Most header taps depend on detailBean being
 * non-null and do nothing before it is set. Liking and commenting show the loading dialog and add
 * a request to the shared request queue, or show a login dialog when no user ID is present.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.CampaignCommentAdapter;
import com.selrirex.bean.CampaignPicDetailLikeBean;
import com.selrirex.bean.CampaignPicDetailsBean;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class CampaignPicDetails extends BaseAactivity implements View.OnClickListener {
	PullableListView listView;
	PullToRefreshLayout refreshLayout;
	TextView emptyTips;
	/**
	 * Null until a detail result is assigned; sharing, the author links, the picture viewer and
	 * the like button all check it first.
	 */
	CampaignPicDetailsBean detailBean;
	CampaignCommentAdapter commentAdapter;
	List<CampaignPicDetailsCommentBean> comments;

	private String campaignId;
	private String campaignName;
	private ImageView shareButton;
	String campaignPicId;

	int screenWidth;
	View headView;
	CircleImageView headIcon;
	TextView userNameView;
	TextView timeView;
	TextView contentView;
	TextView commentNumView;
	TextView likeButton;
	TextView likeNumView;
	TextView deleteButton;
	ImageView picView;
	/**
	 * There are nine fixed avatar slots in the header layout, and liker i is drawn into slot i, so
	 * the liker list is indexed against this array.
	 */
	int[] likeIconIds = new int[] {
			R.id.campaignpicdetails_headview_likeIcon0,
			R.id.campaignpicdetails_headview_likeIcon1,
			R.id.campaignpicdetails_headview_likeIcon2,
			R.id.campaignpicdetails_headview_likeIcon3,
			R.id.campaignpicdetails_headview_likeIcon4,
			R.id.campaignpicdetails_headview_likeIcon5,
			R.id.campaignpicdetails_headview_likeIcon6,
			R.id.campaignpicdetails_headview_likeIcon7,
			R.id.campaignpicdetails_headview_likeIcon8, };

	// 显示点赞用户的头像
	void showPraisePeoples() {
		// With no likers the whole like row is hidden; otherwise it is shown and the loop fills
		// one slot per liker.
		int size = detailBean.getPraisePeoples().size();
		if (size == 0) {
			headView.findViewById(R.id.campaignpicdetails_headview_layout_like)
					.setVisibility(View.GONE);
		} else {
			headView.findViewById(R.id.campaignpicdetails_headview_layout_like)
					.setVisibility(View.VISIBLE);
		}
		// Each liker avatar is a square one tenth of the screen width, for example 108px on a
		// 1080px screen, with a 5dp left gap; all slots share this one params object.
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				screenWidth / 10, screenWidth / 10);
		iconParams.leftMargin = ScreenUtils.dp2px(context, 5);
		for (int i = 0; i < size; i++) {
			CircleImageView likeIcon = (CircleImageView) headView
					.findViewById(likeIconIds[i]);
			likeIcon.setLayoutParams(iconParams);
			ImageLoader.getInstance().displayImage(
					((CampaignPicDetailLikeBean) detailBean.getPraisePeoples()
							.get(i)).getPeoplePicUrl(), likeIcon);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaignpicdetails);
		// The inherited context field is set here because the screen-width lookup, the header
		// inflation and the loading dialog below all use it.
		context = this;
		campaignId = getIntent().getStringExtra("campaignId");
		campaignName = getIntent().getStringExtra("campaignName");
		campaignPicId = getIntent().getStringExtra("campaignPicId");

		shareButton = (ImageView) findViewById(R.id.layout_back_title_right);

		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);

		screenWidth = ScreenUtils.getScreenWidth((Activity) context);
		// The header is inflated with no parent, so the list sizes it once it becomes a header
		// row.
		headView = LayoutInflater.from(context).inflate(
				R.layout.headview_campaignpicdetails, null);
		headIcon = (CircleImageView) headView
				.findViewById(R.id.campaignpicdetails_headview_icon);
		picView = (ImageView) headView
				.findViewById(R.id.campaignpicdetails_headview_pic);
		userNameView = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_tv_userName);
		timeView = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_tv_time);
		contentView = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_tv_content);
		commentNumView = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_tv_commentNum);
		likeButton = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_btn_like);
		deleteButton = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_btn_delete);
		likeNumView = (TextView) headView
				.findViewById(R.id.campaignpicdetails_headview_tv_likeNum);

		// The author avatar is a square one ninth of the screen width, for example 120px on a
		// 1080px screen.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 9,
				screenWidth / 9);
		headIcon.setLayoutParams(params);
		// Integer division happens before the multiply, so the height is rounded down to a
		// multiple of 3: 1080 gives 216*3 = 648, and 1078 gives 215*3 = 645 rather than 646.8.
		LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 5 * 3);
		picView.setLayoutParams(picParams);

		// The header is added with no data and as not selectable, so taps on it do not reach the
		// item-click listener; older Android releases need this before an adapter is set.
		listView.addHeaderView(headView, null, false);

		picView.setOnClickListener(this);
		headIcon.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		userNameView.setOnClickListener(this);

		// Auto-load starts off, so load-more does not fire until the list is enabled for it.
		listView.setAutoLoad(false);
		listView.setDivider(null);
		// With the divider drawable removed, the 5dp height stays as an empty gap between comment
		// rows.
		listView.setDividerHeight(ScreenUtils.dp2px(context, 5));

		comments = new ArrayList<CampaignPicDetailsCommentBean>();
		shareButton.setImageResource(R.drawable.icon_share);
		shareButton.setOnClickListener(this);
		likeNumView.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		findViewById(R.id.campaignpicdetails_layout).setOnClickListener(this);
		loading = new LoadingDialog(context);

		emptyTips.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
		// The cast requires the empty-tips view to sit inside a FrameLayout; its top margin is a
		// quarter of the screen width.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		layoutParams.topMargin = screenWidth / 4;
		emptyTips.setLayoutParams(layoutParams);

		// Each helper listener gets this activity, so it can reach the activity's public methods
		// such as publishComment.
		refreshLayout.setOnRefreshListener(new CampaignPicDetailsRefreshListener(CampaignPicDetails.this));
		listView.setOnLoadListener(new CampaignPicLoadMoreListener(CampaignPicDetails.this));
		listView.setOnItemClickListener(new CampaignPicCommentItemClickListener(CampaignPicDetails.this));

		getWindow().setBackgroundDrawable(null);
		initBackTitle(campaignName);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.campaignpicdetails_headview_pic:
			// The full-size viewer opens only once the detail data has a picture URL.
			if (detailBean != null && detailBean.getActivityPicUrl() != null) {
				startActivity(new Intent(context, SeeImage.class).putExtra(
						"url_image", detailBean.getActivityPicUrl()));
				openActivityAnim();
			}
			break;
		case R.id.layout_back_title_right:
			if (detailBean != null) {
				// The share link is built from the campaign id plus the photo id, both taken from
				// the intent.
				String shareUrl = "http://www.foodsite.example/active/show/"
						+ campaignId + ".html?boxid=" + campaignPicId;
				// 初始化分享
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				oks.setNotification(R.drawable.icon_logo, "味他");
				// 分享的标题
				oks.setTitle(campaignName);
				// 标题的超链接
				oks.setTitleUrl(shareUrl);
				// 以对话框形式显示分享框
				oks.setDialogMode();

				// 分享的内容
				if (detailBean.getActivityPicIntroduction().length() >= 100) {
					oks.setText(detailBean.getActivityPicIntroduction()
							.subSequence(0, 100)
							+ "...");
				} else {
					oks.setText(detailBean.getActivityPicIntroduction());
				}

				// 分享的图片
				oks.setImageUrl(detailBean.getActivityPicUrl());
				// 自定义URL
				oks.setUrl(shareUrl);

				oks.setSite(campaignName);
				oks.setSiteUrl(shareUrl);
				// The customizer gets the same share object and link, so it can change content for
				// each platform before the dialog shows.
				oks.setShareContentCustomizeCallback(new CampaignPicShareCustomizer(CampaignPicDetails.this, oks, shareUrl));
				oks.show(CampaignPicDetails.this);
			}
			break;
		// Tapping the author's avatar or name opens that author's home by organizer ID.
		case R.id.campaignpicdetails_headview_icon:
		case R.id.campaignpicdetails_headview_tv_userName:
			if (detailBean != null) {
				FriendHomeLauncher.openFriendHome(
						context,
						detailBean.getActivityPicOrganizerID());
			}
			break;
		case R.id.campaignpicdetails_headview_tv_likeNum:
			Intent intent = new Intent(context, CampaignPicPraiseList.class);
			// CLEAR_TOP makes an existing likers screen already in the task come forward, closing
			// any screens above it, instead of stacking a second copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("campaignPicId", campaignPicId);
			startActivity(intent);
			openActivityAnim();
			break;
		case R.id.campaignpicdetails_headview_btn_like:
			// A non-null user ID counts as logged in. With no details loaded yet the tap is
			// ignored, and a user cannot like their own photo, which gets a toast instead.
			if (MyApplication.getLoginBean().getUserID() != null) {
				if (detailBean == null) {
					break;
				}
				if (MyApplication.getLoginBean().getUserID()
						.equals(detailBean.getActivityPicOrganizerID())) {
					ToastUtil.showToast(R.string.tips_Praies);
				} else {
					// The loading dialog is shown before the request is queued; the response and
					// error listeners both receive this activity.
					loading.show();
					CampaignPicPraiseRequest request = new CampaignPicPraiseRequest(
							CampaignPicDetails.this, UrlsConfig
									.URL_PUBLIC("praiseActivitypic.asp"),
							new CampaignPicPraiseResponseListener(CampaignPicDetails.this),
							new CampaignPicLoadingErrorListener(CampaignPicDetails.this));
					MyApplication.getRequestQueue().add(request);
				}
			} else {
				// When not logged in, a login dialog is shown with a dismiss callback tied to this
				// activity.
				new LoginDialog(context, new CampaignPicDialogDismissCallback(CampaignPicDetails.this))
					.show();
			}
			break;
		case R.id.campaignpicdetails_layout:
			// Tapping the comment bar opens the comment dialog with null for its first two
			// arguments when logged in, or the login dialog otherwise.
			if (MyApplication.getInstance().getLoginBean().getUserID() != null) {
				new CommentDialog(context, null, null,
						new CampaignPicDialogSubmitListener(CampaignPicDetails.this))
						.show();
			} else {
				new LoginDialog(context,
						new CampaignPicDialogCloseCallback(CampaignPicDetails.this))
						.show();
			}
			break;
		case R.id.campaignpicdetails_headview_btn_delete:
			// Deletion happens only through the confirm listener, after the user picks the second
			// button in this dialog.
			new HttpRetryDialog2(context, "删除提示", "确定要删除吗~", "不删啦", "删除",
					new CampaignPicDeleteConfirmListener(CampaignPicDetails.this)).show();
			break;
		}
	}

	/**
	 * replyToId and replyStr also go to the response listener, so the success handler knows what
	 * was posted; the request takes the text before the target id, the reverse of this method's
	 * parameter order.
	 */
	public final void publishComment(String replyToId, String replyStr) {
		loading.show();
		CampaignPicCommentRequest request = new CampaignPicCommentRequest(
				CampaignPicDetails.this, UrlsConfig
						.URL_PUBLIC("publishactivityPicComment.asp"),
				new CampaignPicCommentPostResponseListener(CampaignPicDetails.this,
						replyToId, replyStr), new CampaignPicCommentErrorListener(
						CampaignPicDetails.this), replyStr, replyToId);
		MyApplication.getRequestQueue().add(request);
	}

}
