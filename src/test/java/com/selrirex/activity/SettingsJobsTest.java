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

/** Settings and app-level jobs (L.81–L.88), run from the app's start against the stand-in server. */
public class SettingsJobsTest extends AppTest {

    /** The settings screen, from the gear on the Me tab. */
    static SettingActivity settings(MainActivity main) throws Exception {
        click(main, R.id.main_btn_my);
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.layout_back_title_right).performClick();
        return next(main, SettingActivity.class);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** H.81: feedback from the settings; an empty text is refused on the screen, a text is stored. */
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

    /** A push as the push service delivers it to the manifest's receiver. */
    static void push(String json) {
        Intent push = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("custom_content", json)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Notification shown() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(0);
    }

    static final String CAMPAIGN_PUSH = "{\"id\":\"61\",\"type\":\"campaign\",\"campaignType\":\"1\",\"title\":\"新活动\",\"content\":\"北京烘焙沙龙\"}";

    /** H.82 and L.87: pushes turned off show nothing; on again, a push shows and opens the campaign it names. */
    @Test
    public void pushSettingAndPushOpensItem() throws Exception {
        SettingActivity settings = settings(startLoggedIn("13800000002", "secret2"));
        click(settings, R.id.setting_push);
        PushSetting pushSetting = next(settings, PushSetting.class);
        click(pushSetting, R.id.pushsetting_comment);
        assertEquals("null", prefs("userconfig").getString("pushSet", ""));
        push(CAMPAIGN_PUSH);
        assertNull(shown());

        click(pushSetting, R.id.pushsetting_comment);
        assertEquals("100", prefs("userconfig").getString("pushSet", ""));
        push(CAMPAIGN_PUSH);
        Notification n = shown();
        assertNotNull(n);
        assertEquals("新活动", n.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CampaignDetails.class.getName(), opens.getComponent().getClassName());
        final CampaignDetails details = Robolectric.buildActivity(CampaignDetails.class, opens).setup().get();
        waitFor(() -> details.details != null);
        assertEquals("北京烘焙沙龙", details.details.getActivityTitle());
    }
}
