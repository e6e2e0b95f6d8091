/*
 * Shows one food list: a header with the creator's avatar, name, recipe count, collect count,
 * update date and intro, with a paged list of its recipes below it. Every network reply arrives
 * through HttpSucceed or HttpFail, and the what code tells them apart: 0 is the details, 1 is a
 * page of recipes, 2 is like and 3 is collect. The page field is shared by onRefresh, loadMore and
 * both handlers, which use it to decide whether to replace or append to menuList. The collect,
 * like and avatar actions depend on details, which stays null until the code 0 reply has arrived.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.EatListDetailsAdapter;
import com.selrirex.bean.EatListDetailsBean;
import com.selrirex.bean.EatListDetailsListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.net.MenuApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：食单详情
 */
public class EatListDetails extends BaseAactivity implements View.OnClickListener, AdapterView.OnItemClickListener,HttpCallback, PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

    /**
     * These buttons only display the like and collect state; clicks are taken by praiseLayout and
     * collectLayout, whose background color changes with the same state.
     */
    private TextView praiseButton, collectButton;
    /**
     * ListView的头部
     */
    private View headView;
    private ImageView shareButton;


    /** 描述：这个食单的ID */
    String menuId;
    /**
     * Shown only when the first page comes back empty; its text depends on whether the viewer
     * created this list.
     */
    private TextView emptyTipsText;
    private CircleImageView headIcon;
    private RelativeLayout collectLayout,praiseLayout;
    /**
     * 页码
     */
    private int page = 1;

    /**
     * 数据集合
     */
    private List<EatListDetailsListBean> menuList = new ArrayList<EatListDetailsListBean>();

    /**
     * A new adapter is created on each first-page reply and only notified on later pages, so
     * appending relies on a first page having set it.
     */
    private EatListDetailsAdapter adapter;

    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    /**
     * Null until the code 0 details reply succeeds; onClick checks it before the collect, like and
     * avatar actions.
     */
    private EatListDetailsBean details;

    /**
     * Reads the food list id from the "id" extra, builds the views, then requests the details and
     * shows the loading dialog, which the details handler or HttpFail dismisses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eatlistdetails);
        loading = new LoadingDialog(EatListDetails.this);
        // 获取上一个界面传递过来的食单ID
        menuId = getIntent().getStringExtra("id");

        initView();
        MenuApi menuApi = MyApplication.getMenuApi();
        menuApi.getEatListDetails(menuId, EatListDetailsBean.class,this);
        loading.show();
    }

    private void initView() {

        shareButton=(ImageView) findViewById(R.id.layout_back_title_right);
        praiseButton = (TextView) findViewById(R.id.eatListDetails_btn_praise);
        collectButton = (TextView) findViewById(R.id.eatListDetails_btn_collect);
        praiseLayout=(RelativeLayout) findViewById(R.id.eatListDetails_layout_praise);
        collectLayout=(RelativeLayout) findViewById(R.id.eatListDetails_layout_collect);
        emptyTipsText = (TextView) findViewById(R.id.refreshtv_nodatatips);

        listView = (PullableListView)findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView.setDivider(null);
        listView.setDividerHeight(1);
        listView.setOnLoadListener(this);
        //下拉刷新数据
        refreshLayout.setOnRefreshListener(this);
        praiseLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        shareButton.setOnClickListener(this);
        shareButton.setImageResource(R.drawable.icon_share);
        emptyTipsText.setText("这个食单里面还没有加入菜谱~");

        // Pushes the empty-list tip down by two thirds of the screen width, below the header; the
        // division runs first, so a 1080 px wide screen gives 1080/3*2 = 720.
        FrameLayout.LayoutParams tipsTextParams = (FrameLayout.LayoutParams) emptyTipsText.getLayoutParams();
        tipsTextParams.topMargin = ScreenUtils.getScreenWidth(this)/3*2;
        emptyTipsText.setLayoutParams(tipsTextParams);


        headView = LayoutInflater.from(this).inflate(R.layout.headview_eatlistdetails, null, false);
        headIcon = (CircleImageView) headView.findViewById(R.id.eatListDetails_headView_icon);
        //动态设置头像宽高
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // The avatar is square at one fifth of the screen width, e.g. 216 px on a 1080 px screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth/5, screenWidth/5);
        headIcon.setLayoutParams(params);

        // The header is added as non-selectable, so it takes list position 0 and shifts every
        // recipe down by one; onItemClick subtracts that one back.
        listView.addHeaderView(headView, null, false);
        headIcon.setOnClickListener(this);
        initBackTitle("食单详情");

    }

    /**
     * Dispatches on what, and each branch casts data to the type that request asked for, so every
     * code must stay paired with the class or parsing it was requested with.
     */
    @Override
    public <T> void HttpSucceed(int what, String result, T data) {
        switch (what) {
            case 0://描述：获取食单详细信息
                details = (EatListDetailsBean) data;

                // When the viewer is the list's creator, the empty tip suggests adding recipes
                // instead; a null user id takes the else branch.
                if(MyApplication.getLoginBean().getUserID()!=null&&MyApplication.getLoginBean().getUserID().equals(details.getUserid())){
                    emptyTipsText.setText("去首页逛逛菜谱充实食单吧~");
                }else{
                    emptyTipsText.setText("这个食单里面还没有加入菜谱~");
                }

                // 设置头像
                ImageLoader.getInstance().displayImage(details.getUserIcon(), headIcon);
                // 设置标题
                initBackTitle(details.getTitle());
                // 设置用户名
                ((TextView) headView.findViewById(R.id.eatListDetails_headView_tv_title)).setText(new StringBuffer(details.getUserName()).append("创建\t(").append(details.getMenuNum()).append(")"));
                // 设置时间
                ((TextView)headView.findViewById(R.id.eatListDetails_headView_tv_time)).setText(new StringBuffer(details.getCollectNum()).append("人已收藏/更新于").append(DateUtils.getRuleTime(details.getTime(), "yyyy-MM-dd")));
                // 设置简介内容
                ((TextView) headView.findViewById(R.id.eatListDetails_headView_tv_content)).setText(details.getContent());
                // 设置收藏按钮
                if (details.getIsCollect()!=null&&details.getIsCollect().equals("1")) {
                    // An isCollect of "1" means the viewer has already collected the list, so the
                    // button offers to cancel, with grey text on grey; any other value, null
                    // included, shows the red collect state.
                    collectButton.setText("取消收藏");
                    collectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_yes_60), null, null, null);
                    collectButton.setTextColor(getResources().getColor(R.color.gray_666));
                    collectLayout.setBackgroundColor(getResources().getColor(R.color.title_gray));
                } else {
                    collectButton.setText("收藏");
                    collectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_no_60), null, null, null);
                    collectButton.setTextColor(getResources().getColor(R.color.white));
                    collectLayout.setBackgroundColor(getResources().getColor(R.color.tv_color_red));
                }
                // 设置喜欢按钮
                if (details.getIsPraise()!=null&& details.getIsPraise().equals("1")) {
                    // Same rule for isPraise: "1" shows the cancel-like state, anything else the
                    // red like state.
                    praiseButton.setText("取消喜欢");
                    praiseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_yes_60), null, null, null);
                    praiseButton.setTextColor(getResources().getColor(R.color.gray_666));
                    praiseLayout.setBackgroundColor(getResources().getColor(R.color.title_gray));
                } else {
                    praiseButton.setText("喜欢");
                    praiseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_no_60), null, null, null);
                    praiseButton.setTextColor(getResources().getColor(R.color.white));
                    praiseLayout.setBackgroundColor(getResources().getColor(R.color.tv_color_red));
                }
                // Dismissed only after the header is filled, closing the dialog shown in onCreate.
                loading.dismiss();
                break;
            case 1://描述：获取食单下的菜谱列表（分页）
                EatListDetailsListBean[] datas = (EatListDetailsListBean[]) data;
                // Page 1 comes from onRefresh: old items are dropped, a new adapter is set and the
                // pull-to-refresh header is closed. Later pages only append, notify the adapter
                // and close the load-more footer.
                if (page == 1) {
                    menuList.removeAll(menuList);
                    //显示数据为为空的情况
                    if (datas.length==0) {
                        // Only an empty first page shows the tip; an empty later page leaves it as
                        // it was.
                        emptyTipsText.setVisibility(View.VISIBLE);
                    }else{
                        emptyTipsText.setVisibility(View.GONE);
                    for (EatListDetailsListBean d : datas) {
                        menuList.add(d);
                    }
                }

                    adapter = new EatListDetailsAdapter(EatListDetails.this, menuList);
                    listView.setAdapter(adapter);
                    refreshLayout.refreshFinish(0);
                } else {
                    for (EatListDetailsListBean d : datas) {
                        menuList.add(d);
                    }
                    adapter.notifyDataSetChanged();
                    listView.finishLoading();
                }
                // 如果没有加载完则还可以继续加载
                if (datas.length>=10) {
                    // A full page of at least 10 items means more may follow, so auto-loading
                    // stays on; a page of 7, for example, turns it off.
                    listView.setAutoLoad(true);
                } else {
                    listView.setAutoLoad(false);
                }
                break;
            case 2:// 描述：喜欢或取消喜欢对象
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The reply's praiseState decides the button: "ok" shows the liked state and
                    // anything else the unliked one. A JSON error leaves the button as it was but
                    // still closes the loading dialog.
                    if (jsonObject.getString("praiseState").equals("ok")) {
                        praiseButton.setText("取消喜欢");
                        praiseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_yes_60), null, null, null);
                        praiseButton.setTextColor(getResources().getColor(R.color.gray_666));
                        praiseLayout.setBackgroundColor(getResources().getColor(R.color.title_gray));
                    } else {
                        praiseButton.setText("喜欢");
                        praiseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_no_60), null, null, null);
                        praiseButton.setTextColor(getResources().getColor(R.color.white));
                        praiseLayout.setBackgroundColor(getResources().getColor(R.color.tv_color_red));
                        }
                    } catch (JSONException e) {
                    e.printStackTrace();
                }
                loading.dismiss();
                break;
            case 3:// 描述：收藏或取消收藏对象
                try {
                    // The collectState field works the same way: "ok" shows the collected state,
                    // and anything else shows the plain collect button.
                    if (new JSONObject(result).getString("collectState").equals("ok")) {
                        collectButton.setText("取消收藏");
                        collectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_yes_60), null, null, null);
                        collectButton.setTextColor(getResources().getColor(R.color.gray_666));
                        collectLayout.setBackgroundColor(getResources().getColor(R.color.title_gray));
                    } else {
                        collectButton.setText("收藏");
                        collectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_no_60), null, null, null);
                        collectButton.setTextColor(getResources().getColor(R.color.white));
                        collectLayout.setBackgroundColor(getResources().getColor(R.color.tv_color_red));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loading.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void HttpFail(int what) {
        // Any failure closes the loading dialog first, whatever the request code.
        loading.dismiss();
        switch (what) {
            case 0:
                // Without details the screen has nothing to show, so it closes with the exit
                // animation.
                finish();
                closeActivityAnim();
                break;
            case 1:
                if (page == 1) {
                    refreshLayout.refreshFinish(0);
                } else {
                    // This undoes the increment loadMore made, so the next load asks for the same
                    // page again; e.g. if page 3 fails, page goes back to 2 and the retry requests
                    // 3.
                    page--;
                    listView.finishLoading();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.eatListDetails_layout_collect:// 描述：收藏按钮点击事件
                // The checks run in order: details are loaded, the user is logged in (a null id
                // opens a login dialog), the list is not the viewer's own, and then the collect
                // request goes out with what 3, which HttpSucceed handles in case 3.
                if (details == null) {
                    ToastUtil.showToast("页面展示有误，请重新进去页面~");
                } else if (MyApplication.getLoginBean().getUserID() == null) {
                    new LoginDialog(context, new EatListDetailsRetryListener(EatListDetails.this)).show();
                } else if (MyApplication.getLoginBean().getUserID().equals(details.getUserid())) {
                    ToastUtil.showToast(R.string.tips_Collect);
                } else {
                    loading.show();
                    MenuApi menuApi = MyApplication.getMenuApi();
                    menuApi.collectEatList(3, menuId,EatListDetails.this);
                }
                break;
            case R.id.eatListDetails_layout_praise:// 描述：喜欢按钮点击事件
                // These are the same checks as for collect, but they send what 2, which
                // HttpSucceed handles in its like branch.
                if (details == null) {
                    ToastUtil.showToast("页面展示有误，请重新进入页面~");
                } else if (MyApplication.getLoginBean().getUserID() == null) {
                    new LoginDialog(context, new EatListDetailsReloadCallback(EatListDetails.this)).show();
                } else if (MyApplication.getLoginBean().getUserID().equals(details.getUserid())) {
                    ToastUtil.showToast(R.string.tips_Praies);
                } else {
                    loading.show();
                    MenuApi menuApi = MyApplication.getMenuApi();
                    menuApi.praiseEatList(2, menuId,EatListDetails.this);
                }
                break;
            case R.id.layout_back_title_right:// 描述：分享按钮点击事件
                try {
                    //准备参数
                    String webUrl=new StringBuffer("http://wap.recipe-share.example/menu/?id=").append(menuId).toString();
                    ShareSDK.initSDK(this);
                    OnekeyShare oks = new OnekeyShare();
                	// 在自动授权时可以禁用SSO方式
                    oks.disableSSOWhenAuthorize();
                    //通知内容
                    oks.setNotification(R.drawable.icon_logo, "味他");
                    // details is read here, so an exception raised while building the share,
                    // including one from details not having arrived, lands in the catch and shows
                    // a toast.
                    oks.setTitle(details.getTitle());
                    oks.setText(details.getContent());
                    oks.setImageUrl(UrlsConfig.Get_LogoImageUrl());
                    oks.setSite(details.getTitle());
                    oks.setUrl(webUrl);
                    oks.setSiteUrl(webUrl);
                    oks.setTitleUrl(webUrl);
                    // 令编辑页面显示为Dialog模式
                    oks.setDialogMode();
                    //指定监听
                    oks.setShareContentCustomizeCallback(new EatListDetailsShareCallback(this,oks,webUrl));
                    oks.show(this);
                } catch (Exception e) {
                    ToastUtil.showToast("分享组件出错了~");
                }
                break;
            case R.id.eatListDetails_headView_icon:// 描述：(头像)进入食单创建者的主页
                // Opens the creator's home page by their user id, but only once details are
                // loaded.
                if (details == null) {
                    ToastUtil.showToast("页面展示有误，请重新进去页面~");
                } else {
                    FriendHomeLauncher.openFriendHome(EatListDetails.this, details.getUserid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 实例化Intent
        Intent intent = new Intent(this, RecipeActivity.class);
        // Subtracts one for the header at position 0, so tapping the first recipe gives position 1
        // and menuList index 0; the recipe id goes out as the "menuId" extra.
        intent.putExtra("menuId", menuList.get(position-1).getMenuid());
        startActivity(intent);
        openActivityAnim();
    }

    @Override
    public final void loadMore() {
        // Advances page before requesting. HttpFail rolls it back if the request fails, and
        // HttpSucceed appends because page is above 1.
        page++;
        MenuApi menuApi = MyApplication.getMenuApi();
        menuApi.getEatListDetailsMenuList(page, menuId,EatListDetailsListBean[].class,this);
    }

    @Override
    public final void onRefresh() {
        // Resetting page to 1 makes the reply replace menuList rather than append to it.
        page = 1;
        MenuApi menuApi = MyApplication.getMenuApi();
        menuApi.getEatListDetailsMenuList(page, menuId,EatListDetailsListBean[].class,this);
    }
}
