/*
 * Hosts the app's five bottom tabs (home, messages, dynamics, campaigns, my info) as fragments in
 * one container. It switches tabs by hiding every fragment created so far and then showing the
 * chosen one, or adding it on first use. The messages, dynamics and my-info tabs need a user ID
 * from MyApplication.getLoginBean(); without one, the previous tab's button is checked again and a
 * LoginDialog opens with a listener for the requested tab. On each resume with a logged-in user it
 * posts a count request, and HttpSucceed turns the reply into the two red badges and broadcasts
 * the counts. Back on the home tab exits only on a second press within two seconds; on any other
 * tab it returns to home.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.fragment.CampaignMainFragment;
import com.selrirex.fragment.DynamicFragment;
import com.selrirex.fragment.HomeFragment;
import com.selrirex.fragment.MainNewMessage;
import com.selrirex.fragment.MyInfoFragment;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.MyConfig;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.yufan.selrirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class MainActivity extends BaseFragmentAactivity implements
        View.OnClickListener, HttpCallback {
    /**
     * 返回点击时间
     */
    private long lastBackPressTime = 0;
    /**
     * 碎片管理
     */
    private FragmentManager fragmentManager;
    /**
     * Reused for each switch: showFragment overwrites it with a new transaction and commits it
     * before returning, so no transaction stays open between calls.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * 首页fragment
     */
    private HomeFragment homeFragment;
    /**
     * 消息页面fragment
     */
    private MainNewMessage newMessageFragment;
    /**
     * 个人信息页面fragment
     */
    private MyInfoFragment myInfoFragment;
    /**
     * 动态页面fragment
     */
    private DynamicFragment dynamicFragment;
    /**
     * 活动页面fragment
     */
    private CampaignMainFragment campaignFragment;

    // 动态和消息的提醒图标
    ImageView dynamicBadge, msgBadge;
    // 首页，消息，动态，活动，我的
    private RadioButton homeTab, msgTab, dynamicTab, campaignTab, myTab;

    /**
     * Only ever set to 0 (home) or 3 (campaigns). The login-gated tabs never set it and only read
     * it to decide which button to check again when the user is not logged in.
     */
    private int currentTab = 0;
    // 提示小灯显示
    private Long isHaveActivity;
    /**
     * Raw count strings from the last getMessageNum.asp reply; HttpSucceed compares them with "0"
     * and forwards them unchanged in a broadcast.
     */
    private String informNum, leteerNum;

    /**
     * Opened from "userconfig" in initView; HttpSucceed reads its "campaignTime" long to decide
     * whether the dynamics badge shows.
     */
    private SharedPreferences prefs;

    // 注册广播
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        // Global flag set here and cleared in onDestroy, so it is true while this activity lives
        // between those two callbacks.
        MyConfig.isStart = true;
        // initView must run after setContentView, because it looks up the tab buttons and badges
        // in that layout.
        initView();
        // 检查更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);

        // Paired with unregisterReceiver in onDestroy; the receiver field is initialised when the
        // activity object is constructed, so it already exists here.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.internet.mainMessageTips");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyConfig.isStart = false;
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Called from onCreate. Looking fragments up by tag first matters after the system recreates
     * the activity: the FragmentManager restores fragments it already holds, and reusing them
     * keeps showFragment from adding a second copy under the same tag.
     */
    public void initView() {
        ShareSDK.initSDK(this);
        context = this;
        // 获取碎片管理器
        fragmentManager = getSupportFragmentManager();
        // 初始化碎片
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("mainHome");
        newMessageFragment = (MainNewMessage) fragmentManager.findFragmentByTag("mainNewMessage");
        myInfoFragment = (MyInfoFragment) fragmentManager.findFragmentByTag("mainMyInfo");
        dynamicFragment = (DynamicFragment) fragmentManager.findFragmentByTag("mainDynamic");
        campaignFragment = (CampaignMainFragment) fragmentManager.findFragmentByTag("mainCampaign");
        // 进度条提示对象
        loading = new LoadingDialog(this);
        // 获取配置属性
        prefs = getSharedPreferences("userconfig", Context.MODE_PRIVATE);
        // 移动到首页
        showFragment(0);
        // 动态和消息通知小图标
        dynamicBadge = (ImageView) findViewById(R.id.main_msg_dynamic);
        msgBadge = (ImageView) findViewById(R.id.main_msg_message);
        // 首页，消息，动态，活动，我的
        homeTab = (RadioButton) findViewById(R.id.main_btn_home);
        msgTab = (RadioButton) findViewById(R.id.main_btn_msg);
        dynamicTab = (RadioButton) findViewById(R.id.main_btn_dynamic);
        campaignTab = (RadioButton) findViewById(R.id.main_btn_huodong);
        myTab = (RadioButton) findViewById(R.id.main_btn_my);
        // 添加监听
        homeTab.setOnClickListener(MainActivity.this);
        msgTab.setOnClickListener(MainActivity.this);
        dynamicTab.setOnClickListener(MainActivity.this);
        campaignTab.setOnClickListener(MainActivity.this);
        myTab.setOnClickListener(MainActivity.this);
        // 初始化位置
        int windowsWidth = ScreenUtils.getScreenWidth(this);
        // Places each badge over its tab by treating the bar as five equal slots, where (width /
        // 5) * n is the right edge of slot n, and then pulling back 22 dp. For a 1080 px wide
        // screen, 1080 / 5 = 216, so the message badge sits at 432 px minus 22 dp and the dynamics
        // badge below at 648 px minus 22 dp. Integer division drops any remainder first.
        android.widget.RelativeLayout.LayoutParams padding = (android.widget.RelativeLayout.LayoutParams) msgBadge
                .getLayoutParams();
        padding.leftMargin = (windowsWidth / 5) * 2
                - ScreenUtils.dpToPx(context, 22);
        msgBadge.setLayoutParams(padding);
        android.widget.RelativeLayout.LayoutParams padding1 = (android.widget.RelativeLayout.LayoutParams) dynamicBadge
                .getLayoutParams();
        padding1.leftMargin = (windowsWidth / 5) * 3
                - ScreenUtils.dpToPx(context, 22);
        dynamicBadge.setLayoutParams(padding1);
        // 首页默认选中
        homeTab.setChecked(true);
    }

    /**
     * 首页各按钮的点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_btn_home:
                homeTab.setChecked(true);
                currentTab = 0;
                showFragment(0);
                break;

            case R.id.main_btn_msg:
                // Not logged in: the clicked radio button has already checked itself. So the
                // button of the tab still on screen (campaigns if currentTab is 3, otherwise home)
                // is checked again, no fragment switch happens, and the LoginDialog gets a
                // MessageLoginListener bound to this activity.
                if (MyApplication.getLoginBean().getUserID() == null) {
                    if (currentTab == 3)
                        campaignTab.setChecked(true);
                    else
                        homeTab.setChecked(true);
                    new LoginDialog(context, new MessageLoginListener(this)).show();
                } else {
                    msgTab.setChecked(true);
                    showFragment(1);
                }
                break;

            case R.id.main_btn_dynamic:
                if (MyApplication.getLoginBean().getUserID() == null) {
                    if (currentTab == 3)
                        campaignTab.setChecked(true);
                    else
                        homeTab.setChecked(true);
                    new LoginDialog(context, new DynamicLoginListener(this)).show();
                } else {
                    // Opening the dynamics tab clears its badge; HttpSucceed may show it again on
                    // the next resume.
                    dynamicBadge.setVisibility(View.INVISIBLE); // 关闭提示红点
                    dynamicTab.setChecked(true);
                    showFragment(2);
                }
                break;

            case R.id.main_btn_huodong:
                // Campaigns need no login, and this is the only tab besides home that records
                // itself in currentTab.
                currentTab = 3;
                campaignTab.setChecked(true);
                showFragment(3);
                break;

            case R.id.main_btn_my:
                if (MyApplication.getLoginBean().getUserID() == null) {
                    if (currentTab == 3)
                        campaignTab.setChecked(true);
                    else
                        homeTab.setChecked(true);
                    new LoginDialog(context, new MyInfoLoginListener(this)).show();
                } else {
                    myTab.setChecked(true);
                    showFragment(4);
                }
                break;
        }
    }

    /**
     * Hides every fragment already created, then shows the requested one. On first use it creates
     * that fragment and adds it to main_fragment under the tag initView searches for. Indexes: 0
     * home, 1 messages, 2 dynamics, 3 campaigns, 4 my info; any other value leaves all fragments
     * hidden. The hides and the show go into one transaction and are applied together.
     */
    private void showFragment(int fab) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (newMessageFragment != null) {
            fragmentTransaction.hide(newMessageFragment);
        }
        if (myInfoFragment != null) {
            fragmentTransaction.hide(myInfoFragment);
        }
        if (dynamicFragment != null) {
            fragmentTransaction.hide(dynamicFragment);
        }
        if (campaignFragment != null) {
            fragmentTransaction.hide(campaignFragment);
        }
        // 再打开各自对应页面
        switch (fab) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.main_fragment, homeFragment, "mainHome");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;

            case 1:
                if (newMessageFragment == null) {
                    newMessageFragment = new MainNewMessage();
                    fragmentTransaction.add(R.id.main_fragment, newMessageFragment, "mainNewMessage");
                } else {
                    fragmentTransaction.show(newMessageFragment);
                }
                break;

            case 2:
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    fragmentTransaction.add(R.id.main_fragment, dynamicFragment, "mainDynamic");
                } else {
                    fragmentTransaction.show(dynamicFragment);
                }
                break;

            case 3:
                if (campaignFragment == null) {
                    campaignFragment = new CampaignMainFragment();
                    fragmentTransaction.add(R.id.main_fragment, campaignFragment, "mainCampaign");
                } else {
                    fragmentTransaction.show(campaignFragment);
                }
                break;

            case 4:
                if (myInfoFragment == null) {
                    myInfoFragment = new MyInfoFragment();
                    fragmentTransaction.add(R.id.main_fragment, myInfoFragment, "mainMyInfo");
                } else {
                    fragmentTransaction.show(myInfoFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 监听用户点击返回按钮的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key's down event and consumes it by returning true; every other
        // key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { // 如果点击了返回按钮
            // Back counts toward exiting the app only while the home fragment is on screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && homeFragment.isVisible()) {
                long currentTime = System.currentTimeMillis();
                // Two presses within 2000 ms exit. For example, a press at t=10,000 shows the
                // toast and stores 10,000. A next press at 11,500 gives 1,500, which is not above
                // 2,000, so the app exits. A next press at 12,600 instead gives 2,600 and only
                // shows the toast again.
                if ((currentTime - lastBackPressTime) > (2 * 1000)) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                    lastBackPressTime = currentTime;
                } else {
                    // ShareSDK is stopped, the activity finished and MobclickAgent told of the
                    // process end before System.exit ends the process.
                    ShareSDK.stopSDK(); // 停止了ShareSDK
                    finish();
                    MobclickAgent.onKillProcess(getApplicationContext());
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            } else {
                // 返回首页
                currentTab = 0;
                // On any other tab, back resets currentTab and returns to home instead of leaving.
                showFragment(0);
                homeTab.setChecked(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Counts are fetched on every resume, but only for a logged-in user; the reply arrives in
        // HttpSucceed.
        if (MyApplication.getLoginBean().getUserID() != null) {
            getMessage(); // 获取数据
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取数据：是否存在新的活动，动态的消息数量；
     */
    public void getMessage() {
        // Category 0 tags this request in the callbacks; this activity sends no other request, so
        // HttpSucceed does not check the category.
        HttpHelper.sendPostRequest("getMessageNum.asp", 0, this);
    }

    /**
     * 数据返回：处理函数
     */
    @Override
    public <T> void HttpSucceed(int catlog, String result, T extra) {
        try {
            // Expects string fields isHaveActivity, informNum and leteerNum. Malformed JSON or a
            // missing field throws JSONException before either badge is touched, so both keep
            // their previous state.
            JSONObject resultJson = new JSONObject(result);
            // 活动和动态的红点
            isHaveActivity = Long.parseLong(resultJson.getString("isHaveActivity"));
            informNum = resultJson.getString("informNum");
            leteerNum = resultJson.getString("leteerNum");
            // 有比上次记录更新的活动时显示红点
            if (isHaveActivity != 0 && isHaveActivity > prefs.getLong("campaignTime", 0)) {
                dynamicBadge.setVisibility(View.VISIBLE);
            } else {
                dynamicBadge.setVisibility(View.INVISIBLE);
            }
            // 消息的红灯
            if (informNum.equals("0") && leteerNum.equals("0")) {
                msgBadge.setVisibility(View.INVISIBLE);
            } else {
                msgBadge.setVisibility(View.VISIBLE);
            }
            // 更新数据
            Intent sendIntent = new Intent("android.internet.mainMessageNum");
            sendIntent.putExtra("informNum", informNum);
            sendIntent.putExtra("leteerNum", leteerNum);
            sendBroadcast(sendIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the badges keep their last state until the next resume.
     */
    @Override
    public void HttpFail(int catlog) {
    }

    /**
     * 广播接收：消息提醒
     */
    public BroadcastReceiver receiver = new MainMessageTipsReceiver(MainActivity.this);
}
