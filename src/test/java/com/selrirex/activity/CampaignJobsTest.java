/*
 * Runs campaign flows end to end through the real screens, starting from MainActivity and checking
 * both the UI and what the StubServer records or stores. Static helpers chain the steps:
 * campaignTab waits for a tab's list, openCampaign picks a row and waits for the details, and
 * nextForResult with returnResult hands a result back across two screens, which chooseCity relies
 * on. Many tests assert on StubServer state (marked, rows) after an action instead of trusting the
 * screen alone. Tests that stop the server restart it in a finally block, so any later test can
 * assume the server is up.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Campaign jobs, run from the app's start against the stand-in server. */
public class CampaignJobsTest extends AppTest {

    /** Opens the Campaign tab (online, or offline when asked) and waits for that tab's list to fill. */
    static ListView campaignTab(MainActivity main, boolean offline) throws Exception {
        // The Campaign button must be clicked first so the tab's fragments exist before
        // findFragmentByTag looks them up; the offline switch is only pressed when asked for.
        click(main, R.id.main_btn_huodong);
        if (offline) click(main, R.id.main_campaign_btn_offline);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(offline ? "campaignOffLine" : "campaignOnLine");
        final ListView list = (ListView) f.getView().findViewById(R.id.refresh_listview);
        // The list fills from a network reply, so both checks are needed: the adapter is set only
        // once data arrives, and rows > 0 keeps callers from reading an empty list.
        waitFor(() -> list.getAdapter() != null && rows(list) > 0);
        return list;
    }

    /** Campaign list row, then the campaign's screen with its details loaded. */
    static CampaignDetails openCampaign(MainActivity main, ListView list, int position) throws Exception {
        pick(list, position);
        // The details field is filled asynchronously after the screen starts, so the wait returns
        // a screen whose details can be read straight away.
        final CampaignDetails details = next(main, CampaignDetails.class);
        waitFor(() -> details.details != null);
        return details;
    }

    /** The screen `from` started for a result, with the intent that started it. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type, Intent[] started) throws Exception {
        // The intent is written into a one-slot array because a lambda may only read effectively
        // final locals; the caller gets the starting intent back through that same array.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // setup() runs the activity through create, start and resume, so its views are ready when
        // the caller touches them.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Intent started, Activity finished) {
        // The finished screen must have called finish(); otherwise there is no result to hand
        // back.
        assertTrue(finished.isFinishing());
        // Copies the finished screen's result code and data onto the screen that started it, which
        // calls its onActivityResult with the original intent.
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling the main looper runs any work the result handler posted, such as a reload, before
        // the caller checks the UI.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The device's last known place, which the location stand-in reports. */
    static void deviceIn(String city, String address) {
        Location loc = new Location("gps");
        // The coordinates are only needed so the Location is complete; the tests read the city and
        // address from the extras below.
        loc.setLatitude(31.2);
        loc.setLongitude(121.4);
        loc.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        extras.putString("addrStr", address);
        loc.setExtras(extras);
        // Robolectric's shadow LocationManager returns this fix from getLastKnownLocation("gps")
        // for any code that asks, so it must be set before the app starts.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation("gps", loc);
    }

    static String cityAt(CityActivity city, int position) {
        // The adapter's items are SortModelBean, and getName gives the city's display name used
        // for matching.
        return ((com.selrirex.bean.SortModelBean) city.cityAdapter.getItem(position)).getName();
    }

    static int cityPosition(CityActivity city, String name) {
        // Linear scan over the adapter's current (possibly filtered) items; returns -1 when the
        // city is absent, which the search test uses to prove a city was filtered out.
        for (int i = 0; i < city.cityAdapter.getCount(); i++) if (cityAt(city, i).equals(name)) return i;
        return -1;
    }

    /** Campaign tab's city button, a city chosen in the city screen by `choose`, back to the offline tab. */
    static void chooseCity(MainActivity main, java.util.function.Function<CityActivity, Integer> choose) throws Exception {
        // The city button sits on the "mainCampaign" fragment, not on the online or offline list
        // fragments.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("mainCampaign");
        tab.getView().findViewById(R.id.main_campaign_btn_right).performClick();
        Intent[] started = new Intent[1];
        CityActivity city = nextForResult(main, CityActivity.class, started);
        // The caller's function may type into the filter or move the list, and returns the adapter
        // position to pick.
        int position = choose.apply(city);
        // The row view is built from the adapter for that position, and the position doubles as
        // the row id.
        city.cityListView.performItemClick(city.cityAdapter.getView(position, null, city.cityListView), position, position);
        // CityActivity must have finished with a result; the main screen then reloads for the
        // chosen city.
        returnResult(main, started[0], city);
    }

    @Test
    public void browseOnlineCampaignsAndOpenOne() throws Exception {
        MainActivity main = startApp();
        ListView list = campaignTab(main, false);
        // The online list holds a single campaign, whose title appears in row 0.
        assertEquals(1, rows(list));
        assertEquals("晒早餐赢味值", text(list.getAdapter().getView(0, null, list), R.id.mainCampaign_item_tv_title));
        CampaignDetails details = openCampaign(main, list, 0);
        assertEquals("晒早餐赢味值", text(details, R.id.campaignDetails_tv_title));
        assertEquals("线上晒出你的早餐", text(details, R.id.campaignDetails_tv_content));
    }

    @Test
    public void viewCampaignLikeAndShare() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        CampaignDetails details = openCampaign(main, campaignTab(main, false), 0);
        // A logged-in user starts with no like on campaign 60; the label reads the count followed
        // by the text.
        assertEquals("0喜欢", text(details, R.id.campaignDetails_tv_likeNum));
        click(details, R.id.campaignDetails_tv_likeNum);
        waitFor(() -> text(details, R.id.campaignDetails_tv_likeNum).equals("1喜欢"));
        // marked checks the server recorded a like on campaign 60 by user 1; the second click
        // below undoes it, so the mark must then be gone.
        assertTrue(StubServer.marked("praiseCampaign", "60", "1"));
        click(details, R.id.campaignDetails_tv_likeNum);
        waitFor(() -> text(details, R.id.campaignDetails_tv_likeNum).equals("0喜欢"));
        assertFalse(StubServer.marked("praiseCampaign", "60", "1"));
        // Clicks the title bar's right button after the like round trip; no result is asserted.
        click(details, R.id.layout_back_title_right);
    }

    /** Before the details have come, join, more pictures and more topics do nothing. */
    @Test
    public void buttonsWaitForTheDetails() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        ListView list = campaignTab(main, false);
        // With the server down the details request never succeeds, so details stays null while the
        // buttons are pressed.
        StubServer.stop();
        try {
            pick(list, 0);
            CampaignDetails details = next(main, CampaignDetails.class);
            for (int id : new int[] { R.id.campaignDetails_tv_Join, R.id.campaignDetails_btn_morePic, R.id.campaignDetails_btn_moreTopic }) {
                click(details, id);
            }
            // None of the three buttons may start a screen while the details are missing.
            assertTrue(shadowOf(details).getNextStartedActivity() == null);
        } finally {
            // Restarted in finally so a failed assertion does not leave the server down for later
            // tests.
            StubServer.start();
        }
    }

    @Test
    public void joinAndQuitAQuotaCampaign() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        // User 2 opens the offline tab, whose first row is a campaign with a place quota.
        ListView list = campaignTab(main, true);
        assertEquals("北京烘焙沙龙", text(list.getAdapter().getView(0, null, list), R.id.mainCampaign_item_tv_title));
        CampaignDetails details = openCampaign(main, list, 0);
        // The quota line shows 20 remaining before joining and drops to 19 after.
        assertEquals("剩余名额：20位", text(details, R.id.campaignDetails_tv_peopleNum));
        click(details, R.id.campaignDetails_tv_Join);
        // The Join click opens the sign-up form as the latest dialog; the reference is kept
        // because a time picker dialog opens on top of it.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.campaignjoin_dialog_et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.campaignjoin_dialog_et_phone)).setText("13900000000");
        form.findViewById(R.id.campaignjoin_dialog_tv_time).performClick();
        // Now the latest dialog is the time picker; its right button confirms, which must write a
        // time back into the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.popuptime_right).performClick();
        assertFalse(text(form, R.id.campaignjoin_dialog_tv_time).isEmpty());
        form.findViewById(R.id.campaignjoin_dialog_btn_push).performClick();
        // Join's label turns to 已参加 once the server accepts; waiting on it ensures the quota line
        // below has been refreshed.
        waitFor(() -> text(details, R.id.campaignDetails_tv_Join).equals("已参加"));
        assertEquals("剩余名额：19位", text(details, R.id.campaignDetails_tv_peopleNum));
        // The server records user 2 as joined to campaign 61 and stores the name and phone from
        // the form in the joins table.
        assertTrue(StubServer.marked("join", "61", "2"));
        Map<String, Object> join = StubServer.rows("joins").get(0);
        assertEquals("张三", join.get("realName"));
        assertEquals("13900000000", join.get("phone"));

        // Clicking Join again when already joined asks for confirmation; OK quits, which restores
        // the label and returns the place to the quota.
        click(details, R.id.campaignDetails_tv_Join);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(() -> text(details, R.id.campaignDetails_tv_Join).equals("我要参加"));
        assertEquals("剩余名额：20位", text(details, R.id.campaignDetails_tv_peopleNum));
        assertFalse(StubServer.marked("join", "61", "2"));
    }

    @Test
    public void quotaJoinFormWantsNamePhoneAndTime() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        CampaignDetails details = openCampaign(main, campaignTab(main, true), 0);
        click(details, R.id.campaignDetails_tv_Join);
        Dialog form = ShadowDialog.getLatestDialog();
        // Each push checks one field in order, name, then phone, then time, and shows a toast for
        // the first empty one.
        form.findViewById(R.id.campaignjoin_dialog_btn_push).performClick();
        assertEquals("姓名不能为空~", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.campaignjoin_dialog_et_name)).setText("张三");
        form.findViewById(R.id.campaignjoin_dialog_btn_push).performClick();
        assertEquals("联系方式不能为空~", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.campaignjoin_dialog_et_phone)).setText("13900000000");
        form.findViewById(R.id.campaignjoin_dialog_btn_push).performClick();
        assertEquals("参加时间不能为空~", ShadowToast.getTextOfLatestToast());
        // After a failed check the form stays open and nothing reaches the joins table.
        assertTrue(form.isShowing());
        assertTrue(StubServer.rows("joins").isEmpty());
    }

    @Test
    public void browseOfflineCampaignsInACityPickedByLocationSearchOrLetter() throws Exception {
        // The location must be set before startApp so the campaign tab can use the located city
        // from the start.
        deviceIn("上海市", "上海市徐汇区某路2号");
        MainActivity main = startApp();
        final ListView list = campaignTab(main, true);
        final View cityButton = main.getSupportFragmentManager().findFragmentByTag("mainCampaign").getView().findViewById(R.id.main_campaign_btn_right);
        // The city button shows the located city without its last character plus ▼, so 上海市 becomes
        // 上海▼.
        assertEquals("上海▼", ((TextView) cityButton).getText().toString());
        assertEquals(1, rows(list));
        assertEquals("上海家常菜交流会", text(list.getAdapter().getView(0, null, list), R.id.mainCampaign_item_tv_title));

        // by search: pinyin "bei" finds 北京市
        chooseCity(main, city -> {
            ((EditText) city.findViewById(R.id.city_filter_edit)).setText("bei");
            // Typing "bei" filters the city list: 北京市 must remain and 广州市 must drop out.
            int at = cityPosition(city, "北京市");
            assertTrue(at >= 0);
            assertEquals(-1, cityPosition(city, "广州市"));
            return at;
        });
        // Waits for the button label and the offline list to both reflect the new city, since the
        // list reloads from the server.
        waitFor(() -> ((TextView) cityButton).getText().toString().equals("北京▼") && rows(list) == 1
                && text(list.getAdapter().getView(0, null, list), R.id.mainCampaign_item_tv_title).equals("北京烘焙沙龙"));

        // by letter: the side bar's "N" scrolls the list to 宁波市
        chooseCity(main, city -> {
            View bar = city.findViewById(R.id.city_sidrbar);
            // Touches the side bar at y = height × 13.5 / 27, the middle of the 14th of 27 equal
            // bands (e.g. a 540-pixel bar gives y = 270), which the comment above ties to "N".
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 13.5f / 27, 0));
            // The scroll the side bar triggers is posted, so the looper is idled before the first
            // visible row is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The first visible row after the jump is the one picked, and it must be 宁波市.
            int at = city.cityListView.getFirstVisiblePosition();
            assertEquals("宁波市", cityAt(city, at));
            return at;
        });
        // After 宁波市 is picked, the offline list shows its no-data tip instead of rows.
        waitFor(() -> ((TextView) main.getSupportFragmentManager().findFragmentByTag("campaignOffLine").getView().findViewById(R.id.refreshtv_nodatatips)).getVisibility() == View.VISIBLE);

        // by the located city, the list's first entry
        chooseCity(main, city -> {
            // Function.apply cannot throw checked exceptions, so waitFor's exception is rethrown
            // as an AssertionError; the wait covers the located city being put at row 0.
            try { waitFor(() -> cityAt(city, 0).equals("上海市")); } catch (Exception e) { throw new AssertionError(e); }
            return 0;
        });
        // Picking the located city brings back 上海▼ and the single 上海 campaign.
        waitFor(() -> ((TextView) cityButton).getText().toString().equals("上海▼") && rows(list) == 1);
    }

    @Test
    public void uploadAPictureToACampaign() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        CampaignDetails details = openCampaign(main, campaignTab(main, false), 0);
        // Tapping the first picture slot leads to a photo choice; pickPhoto answers it before
        // AddCampaignPic starts.
        click(details, R.id.campaignDetails_pic_one);
        pickPhoto(details, "photo");
        Intent[] started = new Intent[1];
        AddCampaignPic add = nextForResult(details, AddCampaignPic.class, started);
        ((EditText) add.findViewById(R.id.AddCampaignPic_et)).setText("我的早餐");
        click(add, R.id.layout_back_title_right_tv);
        waitFor(add::isFinishing);
        assertEquals("发送图片成功~", ShadowToast.getTextOfLatestToast());
        // The new picture is the third row of campaignPics, index 2, tied to campaign 60, its
        // caption and user 1.
        Map<String, Object> pic = StubServer.rows("campaignPics").get(2);
        assertEquals("60", pic.get("activityId"));
        assertEquals("我的早餐", pic.get("content"));
        assertEquals("1", pic.get("userId"));
        // Returning the upload result to the details screen makes it reload, so the campaign then
        // shows 3 pictures.
        returnResult(details, started[0], add);
        waitFor(() -> details.details.getActivityPic().size() == 3);
    }

    /** A page of the picture pager, its views in place once its details have loaded. */
    static View picPage(CampaignPicDetailsGroups groups, int position) throws Exception {
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) groups.findViewById(R.id.campaignPicDetailsGroups_viewPager);
        final com.selrirex.adapter.CampaignPicPagerAdapter adapter = (com.selrirex.adapter.CampaignPicPagerAdapter) pager.getAdapter();
        // Waits for both the page's details bean and the pager's child at that index;
        // getChildAt(position) is then taken as that page.
        waitFor(() -> adapter.getDetailsBean(position) != null && pager.getChildCount() > position);
        return pager.getChildAt(position);
    }

    static boolean stored(String table, String key, Object value, String key2, Object value2) {
        // value.equals is called on the expected value, so value must not be null; rows lacking
        // the key never match.
        for (Map<String, Object> r : StubServer.rows(table)) if (value.equals(r.get(key)) && value2.equals(r.get(key2))) return true;
        return false;
    }

    /** The first campaign's pictures, opened at the first one. */
    static CampaignPicDetailsGroups pictures(MainActivity main) throws Exception {
        CampaignDetails details = openCampaign(main, campaignTab(main, false), 0);
        click(details, R.id.campaignDetails_btn_morePic);
        // The More Pictures list shows the campaign's 2 pictures; the first opens the pager at
        // that picture.
        CampaignPicList list = next(details, CampaignPicList.class);
        final android.widget.GridView grid = (android.widget.GridView) list.findViewById(R.id.refresh_gridview);
        // Waits until the grid has exactly the 2 pictures before tapping the first.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return next(list, CampaignPicDetailsGroups.class);
    }

    @Test
    public void browseCampaignPicturesLikeCommentReplyDeleteShareAndFollowALiker() throws Exception {
        MainActivity main = startLoggedIn("13800000003", "secret3");
        CampaignPicDetailsGroups groups = pictures(main);
        View mine = picPage(groups, 0);
        // User 3 owns picture 0, so its delete button is visible; on the other user's picture it
        // is INVISIBLE.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.campaignpicdetails_headview_btn_delete).getVisibility());

        // swipe to the next picture, someone else's, and like it
        ((android.support.v4.view.ViewPager) groups.findViewById(R.id.campaignPicDetailsGroups_viewPager)).setCurrentItem(1);
        final View other = picPage(groups, 1);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.campaignpicdetails_headview_btn_delete).getVisibility());
        assertEquals("今天的早餐", text(other, R.id.campaignpicdetails_headview_tv_time));
        other.findViewById(R.id.campaignpicdetails_headview_btn_like).performClick();
        // The like count goes from 1 to 2, and the server marks picture 70 as liked by user 3.
        waitFor(() -> text(other, R.id.campaignpicdetails_headview_tv_likeNum).equals("2"));
        assertTrue(StubServer.marked("praisePic", "70", "3"));

        // comment, then reply to the comment of user 1
        other.findViewById(R.id.campaignpicdetails_layout).performClick();
        sendComment("好看");
        // A top-level comment is stored with an empty toId; the reply below is stored with toId
        // "1".
        waitFor(() -> stored("picComments", "content", "好看", "toId", ""));
        final ListView comments = (ListView) other.findViewById(R.id.refresh_listview);
        // The adapter count includes header and footer views, so both are subtracted to count only
        // comments.
        waitFor(() -> comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount() == 2);
        assertTrue(text(comments.getAdapter().getView(1, null, comments), R.id.campaignpiccomment_item_tv).contains("好看"));
        // Row 1 holds the new comment, so row 2 is the earlier comment by user 1, and replying to
        // it sets toId to that user.
        comments.performItemClick(comments.getAdapter().getView(2, null, comments), 2, 2); // the new comment heads the list
        sendComment("同意");
        waitFor(() -> stored("picComments", "content", "同意", "toId", "1"));

        // Clicks the title bar's right button before moving on to the likers list.
        click(groups, R.id.layout_back_title_right);

        // who liked it: follow user 1 from that list
        other.findViewById(R.id.campaignpicdetails_headview_tv_likeNum).performClick();
        CampaignPicPraiseList likers = next(groups, CampaignPicPraiseList.class);
        final ListView people = (ListView) likers.findViewById(R.id.refresh_listview);
        waitFor(() -> rows(people) == 2);
        int row = -1;
        // Finds 小厨's row by author name instead of assuming an order; row stays -1 if neither row
        // matches.
        for (int i = 0; i < 2; i++) if (text(people.getAdapter().getView(i, null, people), R.id.myattention_item_author).equals("小厨")) row = i;
        // The row's type button is the follow control; the server then marks user 1 as followed by
        // user 3.
        people.getAdapter().getView(row, null, people).findViewById(R.id.myattention_item_type).performClick();
        waitFor(() -> StubServer.marked("follow", "1", "3"));

        // back on my own picture: delete it
        ((android.support.v4.view.ViewPager) groups.findViewById(R.id.campaignPicDetailsGroups_viewPager)).setCurrentItem(0);
        mine.findViewById(R.id.campaignpicdetails_headview_btn_delete).performClick();
        // Confirming the delete removes picture 71 of user 3 and finishes the picture screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(groups::isFinishing);
        assertFalse(stored("campaignPics", "id", "71", "userId", "3"));
    }

    /** With more than ten comments on a picture, a next page that fails is asked for again. */
    @Test
    public void aFailedNextPageOfPictureCommentsIsAskedForAgain() throws Exception {
        MainActivity main = startLoggedIn("13800000003", "secret3");
        // Ten extra comments on picture 70 make the list longer than one page.
        for (int i = 0; i < 10; i++) PeopleJobsTest.post("publishactivityPicComment", "activityPicId=70&content=c" + i + "&toid=0");
        CampaignPicDetailsGroups groups = pictures(main);
        ((android.support.v4.view.ViewPager) groups.findViewById(R.id.campaignPicDetailsGroups_viewPager)).setCurrentItem(1);
        final ListView comments = (ListView) picPage(groups, 1).findViewById(R.id.refresh_listview);
        // Only ten rows arrive on the first page; the rest needs a further request.
        waitFor(() -> rows(comments) == 10);
        StubServer.stop();
        try {
            // Scrolling to the last item asks for the next page while the server is down, so the
            // request fails and the http_error toast shows.
            comments.setSelection(comments.getAdapter().getCount() - 1);
            waitFor(() -> groups.getString(R.string.http_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
        // After the server is back the page is asked for again, and its row brings the total to
        // 11.
        waitFor(() -> rows(comments) == 11);
    }

    @Test
    public void readACampaignsTopicsAndStartOne() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        CampaignDetails details = openCampaign(main, campaignTab(main, false), 0);
        ListView shown = (ListView) details.findViewById(R.id.campaignDetails_listView);
        // The details screen shows a single topic directly; the full list comes from More Topics.
        assertEquals(1, shown.getAdapter().getCount());
        click(details, R.id.campaignDetails_btn_moreTopic);
        CampaignDetailsTopicList topics = next(details, CampaignDetailsTopicList.class);
        final ListView list = (ListView) topics.findViewById(R.id.refresh_listview);
        waitFor(() -> rows(list) == 1);
        assertEquals("周末烘焙打卡", text(list.getAdapter().getView(0, null, list), R.id.lab_item_title));
        pick(list, 0);
        // Picking a topic starts its screen with labId "41" in the intent.
        assertEquals("41", shadowOf(topics).getNextStartedActivity().getStringExtra("labId"));

        click(details, R.id.campaignDetails_btn_addTopic);
        PushLab push = next(details, PushLab.class);
        ((EditText) push.findViewById(R.id.pushlab_et_title)).setText("早餐吃什么");
        ((EditText) push.findViewById(R.id.pushlab_et_content)).setText("求推荐");
        // Publishing the new topic stores it under campaign 60, then opens LabDetialsNews for it.
        click(push, R.id.layout_back_title_right);
        waitFor(push::isFinishing);
        assertTrue(stored("labs", "title", "早餐吃什么", "activityId", "60"));
        assertEquals(LabDetialsNews.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    /** Campaign tab's arc menu: opens it and clicks the item with the given tag. */
    static void arcItem(MainActivity main, String tag) {
        click(main, R.id.main_btn_huodong);
        View menu = main.getSupportFragmentManager().findFragmentByTag("mainCampaign").getView().findViewById(R.id.main_campaign_arcMenu);
        ((android.view.ViewGroup) menu).getChildAt(0).performClick();
        menu.findViewWithTag(tag).performClick();
        // Idling runs what the item click posted, such as starting the next screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Turns a wheel of the dialog now showing to an item and confirms the dialog, or only turns it. */
    static Dialog wheel(int id, int item) {
        // Only turns the wheel; confirming is a separate call to confirm(), and the dialog is
        // returned so a caller can check whether it is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        ((com.selrirex.wheel.WheelView) d.findViewById(id)).setCurrentItem(item);
        return d;
    }

    static void confirm() {
        // The right button of the latest picker dialog confirms its current wheel values.
        ShadowDialog.getLatestDialog().findViewById(R.id.popuptime_right).performClick();
    }

    static Map<String, Object> campaignTitled(String title) {
        // Returns the first campaign row with that title, or null if none has it.
        for (Map<String, Object> r : StubServer.rows("campaigns")) if (title.equals(r.get("title"))) return r;
        return null;
    }

    @Test
    public void createAnOfflineCampaign() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        arcItem(main, "0");
        AddCampaign add = next(main, AddCampaign.class);
        // The title bar's right button switches the new campaign from online to offline; the label
        // shows 线下▼.
        click(add, R.id.layout_back_title_right_tv);
        assertEquals("线下▼", text(add, R.id.layout_back_title_right_tv));
        ((EditText) add.findViewById(R.id.addCampaign_et_title)).setText("周末包饺子");
        ((EditText) add.findViewById(R.id.addCampaign_et_content)).setText("一起包饺子");
        click(add, R.id.addCampaign_btn_addPic);
        pickPhoto(add, "photo");
        // Once a photo is picked the cover preview becomes visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.addCampaign_Pic).getVisibility());
        click(add, R.id.addCampaign_btn_startDate);
        wheel(R.id.popuptime_second, 0); // the 1st of this month
        confirm();
        // Confirming without turning a wheel keeps the picker's starting value, which the comment
        // reads as today.
        click(add, R.id.addCampaign_btn_endDate); // today
        confirm();
        click(add, R.id.addCampaign_btn_startTime);
        wheel(R.id.popuptime_hour, 14);
        confirm();
        click(add, R.id.addCampaign_btn_endTime);
        wheel(R.id.popuptime_hour, 17);
        wheel(R.id.popuptime_minute, 30);
        confirm();
        // Minutes are shown without padding, so 14 and 0 read "14:0"; the server stores the same
        // strings.
        assertEquals("14:0", text(add, R.id.addCampaign_btn_startTime));
        assertEquals("17:30", text(add, R.id.addCampaign_btn_endTime));
        click(add, R.id.addCampaign_btn_address);
        // Confirming the address picker without changes fills 北京市 as the first address part, and
        // the stored address joins the picked parts with the typed street.
        confirm();
        assertEquals("北京市", text(add, R.id.addCampaign_tv_address_s1));
        ((EditText) add.findViewById(R.id.addCampaign_et_address)).setText("某路3号");
        ((EditText) add.findViewById(R.id.addCampaign_et_peopleNum)).setText("15");
        click(add, R.id.addCampaign_btn_push);
        waitFor(add::isFinishing);
        assertEquals("发布活动成功，请耐心等待审核~", ShadowToast.getTextOfLatestToast());
        Map<String, Object> c = campaignTitled("周末包饺子");
        // An offline campaign is stored with type "1" and isCheck "0", waiting for review.
        assertEquals("1", c.get("type"));
        assertEquals("0", c.get("isCheck"));
        assertEquals("北京市东城区某路3号", c.get("address"));
        assertEquals("15", c.get("peopleNum"));
        assertEquals("14:0", c.get("startTime"));
        assertEquals("17:30", c.get("endTime"));
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DATE, 1);
        // startDate is stored as seconds since the epoch, so it is multiplied by 1000 for Date;
        // both sides are formatted as yyyy-MM-dd, e.g. the 1st of this month on each side.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(first.getTime()),
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong((String) c.get("startDate")) * 1000)));
        assertFalse(((String) c.get("pic")).isEmpty());
    }

    @Test
    public void newCampaignWantsEachFieldThenPublishesOnline() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        arcItem(main, "0");
        AddCampaign add = next(main, AddCampaign.class);
        // Each push checks one missing field in order (title, intro, cover, start, end) and shows
        // its own toast for the first one still empty.
        click(add, R.id.addCampaign_btn_push);
        assertEquals("不可以不填标题(>_<)", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addCampaign_et_title)).setText("晒晚餐");
        click(add, R.id.addCampaign_btn_push);
        assertEquals("简介要填哟~", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addCampaign_et_content)).setText("晒出你的晚餐");
        click(add, R.id.addCampaign_btn_push);
        assertEquals("活动封面来一个~", ShadowToast.getTextOfLatestToast());
        click(add, R.id.addCampaign_btn_addPic);
        pickPhoto(add, "photo");
        click(add, R.id.addCampaign_btn_push);
        assertEquals("定个开始时间吧~", ShadowToast.getTextOfLatestToast());
        click(add, R.id.addCampaign_btn_startDate);
        confirm();
        click(add, R.id.addCampaign_btn_push);
        assertEquals("定个结束时间吧~", ShadowToast.getTextOfLatestToast());
        click(add, R.id.addCampaign_btn_endDate);
        // Turning the hour wheel to item 1 sets an end date more than three months after the
        // start, which the picker refuses while staying open.
        Dialog range = wheel(R.id.popuptime_hour, 1); // a year on: more than three months
        confirm();
        assertEquals("不能超过三个月~", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        wheel(R.id.popuptime_hour, 0);
        confirm();
        // Checked before push, so the table's 4 rows show that confirming dates alone has
        // published nothing.
        assertEquals(4, StubServer.rows("campaigns").size());
        click(add, R.id.addCampaign_btn_push);
        waitFor(add::isFinishing);
        Map<String, Object> c = campaignTitled("晒晚餐");
        // Without switching to offline the campaign is online, type "0", and with both date
        // pickers confirmed on the same value startDate equals endDate.
        assertEquals("0", c.get("type"));
        assertEquals(c.get("startDate"), c.get("endDate"));
    }

    /** My campaigns, on the given tab ("campaignJoin" or "campaignFound"), once its list has filled. */
    static ListView myCampaigns(MyCampaign mine, String tab) throws Exception {
        // The joined tab is shown first; the created tab needs its button clicked before its
        // fragment can be looked up.
        if (tab.equals("campaignFound")) click(mine, R.id.main_mycampaign_btn_found);
        final ListView list = (ListView) mine.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.refresh_listview);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    static EditCampaign editUnderReview(MainActivity main) throws Exception {
        arcItem(main, "1");
        MyCampaign mine = next(main, MyCampaign.class);
        // User 2's first created campaign is the one under review.
        ListView created = myCampaigns(mine, "campaignFound");
        assertEquals("杭州素食分享", text(created.getAdapter().getView(0, null, created), R.id.mainCampaign_item_tv_title));
        pick(created, 0);
        final EditCampaign edit = next(mine, EditCampaign.class);
        // The editor loads the campaign from the server, so campaign is null until that reply
        // arrives.
        waitFor(() -> edit.campaign != null);
        return edit;
    }

    @Test
    public void myCampaignsJoinedAndCreatedAndEditOneUnderReview() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        arcItem(main, "1");
        MyCampaign mine = next(main, MyCampaign.class);
        ListView joined = myCampaigns(mine, "campaignJoin");
        assertEquals(1, rows(joined));
        assertEquals("晒早餐赢味值", text(joined.getAdapter().getView(0, null, joined), R.id.mainCampaign_item_tv_title));
        ListView created = myCampaigns(mine, "campaignFound");
        assertEquals(2, rows(created));
        // A reviewed campaign opens its details, while one under review opens the editor.
        pick(created, 1); // reviewed: its details
        assertEquals(CampaignDetails.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        pick(created, 0); // under review: the editor, filled from the server
        final EditCampaign edit = next(mine, EditCampaign.class);
        waitFor(() -> edit.campaign != null);
        assertEquals("杭州素食分享", ((EditText) edit.findViewById(R.id.addCampaign_et_title)).getText().toString());
        // The editor keeps the campaign's offline type, shown as 线下▼, and its quota of 8.
        assertEquals("线下▼", text(edit, R.id.layout_back_title_right_tv));
        assertEquals("8", ((EditText) edit.findViewById(R.id.addCampaign_et_peopleNum)).getText().toString());
        ((EditText) edit.findViewById(R.id.addCampaign_et_title)).setText("杭州素食分享会");
        ((EditText) edit.findViewById(R.id.addCampaign_et_peopleNum)).setText("12");
        click(edit, R.id.addCampaign_btn_push);
        waitFor(edit::isFinishing);
        // A successful edit finishes the editor and the toast says it awaits review again.
        assertEquals("修改活动成功，请耐心等待审核~", ShadowToast.getTextOfLatestToast());
        Map<String, Object> c = campaignTitled("杭州素食分享会");
        assertEquals("12", c.get("peopleNum"));
        assertEquals("1", c.get("type"));
        assertEquals("杭州市西湖区某路5号", c.get("address"));
    }

    @Test
    public void editedOfflineCampaignSavedAgainAfterAFailedSaveStaysOffline() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        EditCampaign edit = editUnderReview(main);
        ((EditText) edit.findViewById(R.id.addCampaign_et_peopleNum)).setText("6");
        // The stopped server makes the save fail and show the retry dialog; the server is back
        // before OK retries.
        StubServer.stop();
        try {
            click(edit, R.id.addCampaign_btn_push);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.HttpRetryDialog);
        } finally {
            StubServer.start();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(edit::isFinishing);
        Map<String, Object> c = campaignTitled("杭州素食分享");
        assertEquals("6", c.get("peopleNum"));
        // After the retried save the campaign keeps type "1", its start time and its address, with
        // only the quota changed to 6.
        assertEquals("1", c.get("type"));
        assertEquals("09:00", c.get("startTime"));
        assertEquals("杭州市西湖区某路5号", c.get("address"));
    }

    @Test
    public void joiningLikingUploadingAndAddingATopicAskALoginFirst() throws Exception {
        // No user is logged in, so each guarded action must show a login dialog instead of acting.
        MainActivity main = startApp();
        CampaignDetails details = openCampaign(main, campaignTab(main, false), 0);
        for (int id : new int[] { R.id.campaignDetails_tv_Join, R.id.campaignDetails_tv_likeNum, R.id.campaignDetails_pic_one, R.id.campaignDetails_btn_addTopic }) {
            click(details, id);
            assertTrue(ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.LoginDialog);
            // Dismissed so the next click's dialog is the latest one checked.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The like count stays at zero and no screen has been started.
        assertEquals("0喜欢", text(details, R.id.campaignDetails_tv_likeNum));
        assertTrue(shadowOf(details).getNextStartedActivity() == null);
    }
}
