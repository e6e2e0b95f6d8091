/*
 * Drives the jobs reached from settings and the app's entry points through Robolectric: feedback,
 * push notifications, cache clearing, the update check, rating, recommended apps, and launches
 * from a link or a push. The tests check toasts, started intents, posted notifications and the
 * StubServer's rows. push and shown work as a pair: push broadcasts to the app's receiver and runs
 * the main looper, and shown reads notification 0 from the shadow NotificationManager, so after a
 * later push shown returns the newer one. Tests that need global state set it themselves (the
 * userconfig preferences, MyConfig.isStart, an installed package), and the @After method resets
 * the update listener.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings and app-level jobs, run from the app's start against the stand-in server. */
public class SettingsJobsTest extends AppTest {

    /** The settings screen clears the update stand-in's listener when paused; a test ends without that pause. */
    @org.junit.After
    public void noUpdateListener() {
        com.umeng.update.UmengUpdateAgent.setUpdateListener(null);
    }

    /** Feedback from the settings; an empty text is refused on the screen, a text is stored. */
    @Test
    public void feedback() throws Exception {
        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        click(settings, R.id.setting_opinion);
        final OpinionActivity opinion = next(settings, OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.opinion_et_content)).setText("   ");
        click(opinion, R.id.opinion_btn_push);
        assertEquals("不满意就直说嘛！", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.opinion_et_content)).setText(" 希望多些素菜 ");
        click(opinion, R.id.opinion_btn_push);
        waitFor(opinion::isFinishing);
        assertEquals("多谢赐教~", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多些素菜", StubServer.rows("feedbacks").get(0).get("content"));
    }

    /** About an order: the orders screen's "问题反馈" opens the same feedback screen. */
    @Test
    public void feedbackFromOrders() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        click(main, R.id.main_btn_my);
        // The mainMyInfo fragment exists only after the my tab has been tapped, so the tap has to
        // come first.
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.main_myinfo_btn_myOrder).performClick();
        MyOrder orders = next(main, MyOrder.class);
        // The orders screen's right title text is the button that opens feedback.
        click(orders, R.id.layout_back_title_right_tv);
        OpinionActivity opinion = next(orders, OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.opinion_et_content)).setText("订单还没发货");
        click(opinion, R.id.opinion_btn_push);
        waitFor(() -> StubServer.rows("feedbacks").size() == 1);
        assertEquals("订单还没发货", StubServer.rows("feedbacks").get(0).get("content"));
    }

    /** A push as the push service delivers it to the manifest's receiver. */
    static void push(String json) {
        // setPackage limits the broadcast to this app's receivers. custom_content carries the JSON
        // the receiver reads.
        Intent push = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("custom_content", json)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Running the looper lets the receiver post its notification before shown is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Notification shown() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads id 0, so it returns null when nothing has been posted and the newest notification
        // when several pushes used that id.
        return shadowOf(nm).getNotification(0);
    }

    /**
     * Only the id field contains "61", so replacing "61" with "62" changes just the campaign the
     * push names.
     */
    static final String CAMPAIGN_PUSH = "{\"id\":\"61\",\"type\":\"campaign\",\"campaignType\":\"1\",\"title\":\"新活动\",\"content\":\"北京烘焙沙龙\"}";

    /** Pushes turned off show nothing; on again, a push shows and opens the campaign it names. */
    @Test
    public void pushSettingAndPushOpensItem() throws Exception {
        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        click(settings, R.id.setting_push);
        PushSetting pushSetting = next(settings, PushSetting.class);
        // The first tap sets pushSet to the string "null", and while it holds that value a push
        // posts nothing.
        click(pushSetting, R.id.pushsetting_comment);
        assertEquals("null", prefs("userconfig").getString("pushSet", ""));
        push(CAMPAIGN_PUSH);
        assertNull(shown());

        click(pushSetting, R.id.pushsetting_comment);
        // A second tap sets pushSet to "100", and pushes show again.
        assertEquals("100", prefs("userconfig").getString("pushSet", ""));
        push(CAMPAIGN_PUSH);
        Notification n = shown();
        assertNotNull(n);
        assertEquals("新活动", n.extras.getString(Notification.EXTRA_TITLE));
        // While MainActivity is up, the notification opens CampaignDetails directly. Compare
        // pushWhenAppNotRunning, where PushStartActivity comes first.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CampaignDetails.class.getName(), opens.getComponent().getClassName());
        final CampaignDetails details = Robolectric.buildActivity(CampaignDetails.class, opens).setup().get();
        // The details field is filled only after campaign 61 loads from the server.
        waitFor(() -> details.details != null);
        assertEquals("北京烘焙沙龙", details.details.getActivityTitle());
        push(CAMPAIGN_PUSH.replace("61", "62")); // a tap opens the newest push, not the first
        // Because shown reads id 0, this is the second notification, which replaced the first and
        // carries campaignId "62".
        assertEquals("62", shadowOf(shown().contentIntent).getSavedIntent().getStringExtra("campaignId"));
    }

    /** Clearing the cache empties the saved recipes; the version shows and the update check answers; rating opens the market. */
    @Test
    public void cacheUpdateAndRate() throws Exception {
        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        // The cache is opened where the app keeps it: a directory from FileUtils when an SD card
        // is present, otherwise the context's "menu" cache. This way the entry put here is the one
        // clearing must remove.
        com.selrirex.utils.ACache menus = com.selrirex.utils.FileUtils.isHaveSd()
                ? com.selrirex.utils.ACache.get(com.selrirex.utils.FileUtils.getYufanFile("menu"))
                : com.selrirex.utils.ACache.get(settings, "menu");
        menus.put("10", "{\"menuId\":\"10\"}");
        click(settings, R.id.setting_cache);
        // Clearing may finish after the click returns, so the test waits for the tips_RemoveCache
        // toast before checking the entry.
        waitFor(() -> settings.getString(R.string.tips_RemoveCache).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(menus.getAsString("10"));

        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The shown version is the package's versionName with the 版本号V prefix.
        assertEquals("版本号V" + version, text(settings, R.id.setting_tv_versions));
        click(settings, R.id.setting_versions);
        // The update check answers with the no-update toast.
        assertEquals(settings.getString(R.string.tips_noUpdata), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.setting_grade);
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Rating starts a VIEW intent to a market details URI built from the package name.
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), market.getData());
    }

    /** The recommended apps list; opening one counts the click once and starts its download. */
    @Test
    public void recommendedApps() throws Exception {
        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        click(settings, R.id.setting_recommend);
        final RecommendApp apps = next(settings, RecommendApp.class);
        final ListView list = apps.listView;
        // Footer views are subtracted, so the wait ends when exactly one app is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("简单记账", ((TextView) row.findViewById(R.id.recommendApp_item_tv_content)).getText().toString());
        TextView button = (TextView) row.findViewById(R.id.recommendApp_item_btn_down);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        // One tap raises the server's clicks count for the app to "1". A VIEW intent for the app's
        // download address is then started.
        waitFor(() -> "1".equals(StubServer.rows("apps").get(0).get("clicks")));
        Intent download = shadowOf(apps).getNextStartedActivity();
        assertEquals(Uri.parse("http://www.app.example/ledger.apk"), download.getData());
    }

    /** With the app not running, a push's notification opens PushStartActivity, which logs in again and opens the campaign. */
    @Test
    public void pushWhenAppNotRunning() throws Exception {
        // PushStartActivity logs in again with these stored credentials, which is how user ID "2"
        // appears at the end.
        prefs("userconfig").edit().putString("type", "2").putString("id", "13800000002").putString("password", "secret2").commit();
        // With isStart false, the notification targets PushStartActivity instead of the campaign
        // screen.
        com.selrirex.utils.MyConfig.isStart = false; // no MainActivity is up
        push(CAMPAIGN_PUSH);
        Intent opens = shadowOf(shown().contentIntent).getSavedIntent();
        assertEquals(PushStartActivity.class.getName(), opens.getComponent().getClassName());
        PushStartActivity start = Robolectric.buildActivity(PushStartActivity.class, opens).setup().get();
        // PushStartActivity starts CampaignDetails after logging in, so the next activity it
        // starts is the campaign.
        final CampaignDetails details = next(start, CampaignDetails.class);
        waitFor(() -> details.details != null);
        assertEquals("北京烘焙沙龙", details.details.getActivityTitle());
        assertEquals("2", MyApplication.getLoginBean().getUserID());
    }

    /** A link carrying type and id opens the item through PushStartActivity. */
    @Test
    public void linkOpensItem() throws Exception {
        // An explicit VIEW intent to PushStartActivity whose query gives the item type, its id and
        // campaignType.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/open?type=campaign&id=60&campaignType=0"))
                .setClassName(RuntimeEnvironment.getApplication(), PushStartActivity.class.getName());
        PushStartActivity start = Robolectric.buildActivity(PushStartActivity.class, link).setup().get();
        final CampaignDetails details = next(start, CampaignDetails.class);
        waitFor(() -> details.details != null);
        assertEquals("晒早餐赢味值", details.details.getActivityTitle());
        // campaignType reaches CampaignDetails as the string extra "0", taken from the link's
        // query.
        assertEquals("0", details.getIntent().getStringExtra("campaignType"));
    }

    /** The help pages, from the taste-value screens. */
    @Test
    public void helpPages() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        click(main, R.id.main_btn_my);
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.main_myinfo_btn_TasteValue).performClick();
        MyTasteValue mine = next(main, MyTasteValue.class);
        click(mine, R.id.mytastevalue_btn_earnTasteValue);
        EarnTasteValue earn = next(mine, EarnTasteValue.class);
        click(earn, R.id.earnTasteValue_btn_publishWorks);
        TextActivity help = next(earn, TextActivity.class);
        assertEquals("怎么上传作品？", text(help, R.id.layout_back_title_center));
        // startsWith checks only the opening of the help text, so the rest of the wording can
        // change.
        assertTrue(text(help, R.id.text_tv).startsWith("「作品」指的是「菜谱」下方晒出的"));
        // The earlier MyTasteValue activity is still used for the next tap.
        click(mine, R.id.mytastevalue_btn_inviteFriend);
        InviteFriend invite = next(mine, InviteFriend.class);
        click(invite, R.id.layout_back_title_right_tv);
        help = next(invite, TextActivity.class);
        assertTrue(text(help, R.id.text_tv).startsWith("1.邀请好友"));
    }

    /** A link of a type the app doesn't know, or of no type, opens the home screen. */
    @Test
    public void unknownLinkOpensHome() throws Exception {
        // One query names an unknown type and the other names none. Both lead to MainActivity, and
        // PushStartActivity finishes.
        for (String query : new String[] {"type=video&id=1", "id=1"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/open?" + query))
                    .setClassName(RuntimeEnvironment.getApplication(), PushStartActivity.class.getName());
            PushStartActivity start = Robolectric.buildActivity(PushStartActivity.class, link).setup().get();
            next(start, MainActivity.class);
            assertTrue(start.isFinishing());
        }
    }

    /** A recommended app already on the phone shows "运行" and starts it. */
    @Test
    public void installedRecommendedAppRuns() throws Exception {
        android.content.pm.PackageInfo ledger = new android.content.pm.PackageInfo();
        ledger.packageName = "com.example.ledger";
        ledger.applicationInfo = new android.content.pm.ApplicationInfo();
        ledger.applicationInfo.packageName = "com.example.ledger";
        // The package and its launcher resolve entry are registered so the app finds the
        // recommended app installed. The package name must match the one the server lists for that
        // app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ledger);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.ledger");
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "com.example.ledger";
        ri.activityInfo.name = "com.example.ledger.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, ri);

        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        click(settings, R.id.setting_recommend);
        final RecommendApp apps = next(settings, RecommendApp.class);
        final ListView list = apps.listView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        TextView button = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.recommendApp_item_btn_down);
        // Since the package is installed, the button reads 运行 instead of 下载.
        assertEquals("运行", button.getText().toString());
        button.performClick();
        // The started intent carries the installed app's package.
        assertEquals("com.example.ledger", shadowOf(apps).getNextStartedActivity().getPackage());
    }
}
