/*
 * Shows another user's collected items in a pull-to-refresh list. The list header holds that
 * user's avatar, a blurred background, follow and letter buttons, and three tab buttons. The user
 * id comes from the arguments set by newInstance, and the host activity must implement
 * FragmentCallback because onAttach casts it. Pull-to-refresh resets page to 1 and load-more
 * raises it before getData queues a request on the application's shared queue, with separate
 * listener objects receiving the reply or error. Tab buttons send a tab index and a scroll offset
 * to the host, which can align this list through setSelectionFromTop.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.FriendCollectAdapter;
import com.selrirex.activity.LeteerActivity;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.FriendCollectBean;
import com.selrirex.bean.FriendCollectListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.callback.FragmentCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtil;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class FriendHomeCollect extends BaseFragment implements View.OnClickListener {
	public String targetId;
	/**
	 * Page number for the collect request: set to 1 on refresh, raised by one on each load-more.
	 */
	int page = 1;
	PullableListView listView;
	PullToRefreshLayout refreshLayout;
	ArrayList<FriendCollectListBean> friendCollectList;
	private View headView;
	ProgressBar progressBar;
	private FragmentCallback tabCallback;
	Button collectButton;
	private int screenWidth;
	TextView letterText, attentionText, noDataText;
	CircleImageView avatarImage;
	private RelativeLayout fuzzyLayout;
	ImageView fuzzy_image, fuzzy_sex;
	/**
	 * Compared with the collect button's on-screen y in onClick. It is 0 unless other code sets
	 * it.
	 */
	int scrollY = 0;
	FriendCollectAdapter collectAdapter;

	FriendCollectBean collectBean;

	/**
	 * initView reads targetId from these arguments, so the fragment must be built here rather than
	 * with a bare constructor.
	 */
	public static Fragment newInstance(String targetId) {
		FriendHomeCollect newFragment = new FriendHomeCollect();
		Bundle bundle = new Bundle();
		bundle.putString("targetId", targetId);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		view = inflater.inflate(R.layout.fragment_friendhomecollect, container, false);
		initView();
		initImageTitle();

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement FragmentCallback.
		tabCallback = (FragmentCallback) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; onClick checks it for null before each callback.
		tabCallback = null;
	}

	public void initView() {
		context = getActivity();
		progressBar = (ProgressBar) view.findViewById(R.id.fragment_friend_centre_bar);
		listView = (PullableListView) view.findViewById(R.id.myrefresh_listview);
		// The header is inflated without a parent and added to the list, so it scrolls with the
		// rows.
		headView = LayoutInflater.from(context).inflate(R.layout.friendhome_collect_headview, null);
		noDataText = (TextView) headView.findViewById(R.id.layout_list_nodata_tv);
		letterText = (TextView) headView.findViewById(R.id.layout_fuzzy_friend_letter);
		attentionText = (TextView) headView.findViewById(R.id.layout_fuzzy_friend_Attention);
		letterText.setOnClickListener(this);
		attentionText.setOnClickListener(this);
		headView.findViewById(R.id.friendheadbiew_btn_menu).setOnClickListener(this);
		headView.findViewById(R.id.friendheadbiew_btn_works).setOnClickListener(this);
		collectButton = (Button) headView.findViewById(R.id.friendheadbiew_btn_collect);
		collectButton.setOnClickListener(this);
		fuzzyLayout = (RelativeLayout) headView.findViewById(R.id.layout_fuzzy);
		screenWidth = ScreenUtil.getScreenWidth((Activity) context);
		collectBean = new FriendCollectBean();
		// The blurred header block is as wide as the screen and three quarters as tall, with
		// integer division first: 1080 / 4 = 270, times 3 = 810 px.
		LinearLayout.LayoutParams relyLayoutParams = new LinearLayout.LayoutParams(screenWidth,
				screenWidth / 4 * 3);
		fuzzyLayout.setLayoutParams(relyLayoutParams);
		// Added before any adapter is set, which older ListView versions require for header views.
		listView.addHeaderView(headView);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.myrefresh_view);
		refreshLayout.setOnRefreshListener(new PageRefreshListener());
		listView.setOnLoadListener(new LoadMoreListener());
		friendCollectList = new ArrayList<FriendCollectListBean>();
		loading = new LoadingDialog(context);
		view.findViewById(R.id.fragment_friend_left_btn).setOnClickListener(this);
		listView.setOnItemClickListener(new ItemClickListener(this));
		targetId = getArguments().getString("targetId");
		// Only the logged-in user viewing their own page gets a partly colored, clickable
		// empty-list text. A null user id or another user's id gets the plain text.
		if (MyApplication.getInstance().getLoginBean().getUserID() != null) {
			if (MyApplication.getInstance().getLoginBean().getUserID().equals(targetId)) {
				SpannableStringBuilder stylesb = new SpannableStringBuilder("去看看他们都吃什么吧~");
				// The span runs from index 6 up to, but not including, 9, so three characters are
				// colored.
				stylesb.setSpan(
						new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 6, 9,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				noDataText.setText(stylesb);
				noDataText.setOnClickListener(this);
			} else {
				noDataText.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
			}
		} else {
			noDataText.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
		}
	}

	/**
	 * Must run after initView, which sets headView and screenWidth. On a 1080 px screen the avatar
	 * is 270 px square with a 154 px top margin. The sex icon is 72 px square, placed at left 98 *
	 * 6 = 588 px and top 19 * 19 = 361 px.
	 */
	public void initImageTitle() {
		fuzzy_image = (ImageView) headView.findViewById(R.id.layout_fuzzy_image);
		fuzzy_sex = (ImageView) headView.findViewById(R.id.layout_fuzzy_sex);
		avatarImage = (CircleImageView) headView.findViewById(R.id.layout_fuzzy_icon);
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 4,
				screenWidth / 4);
		imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		imageLayoutParams.topMargin = screenWidth / 7;
		avatarImage.setLayoutParams(imageLayoutParams);
		RelativeLayout.LayoutParams layoutParamssex = new RelativeLayout.LayoutParams(screenWidth / 15,
				screenWidth / 15);
		layoutParamssex.setMargins(screenWidth / 11 * 6, screenWidth / 56 * 19, 0, 0);
		fuzzy_sex.setLayoutParams(layoutParamssex);

	}

	/**
	 * Shows the progress bar and queues one collect request. The reply goes to
	 * CollectDataSuccessListener or CollectDataErrorListener.
	 */
	public void getData() {
		progressBar.setVisibility(View.VISIBLE);
		CollectDataRequest collectDataRequest = new CollectDataRequest(this, 1,
				UrlsConfig.URL_PUBLIC("getTargetCollect.asp"), new CollectDataSuccessListener(this),
				new CollectDataErrorListener(this));
		MyApplication.getInstance().getRequestQueue().add(collectDataRequest);
	}

	@Override
	public void onClick(View v) {
		// The collect button's screen position is read on every click, even for buttons that do
		// not use it. The offset sent to the host is scrollY minus that y: scrollY 600 and y 400
		// give 200.
		int[] location = new int[2];
		collectButton.getLocationOnScreen(location);

		switch (v.getId()) {
		// Tab indexes sent to the host: menu is 1, works is 2, collect is 0.
		case R.id.friendheadbiew_btn_menu :
			if (tabCallback != null) {
				tabCallback.onclick(1, scrollY - location[1]);
			}
			break;
		case R.id.friendheadbiew_btn_works :
			if (tabCallback != null) {
				tabCallback.onclick(2, scrollY - location[1]);
			}
			break;
		case R.id.friendheadbiew_btn_collect :
			if (tabCallback != null) {
				tabCallback.onclick(0, scrollY - location[1]);
			}
			break;

		case R.id.layout_fuzzy_friend_letter :
			// An attention flag of "1" allows opening the letter screen; otherwise only a toast is
			// shown.
			if (collectBean.getIsAttention().equals("1")) {
				Intent intent = new Intent(getActivity(), com.selrirex.activity.LeteerActivity.class);
				intent.putExtra("targetId", targetId);
				intent.putExtra("targetName", collectBean.getTargetName());
				intent.putExtra("targetIcon", collectBean.getTargetIcon());
				// With CLEAR_TOP, Android removes any activities above an existing LeteerActivity
				// in the task and brings that one forward instead of stacking another.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				openActivityAnim();
			} else {
				Toast_Show(context, "关注了别人才能发私信哟~");
			}
			break;
		case R.id.layout_fuzzy_friend_Attention :
			// Without a logged-in user, a login dialog is shown instead of the attention request.
			if (MyApplication.getInstance().getLoginBean().getUserID() == null) {

				new LoginDialog(context, new LoginPromptCallback(this)).show();
			} else {
				if (collectBean.getIsAttention().equals("1")) {
					pushAttention();
				} else {
					pushAttention();
				}
			}
			break;

		// Result code 0 equals Activity.RESULT_CANCELED. The host activity is then finished, and
		// its exit transition is set right after.
		case R.id.fragment_friend_left_btn :
			((Activity) context).setResult(0);
			((Activity) context).finish();
			closeActivityAnim();
			break;

		}
	}

	public void pushAttention() {
		loading.show();
		AttentionRequest attentionRequest = new AttentionRequest(this, 1,
				UrlsConfig.URL_PUBLIC("attentionUser.asp"), new AttentionSuccessListener(this),
				new AttentionErrorListener(this));
		MyApplication.getInstance().getRequestQueue().add(attentionRequest);

	}

	/**
	 * When no blurred bitmap is given, the avatar bitmap is also used as the background.
	 */
	public void setFuzzyImage(Bitmap bitmapIcon, Bitmap bitmapFuzzy) {
		avatarImage.setImageBitmap(bitmapIcon);
		if (bitmapFuzzy != null) {
			fuzzy_image.setImageBitmap(bitmapFuzzy);
		} else {
			fuzzy_image.setImageBitmap(bitmapIcon);
		}

	}

	private class PageRefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			page = 1;
			getData();
		}

	}

	private class LoadMoreListener implements PullableListView.OnLoadListener {
		@Override
		public void loadMore() {
			page++;
			getData();
		}

	}

	@Override
	public void openActivityAnim() {
		getActivity()
				.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
						R.anim.umeng_fb_slide_out_from_left);
	}

	@Override
	public void closeActivityAnim() {
		getActivity().overridePendingTransition(R.anim.umeng_fb_slide_in_from_left,
				R.anim.umeng_fb_slide_out_from_right);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng page statistics: this onPageStart is paired with the onPageEnd in onPause under
		// the same name.
		MobclickAgent.onPageStart("FriendHomeCollect");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FriendHomeCollect");
	}

	public void setSelectionFromTop(int top) {
		if (listView != null) {

			// Puts row 0, the header, at -top px from the list's top, so a positive top scrolls
			// the header up by that many pixels. The null check covers calls made before the view
			// exists.
			listView.setSelectionFromTop(0, -top);
		}
	}

	public void getLocation() {

		// Posting defers LocationRunnable on the UI thread until work already queued, such as a
		// pending layout, has run.
		collectButton.post(new LocationRunnable(this));

	}

}
