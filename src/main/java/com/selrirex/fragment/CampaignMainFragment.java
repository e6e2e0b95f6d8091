/*
 * Holds the online and offline campaign lists as child fragments in one container. Tab taps hide
 * both and then show or add one. It also manages the arc menu and a city button. The city comes
 * from the first location fix or from the city picker's result. Each new name is cleaned and
 * written to the button, then passed to the offline fragment through setCity.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selrirex.activity.CityActivity;
import com.selrirex.cityutils.CityNameCleaner;
import com.selrirex.utils.ArcMenu;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public final class CampaignMainFragment extends BaseFragment implements View.OnClickListener {
    private TextView cityButton;
    private ArcMenu arcMenu;
    private RadioButton onlineButton, offlineButton;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private OnlineCampaignFragment onlineFragment;
    private OfflineCampaignFragment offlineFragment;

    /**
     * Default shown until a location fix or a city pick replaces it; it seeds the offline
     * fragment's arguments when that tab is first created.
     */
    private String cityName = "北京";

    // 定位客户端
    private LocationClient locationClient = null;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_campaign, null, false);
        context = getActivity();

        cityButton = (TextView) view.findViewById(R.id.main_campaign_btn_right);
        onlineButton = (RadioButton) view.findViewById(R.id.main_campaign_btn_online);
        offlineButton = (RadioButton) view.findViewById(R.id.main_campaign_btn_offline);
        arcMenu = (ArcMenu) view.findViewById(R.id.main_campaign_arcMenu);

        // Children are found by tag first, so fragments the manager already holds are reused
        // instead of being added twice.
        fragmentManager = getActivity().getSupportFragmentManager();
        onlineFragment = (OnlineCampaignFragment) fragmentManager.findFragmentByTag("campaignOnLine");
        offlineFragment = (OfflineCampaignFragment) fragmentManager.findFragmentByTag("campaignOffLine");

        //初始化显示界面
        switchTab(0);

        cityButton.setOnClickListener(CampaignMainFragment.this);
        onlineButton.setOnClickListener(CampaignMainFragment.this);
        offlineButton.setOnClickListener(CampaignMainFragment.this);
        arcMenu.setItemClickListener(new ArcMenuItemListener(CampaignMainFragment.this));
        // Every city change rewrites this label the same way, name plus a down arrow.
        cityButton.setText(cityName + "▼");

        /***
         *
         * 定位并动态更新城市
         */

        locationClient = new LocationClient(context.getApplicationContext());
        MainLocationListener mainLocationListener = new MainLocationListener();
        locationClient.registerLocationListener(mainLocationListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度

        option.setCoorType("gcj02");
        //设置返回的定位结果坐标系
        int span = 5000;

        // A fix is requested every 5000 ms, but the listener stops the client after the first
        // non-null result.
        option.setScanSpan(span);
        //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //需要返回地址信息
        locationClient.setLocOption(option);

        locationClient.start();

        return view;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        // City picker is opened with request code 0; its answer arrives in onActivityResult.
        case R.id.main_campaign_btn_right:
            if (arcMenu != null && arcMenu.getStatus() == ArcMenu.Status.OPEN) {
                arcMenu.toggleMenu();
            }
            Intent intent = new Intent(context, CityActivity.class);
            //特殊标记
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
            openActivityAnim();
            break;
        case R.id.main_campaign_btn_online:
            //网络平台
            if (arcMenu != null && arcMenu.getStatus() == ArcMenu.Status.OPEN) {
                arcMenu.toggleMenu();
            }
            onlineButton.setChecked(true);
            // City choice only matters for offline campaigns, so the button is hidden on the
            // online tab and shown on the offline one.
            cityButton.setVisibility(View.INVISIBLE);
            switchTab(0);
            break;
        case R.id.main_campaign_btn_offline:
            //线下平台
            if (arcMenu != null && arcMenu.getStatus() == ArcMenu.Status.OPEN) {
                arcMenu.toggleMenu();
            }
            offlineButton.setChecked(true);
            cityButton.setVisibility(View.VISIBLE);
            switchTab(1);
            break;
        }
    }

    /**
     * 控制显示切换界面
     *
     * @param index
     *            0表示网络平台，1表示线下平台
     */
    private void switchTab(int index) {
        // A new transaction is needed for every switch, because a committed transaction cannot be
        // reused.
        fragmentTransaction = fragmentManager.beginTransaction();

        // 隐藏
        hideFragments(fragmentTransaction);

        switch (index) {
        case 0:
            // 网络平台界面
            if (onlineFragment == null) {
                onlineFragment = new OnlineCampaignFragment();
                fragmentTransaction.add(R.id.main_campaign_layout, onlineFragment, "campaignOnLine");
            } else {
                fragmentTransaction.show(onlineFragment);
            }
            break;
        case 1:
            // 线下平台界面
            if (offlineFragment == null) {
                offlineFragment = new OfflineCampaignFragment();
                // Offline fragment reads "cityName" from its arguments in onCreateView, so the
                // bundle must be set before it is added.
                Bundle arg = new Bundle();
                arg.putString("cityName", cityName);
                offlineFragment.setArguments(arg);
                fragmentTransaction.add(R.id.main_campaign_layout, offlineFragment, "campaignOffLine");
            } else {
                fragmentTransaction.show(offlineFragment);
            }
            break;
        default:
            break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Both children are hidden before one is shown, so at most one is visible after the commit.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (onlineFragment != null) {
            transaction.hide(onlineFragment);
        }
        if (offlineFragment != null) {
            transaction.hide(offlineFragment);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainCampaign");
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainCampaign");
        // Closing the menu on pause means it is collapsed when the screen returns.
        if (arcMenu != null) {
            if (arcMenu.getStatus() == ArcMenu.Status.OPEN)  arcMenu.toggleMenu();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data counts as a city pick; a cancelled picker leaves the city
        // unchanged.
        if(resultCode==1 && data!=null){
            cityName = data.getStringExtra("address");
            // Names from the picker and from location both pass through the same cleaner, so the
            // offline request always gets one format.
            cityName = CityNameCleaner.removeSuffixes(cityName);
            cityButton.setText(cityName + "▼");
            // If the offline tab was never opened, the new name reaches it later through the
            // arguments set in switchTab.
            if (offlineFragment != null)
                offlineFragment.setCity(cityName);
        }
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Menu is closed only when the fragment becomes hidden, not when it is shown again.
        if (hidden && arcMenu != null) {
            if (arcMenu.getStatus() == ArcMenu.Status.OPEN)  arcMenu.toggleMenu();
        }
    }

    /***
     * 定位后更新城市
     *
     *
     */
    private final class MainLocationListener implements BDLocationListener {
        @Override
        public final void onReceiveLocation(final BDLocation location) {
            //Receive Location
            if (location != null) {
                // A fix without an address leaves the city as it was, but the client is still
                // stopped below.
                if (location.getAddrStr() != null) {
                    cityName = location.getCity();
                    cityName = CityNameCleaner.removeSuffixes(cityName);
                    cityButton.setText(cityName + "▼");
                    if (offlineFragment != null)
                        offlineFragment.setCity(cityName);
                }
                // Stopping after the first non-null result makes location a one-time city lookup
                // rather than periodic tracking.
                locationClient.stop(); //停止定位服务
            }
        }
    }
}
