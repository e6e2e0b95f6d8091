/*
 * Shows one recipe's details. onCreate binds the header and footer views of a zoomable list,
 * requests the recipe by menuId through HttpHelper, and registers a receiver for timer broadcasts.
 * Responses come back through HttpSucceed and HttpFail, keyed by request id: 0 for details, 1 for
 * praise, 2 for collect. A successful detail fetch stores the raw JSON in an ACache under menuId;
 * a failed one rebuilds the recipe from that copy or closes the screen. showMenu fills the views
 * from the recipe field, which most click handlers then read, and sell-list state lives in local
 * ListTitle and ListContent rows keyed by menuId.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.MaterialAdapter;
import com.selrirex.adapter.RecipeStepAdapter;
import com.selrirex.adapter.WorksAdapter;
import com.selrirex.bean.RecipeBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;
import com.selrirex.dialog.EatListDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.dialog.TimePickerDialog;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ACache;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.FileUtils;
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.MyRecyclerView;
import com.selrirex.utils.PullToZoomListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class RecipeActivity extends BaseAactivity implements View.OnClickListener, HttpCallback {

    /**
     * Read from the "myMenu" extra, defaulting to 0. Only 0 enables sharing, posting works,
     * commenting and the sell list; any other value shows a toast instead.
     */
    private int menuType;
    /**
     * Stays null until the detail response or the cached copy has been parsed in HttpSucceed or
     * HttpFail.
     */
    RecipeBean recipe;
    /**
     * Package-visible so closeTimer can hide it. Its visibility is what onClick checks to choose
     * between starting a timer and offering reset or close.
     */
    TextView clockText;
    /**
     * Maps each menuId to the raw detail JSON, so HttpFail can rebuild the recipe without the
     * network.
     */
    private ACache cache;
    private CircleImageView authorIcon;
    private ImageView praiseImage;
    private LinearLayout peopleLayout;
    private TextView titleText;
    private Button collectButton;
    private TextView sellListButton;
    private TextView commentText;
    private PullToZoomListView listView;
    private ListViewUnfold materialList;
    private MyRecyclerView worksRecycler;
    private TextView worksTips;
    private TextView seeAllWorksText;
    /**
     * Pixel width measured once in initView; it is the base for the author icon, the works strip
     * and the tool icon sizes.
     */
    private int screenWidth;
    private Button pushWorkButton;
    private View headView;
    private View footView;
    private LinearLayout toolLayout;
    private Button editButton;
    private ImageView clockButton;
    private ImageView shareButton;
    /**
     * Key for every request, the cache entry and the local list rows, and passed on as an extra to
     * the screens opened from here.
     */
    private String menuId;
    /**
     * True when the launching intent carried a "pushtype" extra. It decides whether closing
     * returns to MainActivity.
     */
    private Boolean fromPush = false;

    /**
     * Static and takes the activity explicitly. It opens the time picker with a TimerResetCallback
     * bound to that activity.
     */
    static void showTimePicker(RecipeActivity activity) {
        new TimePickerDialog(activity.context, new TimerResetCallback(activity)).show();
    }

    /**
     * Broadcasts the action with type 2, then hides clockText so the next clock tap opens a fresh
     * picker rather than the options dialog.
     */
    static void closeTimer(RecipeActivity activity) {
        Intent intent = new Intent("android.internet.serviceget");
        intent.putExtra("type", 2);
        activity.sendBroadcast(intent);
        activity.clockText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);
        // initView must run before getData, because getData uses the loading dialog and menuId
        // that initView sets.
        initView();
        getData();
        registerBoradcastReceiver();

    }

    public void initView() {
        // Set first because every inflate, dialog and screen-width call below goes through
        // context.
        context = this;
        menuType = getIntent().getIntExtra("myMenu",0);
        // Tries the file-based cache directory first; any exception there falls back to a
        // context-based cache named "MenuJson".
        try{
            cache = ACache.get(FileUtils.getYufanFile("menu"));
        }catch(Exception e){
            cache = ACache.get(context,"MenuJson");
        }
        listView = (PullToZoomListView) findViewById(R.id.recipe_listview);
        headView = LayoutInflater.from(context).inflate(R.layout.recipe_headview, null);
        footView = LayoutInflater.from(context).inflate(R.layout.recipe_footview, null);
        // Header and footer are attached here, before showMenu later sets the step adapter on the
        // list.
        listView.addHeaderView(headView);
        listView.addFooterView(footView);

        clockButton = (ImageView) findViewById(R.id.recipe_btn_clock);
        clockText = (TextView) findViewById(R.id.recipe_tv_clock);
        titleText = (TextView) findViewById(R.id.layout_back_title_center);
        shareButton = (ImageView) findViewById(R.id.layout_back_title_right);

        praiseImage = (ImageView) headView.findViewById(R.id.recipe_checkBox_Praies);
        peopleLayout = (LinearLayout) headView.findViewById(R.id.recipe_peopleLayout);
        toolLayout = (LinearLayout) headView.findViewById(R.id.recipe_toolLayout);
        materialList = (ListViewUnfold) headView.findViewById(R.id.recipe_material_listview);
        authorIcon = (CircleImageView) headView.findViewById(R.id.recipe_author_icon);
        collectButton = (Button) headView.findViewById(R.id.recipe_btn_collect);
        sellListButton = (TextView) headView.findViewById(R.id.recipe_btn_sellList);

        commentText = (TextView) footView.findViewById(R.id.recipe_tv_comment);
        pushWorkButton = (Button) footView.findViewById(R.id.recipe_btn_pushWork);
        worksRecycler = (MyRecyclerView) footView.findViewById(R.id.recipe_RecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        worksRecycler.setLayoutManager(linearLayoutManager);

        seeAllWorksText = (TextView) footView.findViewById(R.id.recipe_seeallWorks);
        worksTips = (TextView) footView.findViewById(R.id.recipe_worksTips);
        editButton = (Button) footView.findViewById(R.id.recipe_btn_edit);

        screenWidth = ScreenUtils.getScreenWidth((Activity) context);
        loading = new LoadingDialog(context);
        shareButton.setImageResource(R.drawable.icon_share);
        // A square one tenth of the screen width, e.g. 108 by 108 pixels on a 1080-pixel-wide
        // screen.
        RelativeLayout.LayoutParams authorIconParam = new RelativeLayout.LayoutParams(screenWidth / 10,
                screenWidth / 10);
        authorIcon.setLayoutParams(authorIconParam);
        pushWorkButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        seeAllWorksText.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        authorIcon.setOnClickListener(this);
        clockText.setOnClickListener(this);
        clockButton.setOnClickListener(this);
        praiseImage.setOnClickListener(this);
        sellListButton.setOnClickListener(this);
        commentText.setOnClickListener(this);
        worksTips.setOnClickListener(this);
        findViewById(R.id.recipe_btn_bask).setOnClickListener(this);
        findViewById(R.id.recipe_author_name).setOnClickListener(this);
        findViewById(R.id.layout_back_title_left).setOnClickListener(this);
        menuId = getIntent().getStringExtra("menuId");
        if(getIntent().getStringExtra("pushtype") == null) {
            fromPush = false;
        } else {
            fromPush = true;
        }
        // Scans the saved ListTitle rows and stops at the first one whose menuId matches, marking
        // the sell-list button as already added.
        for (int i = 0; i < DataSupport.findAll(ListTitle.class,true).size(); i++) {
            if (DataSupport.findAll(ListTitle.class,true).get(i).getMenuId().equals(menuId)) {
                sellListButton.setBackgroundResource(R.drawable.icon_addsell_ok);
                sellListButton.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.icon_selllist_ok), null, null, null);
                sellListButton.setText("已加入");
                break;
            }
        }
        listView.initHeaderImage();
        listView.getHeaderImageView().setOnClickListener(new MenuPicClickListener(this));
    }

    /**
     * When the screen was opened from a push, MainActivity is started with CLEAR_TOP before
     * finishing, so closing lands on the main screen rather than leaving the app.
     */
    public void pushCloseHandle() {
        if (fromPush) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
        finish();
        closeActivityAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through the same path as the title's back button; returning true keeps
        // the default handling from also finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            pushCloseHandle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request id 1, so the reply is handled in the praise branch of HttpSucceed, which also
     * dismisses the dialog shown here.
     */
    public void menuPraise() {
        loading.show();
        MyApplication.getMenuApi().praiseMenu(1, menuId, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_title_left:
                pushCloseHandle();
                break;

            case R.id.layout_back_title_right:
                // Sharing is offered only for published recipes (menuType 0); anything else gets a
                // toast.
                if (menuType == 0) {
                    try {
                        String shareUrl = "http://www.menusite.example/menu/show/" + menuId + ".html";
                        ShareSDK.initSDK(this);
                        OnekeyShare oks = new OnekeyShare();
                        oks.disableSSOWhenAuthorize();
                        oks.setNotification(R.drawable.icon_logo, "味他");
                        oks.setTitle(titleText.getText().toString());
                        // Long descriptions are cut so that the title plus excerpt come to 100
                        // characters. E.g. a 10-character title and a 150-character state give the
                        // first 90 characters, followed by "...".
                        if (recipe.getMenuState().length() >= 100) {
                            oks.setText(titleText.getText().toString() + "\n"
                                    + recipe.getMenuState().subSequence(0, 100 - titleText.getText().toString().length()) + "..."
                                    );
                        } else if (recipe.getMenuState().length() == 0) {
                            oks.setText("味道不错喔 ");
                        } else {
                            oks.setText(recipe.getMenuState());
                        }
                        oks.setImageUrl(recipe.getMenuPic());
                        oks.setSite(titleText.getText().toString());
                        oks.setUrl(shareUrl);
                        oks.setSiteUrl(shareUrl);
                        oks.setTitleUrl(shareUrl);
                        oks.setDialogMode();
                        oks.setShareContentCustomizeCallback(new ShareWeiboCustomizer(this, oks, shareUrl));
                        oks.show(this);
                    } catch (Exception e) {
                        ToastUtil.showToast("分享组件出错了~");
                    }
                } else {
                    ToastUtil.showToast("莫慌，等通过审核再分享。");
                }
                break;

            case R.id.recipe_btn_clock:
                // A visible countdown means a timer is shown, so the user is offered reset or
                // close through RecipeOptionCallback; otherwise a new one is picked.
                if (clockText.getVisibility() != View.VISIBLE) {
                    new TimePickerDialog(context, new TimerStartCallback(this)).show();
                } else {
                    new HttpRetryDialog2(context, "操作提示","请选择操作","重设",
                            "关闭定时器",new RecipeOptionCallback(this)).show();
                }
                break;
            case R.id.recipe_seeallWorks:
                startActivity(new Intent(context, WorksList.class).putExtra("menuId", menuId));
                openActivityAnim();
                break;
            // The empty-works tip and the post button both lead to posting a work, under the same
            // menuType check.
            case R.id.recipe_worksTips:
            case R.id.recipe_btn_pushWork:
                if (menuType == 0) {
                    startActivity(new Intent(context, PushWorks.class).putExtra("menuId", menuId));
                    openActivityAnim();
                } else {
                    ToastUtil.showToast("莫慌，等通过审核再晒图嘛~");
                }
                break;
            case R.id.recipe_tv_comment:
                if (menuType == 0) {
                    Intent intent = new Intent(context, RecipeComment.class);
                    intent.putExtra("menuId", menuId);
                    // The current count is handed over; RecipeComment's result code 200 carries
                    // the updated count back to onActivityResult.
                    intent.putExtra("msgNum", recipe.getMenuCommentNum());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 for both comment and edit; onActivityResult tells them apart
                    // only by result code.
                    startActivityForResult(intent, 0);
                    openActivityAnim();
                } else {
                    ToastUtil.showToast("等等！通过审核了再评论也不迟~");
                }
                break;
            case R.id.recipe_btn_edit:
                startActivityForResult(new Intent(context, EditMenu.class)
                        .putExtra("menuId", menuId), 0);
                openActivityAnim();
                break;
            case R.id.recipe_checkBox_Praies:
                // Not logged in opens the login dialog, praising one's own recipe is refused with
                // a toast, and otherwise the request is sent.
                if (MyApplication.getLoginBean().getUserID() == null) {
                    new LoginDialog(context, new RecipeReloadCallback(this)).show();
                } else if (MyApplication.getLoginBean().getUserID().equals(recipe.getMenuAuthorId())) {
                    ToastUtil.showToast(R.string.tips_Praies);
                } else {
                    menuPraise();
                }
                break;
            case R.id.recipe_author_icon:
            case R.id.recipe_author_name:
                // Both the icon and the name open the author's home by the id from the loaded
                // recipe.
                FriendHomeLauncher.openFriendHome(context, recipe.getMenuAuthorId());
                break;
            case R.id.recipe_btn_bask:
                if (MyApplication.getLoginBean().getUserID() == null) {
                    // Logging in comes first; once a user id exists, EatListDialog opens for this
                    // menuId.
                    new LoginDialog(context, new RecipeRetryCallback(this)).show();
                } else {
                    new EatListDialog(context,menuId).show();
                }
                break;
            case R.id.recipe_btn_collect:
                // Same three-way check as praise: login first, no collecting one's own recipe,
                // otherwise request id 2.
                if (MyApplication.getLoginBean().getUserID() == null) {
                    new LoginDialog(context, new RecipeRefreshCallback(this)).show();
                } else if (MyApplication.getLoginBean().getUserID().equals(recipe.getMenuAuthorId())) {
                    ToastUtil.showToast(R.string.tips_Collect);
                } else {
                    collectMenu();
                }
                break;
            case R.id.recipe_btn_sellList:
                if (menuType == 0) {
                    // Despite its name, hasList stays true only when no saved ListTitle has this
                    // menuId, and it is what allows the insert below.
                    boolean hasList = true;
                    for (int i = 0; i < DataSupport.findAll(ListTitle.class,true).size(); i++) {
                        if (DataSupport.findAll(ListTitle.class,true).get(i).getMenuId().equals(menuId)) {
                            ToastUtil.showToast("重要的菜也不用放两遍哒~");
                            hasList = false;
                            break;
                        }
                    }
                    if (hasList) {
                        ListTitle listTitle = new ListTitle();
                        listTitle.setMenuId(menuId);
                        listTitle.setMenuName(recipe.getMenuName());
                        listTitle.save();
                        // One ListContent row per material, each starting with isBuy "0" and
                        // sharing the menuId so the rows can be grouped under the title row.
                        for (int i = 0; i < recipe.getMenuMaterial().length; i++) {
                            ListContent listContent = new ListContent();
                            listContent.setMaterialName(recipe.getMenuMaterial()[i].getMaterialName());
                            listContent.setMaterialWeight(recipe.getMenuMaterial()[i].getMaterialWeight());
                            listContent.setIsBuy("0");
                            listContent.setMenuId(menuId);
                            listContent.save();
                        }
                        sellListButton.setBackgroundResource(R.drawable.icon_addsell_ok);
                        sellListButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                .getDrawable(R.drawable.icon_selllist_ok), null, null, null);
                        ToastUtil.showToast("已放入菜篮子~");
                        sellListButton.setText("已加入");
                    }
                } else {
                    ToastUtil.showToast("通过审核的菜谱放菜篮子才靠谱~");
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only the result code is inspected; requestCode is ignored.
        switch (resultCode) {
            // RESULT_OK from either child screen closes this one as well.
            case RESULT_OK:
                finish();
                closeActivityAnim();
                break;
            // Comment count update from RecipeComment; a null intent leaves the displayed count
            // unchanged.
            case 200:
                if(resultIntent != null) {
                    recipe.setMenuCommentNum(resultIntent.getStringExtra("msgNum"));
                    commentText.setText(recipe.getMenuCommentNum() + "条评论");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request id 2, answered in the collect branch of HttpSucceed.
     */
    public void collectMenu() {
        loading.show();
        MyApplication.getMenuApi().collectMenu(2, menuId, this);
    }

    public void getData() {
        this.loading.show();
        MyApplication.getMenuApi();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("menuId", menuId);
        // Request id 0: the reply is parsed into a RecipeBean and arrives in HttpSucceed, or in
        // HttpFail on error.
        HttpHelper.sendPostForObject("getMenuDetails.asp", 0, this, requestParams, RecipeBean.class);
    }

    /**
     * Requires a non-null recipe. It is called after each successful parse, from the network reply
     * or the cached copy.
     */
    private void showMenu() {
        ((TextView) findViewById(R.id.layout_back_title_center)).setText(recipe.getMenuName());
        ImageLoader.getInstance().displayImage(recipe.getMenuAuthorIcon(), authorIcon);
        commentText.setText(recipe.getMenuCommentNum() + "条评论");
        ((TextView) headView.findViewById(R.id.recipe_menuDate)).setText(DateUtils.getRuleTime(recipe.getMenuDate(), "yyyy-MM-dd"));
        ((TextView) headView.findViewById(R.id.recipe_author_name)).setText(recipe.getMenuAuthorName());
        ((TextView) headView.findViewById(R.id.recipe_menuState)).setText(recipe.getMenuState());
        ((TextView) footView.findViewById(R.id.recipe_menuTips)).setText(recipe.getMenuTips());
        ((TextView) headView.findViewById(R.id.recipe_menuName)).setText(recipe.getMenuName());

        // Praise and collect flags arrive as the strings "1" and otherwise; only "1" counts as
        // set.
        if (recipe.getIsPraies().equals("1")) {
            praiseImage.setImageResource(R.drawable.zambia);
        } else {
            praiseImage.setImageResource(R.drawable.zambia_empty);
        }

        if (recipe.getIsCollect().equals("1")) {
            collectButton.setText("已想做");
            collectButton.setBackgroundResource(R.drawable.btn_bg_gray);
        } else {
            collectButton.setText("想\t\t做");
            collectButton.setBackgroundResource(R.drawable.btn_bg_yellow);
        }

        // The edit button appears only when the logged-in user is the recipe's author.
        if ((MyApplication.getLoginBean().getUserID() != null) && (MyApplication.getLoginBean().getUserID().equals(recipe.getMenuAuthorId()))) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        // One icon per serving, parsed from a string. E.g. "7" gives seven icons: indices 0 to 4
        // get one drawable and 5 and 6 the other.
        ImageView[] peoples = new ImageView[Integer.parseInt(recipe.getMenuPeopleNum())];
        for (int i = 0; i < Integer.parseInt(recipe.getMenuPeopleNum()); i++) {
            peoples[i] = new ImageView(context);
            if (i >= 5) {
                peoples[i].setBackgroundResource(R.drawable.ratingbar_small_green_);
            } else {
                peoples[i].setBackgroundResource(R.drawable.ratingbar_small_green);
            }
            peopleLayout.addView(peoples[i]);
            // After addView the parent has assigned LinearLayout params, so the cast holds and
            // only the 15-pixel left margin is changed.
            LinearLayout.LayoutParams temp = (LinearLayout.LayoutParams) peoples[i]
                    .getLayoutParams();
            temp.leftMargin = 15;
            peoples[i].setLayoutParams(temp);
        }

        materialList.setAdapter(new MaterialAdapter(context, recipe.getMenuMaterial()));
        listView.setAdapter(new RecipeStepAdapter(context, recipe.getMenuStep()));
        ImageLoader.getInstance().displayImage(recipe.getMenuPic(), listView.getHeaderImageView());
        listView.getHeaderImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params;

        // Integer division happens before the multiply. E.g. width 1080 gives 1080/14 = 77, times
        // 8 = 616 pixels high.
        params = new LinearLayout.LayoutParams(screenWidth, screenWidth / 14 * 8);
        // With no works, the tip takes the strip's size and the list, the see-all link and the
        // post button are hidden.
        if (recipe.getMenuWorks().length == 0) {
            worksTips.setVisibility(View.VISIBLE);
            seeAllWorksText.setVisibility(View.GONE);
            worksRecycler.setVisibility(View.GONE);
            worksTips.setLayoutParams(params);
            pushWorkButton.setVisibility(View.GONE);
        } else {
            pushWorkButton.setVisibility(View.VISIBLE);
            worksRecycler.setVisibility(View.VISIBLE);
            worksRecycler.setLayoutParams(params);
            WorksAdapter worksAdapter = new WorksAdapter(context, recipe.getMenuWorks());
            worksRecycler.setAdapter(worksAdapter);
            worksAdapter.setListener(new WorksItemClickListener(this));
        }

        // An empty appliance URL hides its block. Either an appliance or a cooker makes the shared
        // tool line and layout visible. Icon side: 1080/10/2*7 = 378 pixels.
        if (!recipe.getMenuAppliance().equals("")) {
            headView.findViewById(R.id.recipe_menuUtils_Line).setVisibility(View.VISIBLE);
            toolLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(screenWidth / 10 / 2
                    * 7, screenWidth / 10 / 2 * 7);
            ImageView tempImage = (ImageView) headView.findViewById(R.id.recipe_menuAppliance_Img);
            tempImage.setLayoutParams(tempParam);
            ImageLoader.getInstance().displayImage(recipe.getMenuAppliance(), tempImage);
            ((TextView) headView.findViewById(R.id.recipe_menuAppliance_Name)).setText(recipe
                    .getMenuApplianceName());
        } else {
            headView.findViewById(R.id.recipe_menuAppliance_Layout).setVisibility(View.GONE);
        }

        // Same handling as the appliance block, but for the cooker fields.
        if (!recipe.getMenuCooker().equals("")) {
            headView.findViewById(R.id.recipe_menuUtils_Line).setVisibility(View.VISIBLE);
            toolLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(screenWidth / 10 / 2
                    * 7, screenWidth / 10 / 2 * 7);
            ImageView tempImage2 = (ImageView) headView.findViewById(R.id.recipe_menuCooker_Img);
            tempImage2.setLayoutParams(tempParam);
            ImageLoader.getInstance().displayImage(recipe.getMenuCooker(), tempImage2);
            ((TextView) headView.findViewById(R.id.recipe_menuCooker_Name)).setText(recipe
                    .getMenuCookerName());
        } else {
            headView.findViewById(R.id.recipe_menuCooker_Layout).setVisibility(View.GONE);
        }
    }

    //定时器开关管理
     public void registerBoradcastReceiver() {
        // Listens for the timer action; the receiver registered here is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selrirex.timer.activityget");
        registerReceiver(timerReceiver, intentFilter);
    }

    /**
     * Created with the field initializer, so it already exists when onCreate registers it.
     */
    public BroadcastReceiver timerReceiver  = new TimerReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerReceiver != null) {
            unregisterReceiver(timerReceiver);
        }
    }

    @Override
    public <T> void HttpSucceed(int id, String str, T data) {
        // The id is the one passed when the request was sent: 0 details, 1 praise, 2 collect.
        switch (id) {
            case 0:
                // The stored value is the raw response string, not the bean, so HttpFail can parse
                // it again with the app's mapper.
                cache.remove(menuId);
                cache.put(menuId,str);
                recipe = (RecipeBean) data;
                showMenu();
                break;

            case 1:
                try {
                    // A praiseState of "ok" shows the filled icon; any other value shows the empty
                    // one, and malformed JSON is only logged.
                    if(new JSONObject(str).getString("praiseState").equals("ok")) {
                        praiseImage.setImageResource(R.drawable.zambia);
                    } else {
                        praiseImage.setImageResource(R.drawable.zambia_empty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    if(new JSONObject(str).getString("collectState").equals("ok")) {
                        collectButton.setText("已想做");
                        collectButton.setBackgroundResource(R.drawable.btn_bg_gray);
                    } else {
                        collectButton.setText("想\t\t做");
                        collectButton.setBackgroundResource(R.drawable.btn_bg_yellow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Dismissed for every id, including unknown ones, balancing the show calls made before
        // each request.
        loading.dismiss();
    }

    @Override
    public void HttpFail(int id) {
        // Only the detail request has a fallback. If the cache has no entry or it fails to parse,
        // the screen closes because showMenu needs a recipe.
        if (id == 0) {
            try {
                recipe = MyApplication.getMapper().readValue(cache.getAsString(menuId), RecipeBean.class);
                showMenu();
            }catch(Exception e) {
                finish();
                closeActivityAnim();
            }
        }
        loading.dismiss();
    }

}
