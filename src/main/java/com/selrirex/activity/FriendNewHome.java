/*
 * Shows another user's profile, the user being given by the "targetId" intent extra. The header
 * holds the avatar, profession, home, taste value, sex and a follow button; below it, a pager
 * holds three fragments (activity, following, fans), switched by the radio tabs and the underline
 * indicator. The profile load fills userInfo, which later decides whether private messages are
 * allowed and sets the block flag for the menu. Follow, block and report are requests tagged 1, 2
 * and 3, and HttpSucceed updates userInfo and the button from each reply instead of reloading the
 * profile.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.net.HttpHelper;
import com.selrirex.net.LabApi;
import com.selrirex.net.MessageApi;
import com.selrirex.net.UserApi;
import com.selrirex.bean.UserInfoBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.dialog.MenuCommentDialog;
import com.selrirex.fragment.FriendAttentionFragment;
import com.selrirex.fragment.FriendDynamicFragment;
import com.selrirex.fragment.FriendFansFragment;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UnderlinePageIndicator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendNewHome extends BaseFragmentAactivity implements View.OnClickListener, HttpCallback {

	private Context activityContext;
	private UnderlinePageIndicator pageIndicator;

	private List<Fragment> fragments;
	private CircleImageView iconView;
	private ViewPager viewPager;
	private String targetId;
	private Button attentionButton;
	private ImageView sexIcon, titleRightIcon, titleRightTwoIcon;
	/**
	 * Null until the profile load succeeds. The follow and block replies change its flags in
	 * place, so later clicks see the new state.
	 */
	private UserInfoBean userInfo;

	RadioButton dynamicTab, attentionTab, fansTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_newhome);
		getWindow().setBackgroundDrawable(null);
		activityContext = this;
		targetId = getIntent().getStringExtra("targetId");
		sexIcon = (ImageView) findViewById(R.id.friend_newHome_pic_sex);
		iconView = (CircleImageView) findViewById(R.id.friend_newHome_icon);
		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		pageIndicator = (UnderlinePageIndicator) findViewById(R.id.friend_newHome_Indicator);
		titleRightIcon = (ImageView) findViewById(R.id.layout_back_title_right);
		titleRightTwoIcon = (ImageView) findViewById(R.id.layout_back_title_right_two);
		attentionButton = (Button) findViewById(R.id.friend_btn_isAttention);
		dynamicTab = (RadioButton) findViewById(R.id.friend_newHome_btn_dynamic);
		attentionTab = (RadioButton) findViewById(R.id.friend_newHome_btn_attention);
		fansTab = (RadioButton) findViewById(R.id.friend_newHome_btn_fans);

		// The avatar is a square one fifth of the screen width wide, for example 216 by 216 pixels
		// on a 1080-pixel-wide screen.
		int screenWidth = ScreenUtils.getScreenWidth((Activity) activityContext);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
		iconView.setLayoutParams(lp);

		loading = new LoadingDialog(activityContext);
		titleRightTwoIcon.setImageResource(R.drawable.icon_letter_more);
		titleRightIcon.setImageResource(R.drawable.icon_letter_gray);
		titleRightIcon.setOnClickListener(this);
		titleRightTwoIcon.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		dynamicTab.setOnClickListener(this);
		attentionTab.setOnClickListener(this);
		fansTab.setOnClickListener(this);

		// The pager setup below does not use the profile reply.
		loadUserInfo();

		fragments = new ArrayList<Fragment>();
		fragments.add(FriendDynamicFragment.newInstance(targetId));
		fragments.add(FriendAttentionFragment.newInstance(targetId));
		fragments.add(FriendFansFragment.newInstance(targetId));
		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setFades(false);
		// A limit of 3 keeps all three pages alive, since at most two are ever off screen.
		viewPager.setOffscreenPageLimit(3);
		pageIndicator.setSelectedColor(activityContext.getResources().getColor(R.color.tv_color_red));
		pageIndicator.setOnPageChangeListener(new HomeTabPageListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right:
			// Messaging is allowed only after the profile has loaded and shows that the current
			// user follows this one; otherwise only a hint is shown.
			if (userInfo != null && userInfo.getIsAttention().equals("1")) {
				Intent intent = new Intent(activityContext, LeteerActivity.class);
				intent.putExtra("targetId", targetId);
				intent.putExtra("targetName", userInfo.getFriendName());
				intent.putExtra("targetIcon", userInfo.getFriendIcon());
				// If a message activity is already in the task, the activities above it are
				// closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				openActivityAnim();
			} else {
				Toast_Show(activityContext, "关注了别人才能发私信哟~");
			}

			break;
		case R.id.layout_back_title_right_two:
			if (MyApplication.getLoginBean().getUserID() == null) {
				new LoginDialog(activityContext, new FriendNewHomeCancelListener(this)).show();
			} else {
				if (MyApplication.getLoginBean().getUserID().equals(targetId)) {
					ToastUtil.showToast("不能对自己进行操作");
				} else {
					// The menu gets true only when the profile says the user is already blocked; a
					// missing profile or flag counts as not blocked.
					boolean block = false;
					if (userInfo != null && userInfo.getIsBlocked() != null) {
						if (userInfo.getIsBlocked().equals("1")) {
							block = true;
						}
					}
					MenuCommentDialog menuDialog = new MenuCommentDialog(activityContext, block, "举报", new FriendNewHomeTabListener(this));
					menuDialog.show();
				}
			}
			break;
		case R.id.friend_btn_isAttention:// 关注
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(activityContext, new FriendNewHomeDismissListener(this)).show();
			} else {
				if (MyApplication.getLoginBean().getUserID().equals(targetId)) {
					ToastUtil.showToast(R.string.tips_Attention);
				} else {
					// The same request both follows and unfollows; the reply's attentionState says
					// which happened.
					loading.show();
					MyApplication.getPeopleApi();
					Map<String, String> params = new HashMap<String, String>();
					params.put("attentionUserId", targetId);
					HttpHelper.sendPostWithParams("attentionUser.asp", 1, this, params);
				}
			}
			break;
		case R.id.friend_newHome_btn_dynamic:// 动态
			// Tab positions 0, 1 and 2 match the order in which the fragments were added in
			// onCreate.
			viewPager.setCurrentItem(0);
			break;
		case R.id.friend_newHome_btn_attention:// 关注
			viewPager.setCurrentItem(1);
			break;
		case R.id.friend_newHome_btn_fans:// 粉丝
			viewPager.setCurrentItem(2);
			break;
		}
	}

	public final void loadUserInfo() {
		MyApplication.getPeopleApi();
		// UserInfoBean.class is passed so that the reply data can be cast to UserInfoBean in
		// HttpSucceed.
		UserApi.getUserInfo(targetId, UserInfoBean.class, this);
	}

	public final void blockUser() {
		loading.show();
		MyApplication.getMessageApi();
		// The first argument, 2, is the tag that HttpSucceed and HttpFail branch on for the block
		// reply.
		MessageApi.shieldUser(2, targetId, this);
	}

	public final void reportUser() {
		loading.show();
		MyApplication.getLabApi();
		// Tagged 3. The target id is passed twice, with "user" as the kind and an empty string as
		// the last text argument.
		LabApi.reportLab(3, targetId, "user", targetId, "", this);
	}

	@Override
	public <T> void HttpSucceed(int id, String response, T data) {
		switch (id) {
		case 0:
			userInfo = (UserInfoBean) data;
			// The profile load never shows the loading dialog, so this branch does not dismiss it.
			initBackTitle(userInfo.getFriendName());
			ImageLoader.getInstance().displayImage(userInfo.getFriendIcon(), iconView);
			// An empty profession shows a placeholder. An empty home shows a placeholder pair;
			// otherwise the two home fields are joined with a slash.
			if (userInfo.getFriendProfessional().equals("")) {
				((TextView) findViewById(R.id.friend_tv_Professional)).setText("暂无");
			} else {
				((TextView) findViewById(R.id.friend_tv_Professional)).setText(userInfo.getFriendProfessional());
			}
			if (userInfo.getFriendHome().equals("")) {
				((TextView) findViewById(R.id.friend_tv_userAddress)).setText("暂无/暂无");
			} else {
				((TextView) findViewById(R.id.friend_tv_userAddress)).setText(userInfo.getFriendHome0() + "/" + userInfo.getFriendHome());
			}

			((TextView) findViewById(R.id.friend_tv_TasteValue)).setText(userInfo.getFriendTasteValue() + "味值");
			Drawable drawable;
			// The button has three states: not following (red, add icon), mutual follow when
			// tooAttention is "1", and following only. tooAttention is checked only when
			// isAttention is not "0".
			if (userInfo.getIsAttention().equals("0")) {
				attentionButton.setText("关注");
				attentionButton.setTextColor(activityContext.getResources().getColor(R.color.tv_color_red));
				attentionButton.setBackgroundResource(R.drawable.item_red_circular);
				drawable = activityContext.getResources().getDrawable(R.drawable.icon_friend_add_no);
				attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			} else if (userInfo.getTooAttention().equals("1")) {// 互相关注
				attentionButton.setText("食友");
				attentionButton.setTextColor(activityContext.getResources().getColor(R.color.gray_666));
				attentionButton.setBackgroundResource(R.drawable.item_gray_circular);
				drawable = activityContext.getResources().getDrawable(R.drawable.icon_friend_add_yes);
				attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			} else {// 仅自己关注
				attentionButton.setText("已关注");
				attentionButton.setTextColor(activityContext.getResources().getColor(R.color.gray_666));
				attentionButton.setBackgroundResource(R.drawable.item_gray_circular);
				drawable = activityContext.getResources().getDrawable(R.drawable.icon_friend_add_ok);
				attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			// Any value other than "1", including an unexpected one, gets the woman icon.
			if (userInfo.getFriendSexType().equals("1")) {
				sexIcon.setBackgroundResource(R.drawable.icon_sex_man);
			} else {
				sexIcon.setBackgroundResource(R.drawable.icon_sex_woman);
			}
			break;
		case 1:
			try {
				JSONObject dataObj = new JSONObject((String) response);
				String state = dataObj.getString("attentionState");
				// Any state other than "cancel" counts as a new follow. userInfo is updated so
				// that the message check in onClick agrees with the button.
				if (state.equals("cancel")) {
					ToastUtil.showToast("取消关注成功！");
					userInfo.setIsAttention("0");
					attentionButton.setText("关注");
					attentionButton.setTextColor(getResources().getColor(R.color.tv_color_red));
					attentionButton.setBackgroundResource(R.drawable.item_red_circular);
					Drawable drawable1 = getResources().getDrawable(R.drawable.icon_friend_add_no);
					attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
				} else {
					ToastUtil.showToast("关注成功！");
					userInfo.setIsAttention("1");
					if (userInfo.getTooAttention().equals("1")) {// 互相关注
						attentionButton.setText("食友");
						drawable = getResources().getDrawable(R.drawable.icon_friend_add_yes);
						attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					} else {
						attentionButton.setText("已关注");
						drawable = getResources().getDrawable(R.drawable.icon_friend_add_ok);
						attentionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					}
					attentionButton.setTextColor(getResources().getColor(R.color.gray_666));
					attentionButton.setBackgroundResource(R.drawable.item_gray_circular);
				}
			} catch (Exception e) {
			}
			// Errors in the reply are swallowed above, so the loading dialog is dismissed in every
			// outcome.
			loading.dismiss();
			break;
		case 2:
			try {
				JSONObject dataObj = new JSONObject((String) response);
				// A shieldState of "ok" marks the user as blocked; any other value counts as an
				// unblock, and the menu's block flag shows this the next time it opens.
				if (dataObj.getString("shieldState").equals("ok")) {
					if (userInfo != null) userInfo.setIsBlocked("1");
					ToastUtil.showToast(R.string.tips_BlackList_addSucc);
				} else {
					if (userInfo != null) userInfo.setIsBlocked("0");
					ToastUtil.showToast("取消屏蔽该用户成功！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			loading.dismiss();
			break;
		case 3:
			ToastUtil.showToast(R.string.tips_Report_Succ);
			loading.dismiss();
			break;
		}

	}

	@Override
	public void HttpFail(int id) {
		switch (id) {
		case 0:
			// Only the profile load offers a retry. The other requests showed the loading dialog,
			// so on failure they just dismiss it.
			new HttpRetryDialog(activityContext, new FriendNewHomeRefreshListener(this)).show();
			break;
		case 1:
		case 2:
		case 3:
			loading.dismiss();
			break;
		}
	}

}
