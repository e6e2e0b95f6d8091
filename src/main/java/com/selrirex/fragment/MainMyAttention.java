/*
 * Shows one of three child fragments (my attention, my fans, blacklist) in a single container,
 * switching by hiding every child that exists and then showing or adding the chosen one in one
 * transaction. initView runs during onCreateView, reuses children the FragmentManager still holds
 * by tag, and adds the first tab only when none is found. Button taps and the FragmentCallback
 * onclick both go through switchTab, and onclick then passes its type to the child now shown.
 * VisibilityBar lets children toggle the shared progress bar.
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

/**
 * 我的Fragment
 */
public class MainMyAttention extends BaseFragment implements View.OnClickListener,FragmentCallback{
	public static MainMyAttention instance = null;
	private FragmentManager fragmentManager;
	private MyAttentionFragment myAttentionFragment;
	private MyFansFragment myFansFragment;
	private BlackListFragment blackListFragment;
	private ProgressBar progressBar;
	/** 用来管理fragment */
	private FragmentTransaction transaction;

	/** 获取当前FRagment的实例 */
	public static MainMyAttention getInstance() {
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException at attach if the host activity does not implement
		// MenuToggleListener.
		openMenuListener = (MenuToggleListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment holds no reference to the activity it has left.
		openMenuListener = null;
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout root's params are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.fragment_mainmyattention, null);
		initView();
		initTilte(rootView, "他们");
		return rootView;
	}

	public void initView() {
		context = this.getActivity();
		// Set here, so getInstance returns null until the first view has been created.
		instance = this;
		fragmentManager=this.getActivity().getSupportFragmentManager();
		progressBar=(ProgressBar) rootView.findViewById(R.id.fragment_centre_bar);
		// A lookup by tag finds a child the manager kept, for example after the activity is
		// recreated; MyFansFragment is added without a tag, so it is never found this way.
		myAttentionFragment=(MyAttentionFragment) fragmentManager.findFragmentByTag("myAttention");
		blackListFragment=(BlackListFragment) fragmentManager.findFragmentByTag("blackList");
		
		blackListFragment=(BlackListFragment) fragmentManager.findFragmentByTag("blackList");
		//设置默认显示
		if(myAttentionFragment==null){
			// On first creation no tagged child exists, so tab 0 is added; after a restore it
			// exists and is not added a second time.
			switchTab(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mainattention_btn_myattention:
			switchTab(0);
			break;
		case R.id.mainattention_btn_myfans:
			switchTab(1);
			break;
		}
	}

	/**
	 * 切换导航tab
	 * @param type
	 */
	private void switchTab(int type) {
		// A new transaction is needed for each switch, because a committed transaction cannot be
		// reused.
		transaction=fragmentManager.beginTransaction();
		// Hiding everything first leaves only the chosen child visible. For a type other than 0 to
		// 2, all are hidden and nothing is shown.
		hideAllFragments(transaction);
		switch (type) {
		case 0:
			if(myAttentionFragment==null){
				myAttentionFragment=new MyAttentionFragment();
				// The tag lets initView find this child again.
				transaction.add(R.id.mainattention_fragment, myAttentionFragment, "myAttention");
			}else{
				transaction.show(myAttentionFragment);
			}
			break;
		case 1:
			if(myFansFragment==null){
				myFansFragment=new MyFansFragment();
				transaction.add(R.id.mainattention_fragment, myFansFragment);
			}else{
				transaction.show(myFansFragment);
			}
			break;
		case 2:
			if(blackListFragment==null){
				blackListFragment=new BlackListFragment();
				transaction.add(R.id.mainattention_fragment, blackListFragment);
			}else{
				transaction.show(blackListFragment);
			}
			break;
		}
		transaction.commit();
	}
	/**
	 * 隐藏所有前fragment
	 * @param transaction
	 */
	private void hideAllFragments(FragmentTransaction transaction){
		if(myAttentionFragment!=null){
			transaction.hide(myAttentionFragment);
		}
		if(myFansFragment!=null){
			transaction.hide(myFansFragment);
		}
		if(blackListFragment!=null){
			transaction.hide(blackListFragment);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Analytics page timing starts on resume and is ended in onPause under the same name.
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onclick(int position,int type) {
		// Switching first makes sure the target child exists before handleClick runs. For position
		// 1 on first use, MyFansFragment is created, then it receives the click.
		switchTab(position);
		if(position==0){
			myAttentionFragment.handleClick(type);
		}else if(position==1){
			myFansFragment.handleClick(type);
		}else if(position==2){
			blackListFragment.handleClick(type);
		}
	}


	@Override
	public void VisibilityBar(int type){
		// Type 0 hides the bar without keeping its space; any other value shows it.
		if(type==0){
			progressBar.setVisibility(View.GONE);
		}else{
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
