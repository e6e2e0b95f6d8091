/*
 * Hosts three message tabs (the comment, letter and notification fragments) in one container and
 * shows one at a time by hiding the others rather than replacing them. Each child is added with a
 * tag in the activity's fragment manager, so after recreation initView finds existing instances by
 * tag instead of adding duplicates. As a FragmentCallback, it lets children switch tabs with a
 * scroll offset and toggle the shared progress bar. The static instance exposes this fragment once
 * its view has been created.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selrirex.callback.FragmentCallback;
import com.selrirex.callback.MenuToggleListener;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class MainMessage extends BaseFragment implements View.OnClickListener, FragmentCallback {

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	private LetterFragment letterFragment;
	private CommentFragment commentFragment;
	private NotificationFragment notificationFragment;
	/**
	 * Set in initView, so getInstance returns null until this fragment's view has been created.
	 */
	public static MainMessage instance = null;
	private View rootView;
	private ProgressBar progressBar;

	public static MainMessage getInstance() {
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host activity implements MenuToggleListener.
		openMenuListener = (MenuToggleListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		openMenuListener = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mainmessage, null);

		initView();
		initTilte(rootView, "通知");
		return rootView;
	}

	public void initView() {
		context = getActivity();
		instance = this;

		// Uses the activity's manager, not the child manager, so the tags below are looked up
		// across the whole activity.
		fragmentManager = getActivity().getSupportFragmentManager();
		progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_centre_bar);
		letterFragment = (LetterFragment) fragmentManager
				.findFragmentByTag("messageLeteer");
		commentFragment = (CommentFragment) fragmentManager
				.findFragmentByTag("messageComment");
		notificationFragment = (NotificationFragment) fragmentManager
				.findFragmentByTag("messageNotification");
		// The comment tab is shown only when no letter fragment is found by tag. Restored
		// fragments keep the hidden state the manager saved for them.
		if (letterFragment == null) {
			showTab(0);
		}
	}

	@Override
	public void onClick(View v) {
		// Button to tab mapping: comment is 0, letter is 1, notification is 2.
		switch (v.getId()) {
			case R.id.message_btn_comment :
				showTab(0);
				break;
			case R.id.message_btn_leteer :
				showTab(1);
				break;
			case R.id.message_btn_notification :
				showTab(2);
				break;

		}
	}

	/**
	 * 显示某一个Fragment
	 */
	private void showTab(int flag) {

		// Every existing child is hidden first; then the chosen one is either created and added
		// with its tag, or shown. A flag outside 0 to 2 only hides. The commit is applied later,
		// not immediately.
		fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		switch (flag) {
			case 0 :
				if (commentFragment == null) {
					commentFragment = new CommentFragment();
					fragmentTransaction.add(R.id.mainmessage_fragment, commentFragment,
							"messageComment");
				} else {
					fragmentTransaction.show(commentFragment);
				}

				break;
			case 1 :
				if (letterFragment == null) {
					letterFragment = new LetterFragment();
					fragmentTransaction
							.add(R.id.mainmessage_fragment, letterFragment, "messageLeteer");
				} else {
					fragmentTransaction.show(letterFragment);
				}

				break;
			case 2 :
				if (notificationFragment == null) {
					notificationFragment = new NotificationFragment();
					fragmentTransaction.add(R.id.mainmessage_fragment, notificationFragment,
							"messageNotification");
				} else {
					fragmentTransaction.show(notificationFragment);
				}
				break;
		}
		fragmentTransaction.commit();
	}

	/**
	 * 隐藏所有Fragment
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (letterFragment != null) {
			fragmentTransaction.hide(letterFragment);
		}
		if (commentFragment != null) {
			fragmentTransaction.hide(commentFragment);
		}
		if (notificationFragment != null) {
			fragmentTransaction.hide(notificationFragment);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainMessage");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainMessage");
	}

	@Override
	public void onclick(int type, int scrollY) {
		// Switches to the tab first, then scrolls that tab's list by the offset the sender
		// computed.
		showTab(type);
		if (type == 0) {
			commentFragment.setSelectionFromTop(scrollY);
		} else if (type == 1) {
			letterFragment.setSelectionFromTop(scrollY);
		} else if (type == 2) {
			notificationFragment.setSelectionFromTop(scrollY);
		}

	}

	@Override
	public void VisibilityBar(int bar) {
		// 0 hides the bar with GONE; any other value shows it.
		if (bar == 0) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
