/*
 * Hosts a friend's home page made of three fragments in one container: 0 is the collection, 1 the
 * menu and 2 the works list, each built from the targetId intent extra. showFragment hides every
 * known fragment, then adds or shows the requested one in a single transaction, so only one is
 * visible. The fragments call back through FragmentCallback, either to switch tabs and scroll
 * (onclick) or to receive the icon and background bitmaps (VisibilityBar). The image loader loads
 * the icon from the peopleIcon extra, and its listener gets this activity.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.selrirex.fragment.FriendHomeCollect;
import com.selrirex.fragment.MenuFragment;
import com.selrirex.fragment.WorksFragment;
import com.selrirex.callback.FragmentCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class FriendHome extends FragmentActivity implements FragmentCallback{
	private Context context;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private	WorksFragment worksFragment;
	private	MenuFragment menuFragment;
	FriendHomeCollect collectFragment;
	Bitmap iconBitmap,backgroundBitmap;
	Handler handler = new HomeHandler(this);
	private String targetId,peopleIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendhome);
		initData(savedInstanceState);
	}
	
	public void initData(Bundle savedInstanceState){
		context = FriendHome.this;
		MobclickAgent.openActivityDurationTrack(false);
		targetId = getIntent().getStringExtra("targetId");
		peopleIcon = getIntent().getStringExtra("peopleIcon");
		fragmentManager = getSupportFragmentManager(); 
		// Fragments are looked up by the tags they were added with, so after the activity is
		// recreated the restored instances are reused instead of being added twice. Tab 0 is added
		// only when the collection fragment is missing.
		collectFragment = (FriendHomeCollect) fragmentManager.findFragmentByTag("homeCollect");
		worksFragment = (WorksFragment) fragmentManager.findFragmentByTag("homeWorks");
		menuFragment = (MenuFragment) fragmentManager.findFragmentByTag("homeMenu");
		if (collectFragment==null) {
			showFragment(0);
		}
		ImageLoader.getInstance().loadImage(peopleIcon, new HomeImageLoadListener(this));
	}

	/**
	 * 根据传入的tabIndex初始化相应的fragment
	 */
	private void showFragment(int tabIndex) {
		transaction = fragmentManager.beginTransaction();
		// 隐藏所有的Fragmet,以便全部重新初始化,避免重叠
		hideAllFragments(transaction);
		switch (tabIndex) {
		case 0:
			if (collectFragment == null) {
				collectFragment = (FriendHomeCollect) FriendHomeCollect.newInstance(targetId);
				transaction.add(R.id.friendhome_layout, collectFragment,"homeCollect");
			} else {
				transaction.show(collectFragment);
			}
			break;
		case 1:
			if (menuFragment == null) {
				menuFragment = (MenuFragment) MenuFragment.newInstance(targetId);
				transaction.add(R.id.friendhome_layout, menuFragment,"homeMenu");
			} else {
				transaction.show(menuFragment);
				// A fragment added in this call gets no bitmaps here; it receives them on a later
				// show of its tab or through VisibilityBar.
				menuFragment.setBitmaps(iconBitmap,backgroundBitmap);
			}
			break;
		case 2:
			if (worksFragment == null) {
				worksFragment = (WorksFragment) WorksFragment.newInstance(targetId);
				transaction.add(R.id.friendhome_layout, worksFragment,"homeWorks");
			} else {
				transaction.show(worksFragment);
				worksFragment.setBitmaps(iconBitmap,backgroundBitmap);
			}
			break;

		default:
			break;
		}
		transaction.commit();
	}
	
	 /** 
     * 隐藏所有的Fragment,避免fragment混乱 
     */  
    private void hideAllFragments(FragmentTransaction transaction) { 
        if (collectFragment != null) {  
        	transaction.hide(collectFragment);  
        }  
        if (menuFragment != null) {  
        	transaction.hide(menuFragment);  
        }  
        if (worksFragment != null) {  
            transaction.hide(worksFragment);  
        }
    } 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			((Activity) context).setResult(0);
			finish();
			overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
			flag = false;
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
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
	public void onclick(int flag,int index) {
		// flag picks the tab; index goes to that tab's setSelectionFromTop after the tab has been
		// shown.
		showFragment(flag);
		if (flag==0) {
			collectFragment.setSelectionFromTop(index);
		}else if (flag==1) {
			menuFragment.setSelectionFromTop(index);
		}else if (flag==2) {
			worksFragment.setSelectionFromTop(index);
		}
	}

	@Override
	public void VisibilityBar(int index) {
		// Only the icon bitmap is tested; the background bitmap is passed as it is and may be
		// null.
		if (index==1 && iconBitmap!=null) {
			menuFragment.setBitmaps(iconBitmap,backgroundBitmap);
		}else if (index==2 && iconBitmap!=null) {
			worksFragment.setBitmaps(iconBitmap,backgroundBitmap);
		}
		
	}
}
