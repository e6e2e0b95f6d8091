/*
 * Builds the profile tab: a header with the logged-in user's avatar, name, sex, job, home and
 * taste value, shortcut buttons to other screens, and a pager of four child fragments kept in step
 * with four radio buttons. onCreateView first draws the header from the cached login bean. Each
 * onResume then requests the user's info from UserApi, and HttpSucceed copies it into the login
 * bean, saves the profile and redraws the header. Radio clicks move the pager, and
 * MyInfoPageChangeListener checks the matching button when the page changes.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.MyOrder;
import com.selrirex.activity.MyTasteValue;
import com.selrirex.activity.SettingActivity;
import com.selrirex.activity.ShopCar;
import com.selrirex.activity.ThemGroups;
import com.selrirex.bean.UserInfoBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.UserApi;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UnderlinePageIndicator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class MyInfoFragment extends BaseFragment implements
		View.OnClickListener, HttpCallback {

	/**
	 * Package-visible so MyInfoPageChangeListener can check the button for the selected page;
	 * these four buttons match pager indices 0 to 3 in order.
	 */
	RadioButton menuButton;
	RadioButton worksButton;
	RadioButton collectButton;
	RadioButton eatListButton;
	private CircleImageView avatar;
	private ImageView sexIcon;
	private ImageView settingButton;
	private ViewPager pager;
	/**
	 * Initialized at the field, so it survives view recreation; onCreateView clears it before
	 * refilling.
	 */
	private List<Fragment> pages = new ArrayList<Fragment>();
	private UnderlinePageIndicator indicator;

	public MyInfoFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_main_myinfo, null, true);
		context = getActivity();
		settingButton = (ImageView) view
				.findViewById(R.id.layout_back_title_right);
		menuButton = (RadioButton) view.findViewById(R.id.main_myinfo_btn_menu);
		worksButton = (RadioButton) view
				.findViewById(R.id.main_myinfo_btn_works);
		eatListButton = (RadioButton) view
				.findViewById(R.id.main_myinfo_btn_eatList);
		collectButton = (RadioButton) view
				.findViewById(R.id.main_myinfo_btn_collect);
		sexIcon = (ImageView) view.findViewById(R.id.main_myinfo_pic_sex);
		avatar = (CircleImageView) view.findViewById(R.id.main_myinfo_icon);
		pager = (ViewPager) view.findViewById(R.id.id_stickynavlayout_viewpager);
		indicator = (UnderlinePageIndicator) view
				.findViewById(R.id.main_myinfo_Indicator);

		// The avatar is a square one fifth of the screen width, so a 1080-pixel-wide screen gives
		// 216 by 216.
		int i = ScreenUtils.getScreenWidth((Activity) context);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				i / 5, i / 5);
		avatar.setLayoutParams(layoutparams);
		settingButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		worksButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		eatListButton.setOnClickListener(this);
		view.findViewById(R.id.main_myinfo_btn_TasteValue)
				.setOnClickListener(this);
		view.findViewById(R.id.main_myinfo_btn_shopCar)
				.setOnClickListener(this);
		view.findViewById(R.id.main_myinfo_btn_myOrder)
				.setOnClickListener(this);
		view.findViewById(R.id.main_myinfo_btn_them).setOnClickListener(this);
		// Draws the header from the cached login bean right away, before the profile request made
		// in onResume returns.
		updateHeader();
		// Clearing first keeps the list at exactly four pages if the view is created again.
		pages.clear();
		pages.add(new MyMenuFragment());
		pages.add(new MyWorksFragment());
		pages.add(new MyCollectFragment());
		pages.add(new MyEatListFragment());
		TabFragmentAdapter tabfragmentadapter = new TabFragmentAdapter(
				getChildFragmentManager(), pages);
		pager.setAdapter(tabfragmentadapter);
		indicator.setViewPager(pager);
		indicator.setFades(false);
		// A limit of 3 with four pages keeps every child fragment alive, so switching tabs does
		// not rebuild a list.
		pager.setOffscreenPageLimit(3);
		indicator.setSelectedColor(context.getResources().getColor(
				R.color.tv_color_red));
		// Page changes are observed through the indicator, which was bound to the pager just
		// above.
		indicator.setOnPageChangeListener(new MyInfoPageChangeListener(this));
		return view;
	}

	public void onResume() {
		super.onResume();
		MyApplication.getPeopleApi();
		// Fetches fresh user info on every resume with this fragment as the callback; the result
		// arrives in HttpSucceed.
		UserApi.getUserInfo(MyApplication.getLoginBean().getUserID(),
				UserInfoBean.class, this);
	}

	/**
	 * Reads every header field from the login bean, so it must run after view is inflated and
	 * while getLoginBean() returns a bean. Sex type "1" picks the male icon and any other value
	 * the female one. A null or empty job, or a null or empty first home field, falls back to
	 * fixed placeholder text. A present first home field is shown as first field, slash, second
	 * field.
	 */
	private void updateHeader() {
		settingButton.setImageResource(R.drawable.icon_setting_gray);
		ImageLoader.getInstance().displayImage(
				MyApplication.getLoginBean().getUserImage(), avatar);
		((TextView) view.findViewById(R.id.main_myinfo_tv_TasteValue))
				.setText((new StringBuilder())
						.append(MyApplication.getLoginBean().getTasteValue())
						.append("\u5473\u503C").toString());
		if (MyApplication.getLoginBean().getSexType().equals("1"))
			sexIcon.setBackgroundResource(R.drawable.icon_sex_man);
		else
			sexIcon.setBackgroundResource(R.drawable.icon_sex_woman);
		String s = MyApplication.getLoginBean().getProfessional();
		if (s != null && !s.equals(""))
			((TextView) view.findViewById(R.id.main_myinfo_tv_Professional))
					.setText(s);
		else
			((TextView) view.findViewById(R.id.main_myinfo_tv_Professional))
					.setText("\u6682\u65E0");
		String s1 = MyApplication.getLoginBean().getNowHome0();
		if (s1 != null && !s1.equals(""))
			((TextView) view.findViewById(R.id.main_myinfo_tv_userAddress))
					.setText((new StringBuilder()).append(s1).append("/")
							.append(MyApplication.getLoginBean().getNowHome())
							.toString());
		else
			((TextView) view.findViewById(R.id.main_myinfo_tv_userAddress))
					.setText("\u6682\u65E0/\u6682\u65E0");
		((TextView) view.findViewById(R.id.layout_back_title_center))
				.setText(MyApplication.getLoginBean().getUserName());
	}

	/**
	 * The tab buttons select pager pages 0 to 3, and the other buttons open screens, most through
	 * the inherited Start_Activity. The shop car button instead uses an explicit intent with flag
	 * 67108864 plus the open animation.
	 */
	public void onClick(View view1) {
		switch (view1.getId()) {
		default:
			break;

		case R.id.main_myinfo_btn_menu:
			pager.setCurrentItem(0);
			break;

		case R.id.main_myinfo_btn_works:
			pager.setCurrentItem(1);
			break;

		case R.id.main_myinfo_btn_collect:
			pager.setCurrentItem(2);
			break;

		case R.id.main_myinfo_btn_eatList:
			pager.setCurrentItem(3);
			break;

		case R.id.main_myinfo_btn_TasteValue:
			Start_Activity(MyTasteValue.class);
			break;

		case R.id.main_myinfo_btn_shopCar:
			startActivity((new Intent(context, ShopCar.class)).addFlags(
					67108864));
			openActivityAnim();
			break;

		case R.id.main_myinfo_btn_myOrder:
			Start_Activity(MyOrder.class);
			break;

		case R.id.main_myinfo_btn_them:
			Start_Activity(ThemGroups.class);
			break;

		case R.id.layout_back_title_right:
			Start_Activity(SettingActivity.class);
			break;
		}
	}

	@Override
	public <T> void HttpSucceed(int what, String method, T t) {
		// Copies each Friend-prefixed field of the response into MyApplication.loginBean, calls
		// LoginPreferences.saveProfile, then redraws the header from the bean.
		UserInfoBean userInfo = (UserInfoBean) t;
		MyApplication.loginBean.setTasteValue(userInfo.getFriendTasteValue());
		MyApplication.loginBean.setUserImage(userInfo.getFriendIcon());
		MyApplication.loginBean.setUserName(userInfo.getFriendName());
		MyApplication.loginBean.setSexType(userInfo.getFriendSexType());
		MyApplication.loginBean.setProfessional(userInfo
				.getFriendProfessional());
		MyApplication.loginBean.setHome(userInfo.getFriendHome());
		MyApplication.loginBean.setHome0(userInfo.getFriendHome0());
		MyApplication.loginBean.setNowHome(userInfo.getFriendNowHome());
		MyApplication.loginBean.setNowHome0(userInfo.getFriendNowHome0());
		MyApplication.loginBean.setBirthday(userInfo.getFriendBirthday());
		LoginPreferences pref = new LoginPreferences(context);
		pref.saveProfile();
		updateHeader();
	}

	/**
	 * A failed fetch leaves the header as it was drawn from the cached bean.
	 */
	@Override
	public void HttpFail(int type) {

	}
}
