package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.fragment.AttentionListFragment;
import com.selrirex.fragment.BlackListFragment;
import com.selrirex.fragment.FriendAttentionFragment;
import com.selrirex.fragment.FriendDynamicFragment;
import com.selrirex.fragment.FriendFansFragment;
import com.selrirex.fragment.MyAttentionFragment;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** People, feed and messages, run from the app's start against the stand-in server. */
public class PeopleJobsTest extends AppTest {

    static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.refresh_listview);
    }

    /** The Dynamic tab lists what the people I follow did; a like goes inline, a row opens its item. */
    @Test
    public void followFeed() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        click(main, R.id.main_btn_dynamic);
        final ListView feed = list(main.getSupportFragmentManager().findFragmentByTag("mainDynamic"));
        waitFor(() -> rows(feed) == 2);
        // Newest first: 老饕's topic, then 小厨's recipe.
        assertTrue(text(row(feed, 0), R.id.dynamic_item_menu_tv_title).startsWith("老饕发布了话题"));
        View recipe = row(feed, 1);
        // Each row shows its own section only.
        assertTrue(shows(row(feed, 0), R.id.dynamic_item_lab_tv_praise) && !shows(row(feed, 0), R.id.dynamic_item_menu_tv_praise));
        assertTrue(shows(recipe, R.id.dynamic_item_menu_tv_praise) && !shows(recipe, R.id.dynamic_item_eatList_tv_collect));
        assertEquals("1", text(recipe, R.id.dynamic_item_menu_tv_praise));
        recipe.findViewById(R.id.dynamic_item_menu_tv_praise).performClick();
        waitFor(() -> StubServer.marked("praiseMenu", "10", "2"));
        waitFor(() -> "2".equals(text(row(feed, 1), R.id.dynamic_item_menu_tv_praise)));
        // 甜点控 had collected it already: a tap takes it back.
        row(feed, 1).findViewById(R.id.dynamic_item_menu_tv_collect).performClick();
        waitFor(() -> !StubServer.marked("collectMenu", "10", "2"));
        waitFor(() -> "0".equals(text(row(feed, 1), R.id.dynamic_item_menu_tv_collect)));
        pick(feed, 1);
        RecipeActivity opened = next(main, RecipeActivity.class);
        assertEquals("10", opened.getIntent().getStringExtra("menuId"));
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    /** The user's page opened from an avatar in the feed, its profile loaded. */
    static FriendNewHome friendPage(MainActivity main, int feedRow) throws Exception {
        click(main, R.id.main_btn_dynamic);
        final ListView feed = list(main.getSupportFragmentManager().findFragmentByTag("mainDynamic"));
        waitFor(() -> rows(feed) > feedRow);
        row(feed, feedRow).findViewById(R.id.dynamic_item_menu_icon).performClick();
        final FriendNewHome page = next(main, FriendNewHome.class);
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.friend_tv_TasteValue).endsWith("味值"));
        return page;
    }

    /** 小厨's page from the feed shows the profile and the three lists; following is undone there. */
    @Test
    public void userPageAndFollow() throws Exception {
        final FriendNewHome page = friendPage(startLoggedIn("13800000002", "secret2"), 1);
        View v = page.getWindow().getDecorView();
        assertEquals("500味值", text(v, R.id.friend_tv_TasteValue));
        assertEquals("厨师", text(v, R.id.friend_tv_Professional));
        // They follow each other.
        assertEquals("食友", text(v, R.id.friend_btn_isAttention));
        final ListView moves = list(fragment(page, FriendDynamicFragment.class));
        waitFor(() -> rows(moves) == 1);
        click(page, R.id.friend_newHome_btn_attention);
        final ListView follows = list(fragment(page, FriendAttentionFragment.class));
        waitFor(() -> rows(follows) == 1);
        assertEquals("甜点控", text(row(follows, 0), R.id.myattention_item_author));
        click(page, R.id.friend_newHome_btn_fans);
        final ListView fans = list(fragment(page, FriendFansFragment.class));
        waitFor(() -> rows(fans) == 1);

        click(page, R.id.friend_btn_isAttention);
        waitFor(() -> "关注".equals(text(v, R.id.friend_btn_isAttention)));
        assertTrue(!StubServer.marked("follow", "1", "2"));
        click(page, R.id.friend_btn_isAttention);
        waitFor(() -> "食友".equals(text(v, R.id.friend_btn_isAttention)));
        assertTrue(StubServer.marked("follow", "1", "2"));
    }

    /** The "他们" screen from the Me tab. */
    static ThemGroups them(MainActivity main) throws Exception {
        click(main, R.id.main_btn_my);
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.main_myinfo_btn_them).performClick();
        return next(main, ThemGroups.class);
    }

    static Dialog menu(FriendNewHome page) throws Exception {
        click(page, R.id.layout_back_title_right_two);
        return ShadowDialog.getLatestDialog();
    }

    /** Block 小厨 from his page, find him in my blacklist, unblock him from there; report him. */
    @Test
    public void blockUnblockReport() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        FriendNewHome page = friendPage(main, 1);
        Dialog d = menu(page);
        assertEquals("加入黑名单", ((TextView) d.findViewById(R.id.dialog_menuComment_reply)).getText().toString());
        d.findViewById(R.id.dialog_menuComment_reply).performClick();
        waitFor(() -> StubServer.marked("block", "1", "2"));

        ThemGroups them = them(main);
        click(them, R.id.mainlab_btn_tab3);
        final ListView black = list(fragment(them, BlackListFragment.class));
        waitFor(() -> rows(black) == 1);
        assertEquals("小厨", text(row(black, 0), R.id.myattention_item_author));
        pick(black, 0);
        FriendNewHome again = next(them, FriendNewHome.class);
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.friend_tv_TasteValue).endsWith("味值"));
        d = menu(again);
        assertEquals("已关小黑屋", ((TextView) d.findViewById(R.id.dialog_menuComment_reply)).getText().toString());
        d.findViewById(R.id.dialog_menuComment_reply).performClick();
        waitFor(() -> !StubServer.marked("block", "1", "2"));

        menu(again).findViewById(R.id.dialog_menuComment_report).performClick();
        waitFor(() -> StubServer.rows("reports").size() == 1);
        assertEquals("1", StubServer.rows("reports").get(0).get("reportId"));
    }

    /** From a list: my following and my fans under "他们"; unfollow from the following list. */
    @Test
    public void myFollowingAndFans() throws Exception {
        ThemGroups them = them(startLoggedIn("13800000002", "secret2"));
        final ListView follows = list(fragment(them, AttentionListFragment.class));
        waitFor(() -> rows(follows) == 2);
        assertEquals("老饕", text(row(follows, 0), R.id.myattention_item_author));
        click(them, R.id.mainlab_btn_tab2);
        final ListView fans = list(fragment(them, MyAttentionFragment.class));
        waitFor(() -> rows(fans) == 1);
        assertEquals("小厨", text(row(fans, 0), R.id.myattention_item_author));

        row(follows, 0).findViewById(R.id.myattention_item_type).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("陛下不想关注人家了吗？", ((TextView) ask.findViewById(R.id.dialog_httpRetry_content)).getText().toString());
        ask.findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(() -> !StubServer.marked("follow", "3", "2"));
    }

    /** With eleven fans, scrolling to the end of the first ten lists the eleventh once. */
    @Test
    public void fansNextPageListedOnce() throws Exception {
        for (int i = 0; i < 10; i++) {
            post("regUser", "three=mobile&mobile=1390000000" + i + "&password=secret");
            post("attentionUser", "attentionUserId=2");
        }
        ThemGroups them = them(startLoggedIn("13800000002", "secret2"));
        click(them, R.id.mainlab_btn_tab2);
        final ListView fans = list(fragment(them, MyAttentionFragment.class));
        waitFor(() -> rows(fans) == 10);
        fans.setSelection(9);
        waitFor(() -> rows(fans) == 11);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, rows(fans));
    }

    /** Another user, on another phone: logs in to the stand-in, calls one endpoint, and the first user logs back in. */
    static String asOther(String phone, String password, String endpoint, String form, String backPhone, String backPassword) throws Exception {
        post("agentLogin", "type=2&id=" + phone + "&passWord=" + password);
        String answer = post(endpoint, form);
        post("agentLogin", "type=2&id=" + backPhone + "&passWord=" + backPassword);
        return answer;
    }

    static String post(String endpoint, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.HOST + "/appapi/" + endpoint + ".asp").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    static Fragment messagesTab(MainActivity main) {
        click(main, R.id.main_btn_msg);
        return main.getSupportFragmentManager().findFragmentByTag("mainNewMessage");
    }

    /** Unread counts light the tabs' badges; the notice list opens what a notice names and clears its count. */
    @Test
    public void notificationsAndBadges() throws Exception {
        final MainActivity main = startLoggedIn("13800000001", "secret1");
        // One unread notice and one unread letter; campaigns newer than any seen.
        waitFor(() -> main.msgBadge.getVisibility() == View.VISIBLE && main.dynamicBadge.getVisibility() == View.VISIBLE);
        final View tabs = messagesTab(main).getView();
        waitFor(() -> text(tabs, R.id.main_newMessage_btn_inform).equals("通知\t\t1") && text(tabs, R.id.main_newMessage_btn_letter).equals("私信\t\t1"));
        final ListView notices = list(main.getSupportFragmentManager().findFragmentByTag("newMessageInform"));
        waitFor(() -> rows(notices) == 1);
        // Reading the list marks the notice read: its count goes, the letter's stays.
        waitFor(() -> text(tabs, R.id.main_newMessage_btn_inform).equals("通知"));
        assertEquals("私信\t\t1", text(tabs, R.id.main_newMessage_btn_letter));
        assertEquals(View.VISIBLE, main.msgBadge.getVisibility());
        pick(notices, 0);
        FriendNewHome from = next(main, FriendNewHome.class);
        assertEquals("2", from.getIntent().getStringExtra("targetId"));

        // Opening the feed clears its dot and remembers the newest item seen.
        click(main, R.id.main_btn_dynamic);
        assertEquals(View.INVISIBLE, main.dynamicBadge.getVisibility());
        waitFor(() -> prefs("userconfig").getLong("campaignTime", 0) > 0);
    }

    /** The private-letter inbox, its one conversation loaded. */
    static ListView inbox(MainActivity main, int conversations) throws Exception {
        messagesTab(main).getView().findViewById(R.id.main_newMessage_btn_letter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ListView letters = list(main.getSupportFragmentManager().findFragmentByTag("newMessageLeteer"));
        waitFor(() -> rows(letters) == conversations);
        return letters;
    }

    /** The inbox lists each conversation, newest first; a long press deletes one, or blocks its sender. */
    @Test
    public void inboxDeleteAndBlock() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        asOther("13800000003", "secret3", "publishTalk", "targetId=1&talkContent=hi", "13800000001", "secret1");
        final ListView letters = inbox(main, 2);
        assertEquals("老饕", text(row(letters, 0), R.id.messageleteer_item_author));
        assertEquals("你好，请教个菜谱", text(row(letters, 1), R.id.messageleteer_item_content));
        letters.getOnItemLongClickListener().onItemLongClick(letters, row(letters, 1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menuComment_report).performClick();
        waitFor(() -> rows(letters) == 1);
        assertTrue(StubServer.marked("hideTalk", "99", "1"));

        letters.getOnItemLongClickListener().onItemLongClick(letters, row(letters, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menuComment_reply).performClick();
        waitFor(() -> rows(letters) == 0);
        assertTrue(StubServer.marked("block", "3", "1"));
    }

    /** The chat with 甜点控, opened from the inbox, its newest letters loaded. */
    static LeteerActivity chat(MainActivity main, int letters) throws Exception {
        pick(inbox(main, 1), 0);
        final LeteerActivity chat = next(main, LeteerActivity.class);
        waitFor(() -> rows(chat.listView) == letters);
        return chat;
    }

    /** The text shown in a letter's row, on the other user's side (left) or mine (right). */
    static String letter(LeteerActivity chat, int position, boolean mine) {
        return text(row(chat.listView, position + chat.listView.getHeaderViewsCount()), mine ? R.id.letter_listview_right_message : R.id.letter_listview_left_message);
    }

    static void touch(View v, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 10, y, 0);
        e.setLocation(10, y);
        v.dispatchTouchEvent(e);
    }

    /** A chat loads its last ten letters, older ones on a pull; text and emoji go out; a new letter comes in by the polling. */
    @Test
    public void chatWithUser() throws Exception {
        post("agentLogin", "type=2&id=13800000002&passWord=secret2");
        for (int i = 1; i <= 10; i++) post("publishTalk", "targetId=1&talkContent=" + java.net.URLEncoder.encode("第" + i + "条", "UTF-8"));
        MainActivity main = startLoggedIn("13800000001", "secret1");
        final LeteerActivity chat = chat(main, 10);
        // Pulled down at the top: the oldest letter comes in front.
        chat.listView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        touch(chat.listView, MotionEvent.ACTION_DOWN, 10);
        touch(chat.listView, MotionEvent.ACTION_MOVE, 100);
        touch(chat.listView, MotionEvent.ACTION_MOVE, 600);
        touch(chat.listView, MotionEvent.ACTION_UP, 600);
        waitFor(() -> rows(chat.listView) == 11);
        assertEquals("你好，请教个菜谱", letter(chat, 0, false));

        chat.chatInput.setText("想学红烧肉");
        chat.chatInput.setSelection(5);
        click(chat, R.id.letter_btn_emoj);
        android.widget.GridView emoji = (android.widget.GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) chat.emojiLayout).getChildAt(0)).getChildAt(0);
        emoji.performItemClick(emoji.getAdapter().getView(0, null, emoji), 0, 0);
        click(chat, R.id.letter_btn_send);
        assertEquals("", chat.chatInput.getText().toString());
        waitFor(() -> StubServer.rows("talks").size() == 12);
        String sent = (String) StubServer.rows("talks").get(11).get("content");
        assertTrue(sent, sent.startsWith("想学红烧肉[emoji_"));

        asOther("13800000002", "secret2", "publishTalk", "targetId=1&talkContent=" + java.net.URLEncoder.encode("在吗", "UTF-8"), "13800000001", "secret1");
        waitFor(() -> rows(chat.listView) == 13);
        assertEquals("在吗", letter(chat, 12, false));
    }

    /** A chat with no letters yet: a pull and the polling load the conversation, and the first letter comes in. */
    @Test
    public void chatWithNoLettersYet() throws Exception {
        startLoggedIn("13800000001", "secret1");
        final LeteerActivity chat = open(LeteerActivity.class, new Intent().putExtra("targetId", "3").putExtra("targetName", "老饕"));
        shadowOf(Looper.getMainLooper()).idle();
        touch(chat.listView, MotionEvent.ACTION_DOWN, 10);
        touch(chat.listView, MotionEvent.ACTION_MOVE, 100);
        touch(chat.listView, MotionEvent.ACTION_MOVE, 600);
        touch(chat.listView, MotionEvent.ACTION_UP, 600);
        asOther("13800000003", "secret3", "publishTalk", "targetId=1&talkContent=hi", "13800000001", "secret1");
        waitFor(() -> rows(chat.listView) == 1);
        assertEquals("hi", letter(chat, 0, false));
    }

    /** Chat rules: nothing typed sends nothing; a letter to someone who has blocked me is refused and taken off the screen. */
    @Test
    public void chatRefusals() throws Exception {
        final LeteerActivity chat = chat(startLoggedIn("13800000001", "secret1"), 1);
        click(chat, R.id.letter_btn_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chat.listView));

        asOther("13800000002", "secret2", "shieldUser", "shieldid=1", "13800000001", "secret1");
        chat.chatInput.setText("还在吗");
        click(chat, R.id.letter_btn_send);
        waitFor(() -> "对方已将你屏蔽".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(chat.listView));
        assertEquals(1, StubServer.rows("talks").size());
    }

    /** A user's page: letters only to people I follow; the menu refused on my own page; a guest asked to log in first. */
    @Test
    public void userPageRules() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        // 老饕 does not follow back, but I follow him: the letter screen opens.
        FriendNewHome page = friendPage(main, 0);
        click(page, R.id.layout_back_title_right);
        LeteerActivity chat = next(page, LeteerActivity.class);
        assertEquals("3", chat.targetId);
        click(page, R.id.friend_btn_isAttention);
        waitFor(() -> "关注".equals(text(page.getWindow().getDecorView(), R.id.friend_btn_isAttention)));
        click(page, R.id.layout_back_title_right);
        assertEquals("关注了别人才能发私信哟~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        FriendNewHome mine = Robolectric.buildActivity(FriendNewHome.class, new Intent(main, FriendNewHome.class).putExtra("targetId", "2")).setup().get();
        click(mine, R.id.layout_back_title_right_two);
        assertEquals("不能对自己进行操作", ShadowToast.getTextOfLatestToast());
        click(mine, R.id.friend_btn_isAttention);
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
    }

    /** On the feed my own items can't be liked by me. */
    @Test
    public void ownFeedItemNotLiked() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        click(main, R.id.main_btn_dynamic);
        final ListView feed = list(main.getSupportFragmentManager().findFragmentByTag("mainDynamic"));
        // 小厨 follows 甜点控, who posted nothing: the feed holds his own recipe.
        waitFor(() -> rows(feed) == 1);
        row(feed, 0).findViewById(R.id.dynamic_item_menu_tv_praise).performClick();
        assertEquals("不能给自己点赞", ShadowToast.getTextOfLatestToast());
        assertTrue(!StubServer.marked("praiseMenu", "10", "1"));
    }

    /** Without a login the Messages and Dynamic tabs ask for one and the home page stays. */
    @Test
    public void guestTabsAskForLogin() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_msg);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.LoginDialog);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_btn_home)).isChecked());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("mainNewMessage"));
        click(main, R.id.main_btn_dynamic);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("mainDynamic"));
    }

    /** From the chat: its menu deletes the conversation, which leaves the inbox when the chat closes. */
    @Test
    public void deleteFromChat() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        final LeteerActivity chat = chat(main, 1);
        final ListView letters = list(main.getSupportFragmentManager().findFragmentByTag("newMessageLeteer"));
        click(chat, R.id.layout_back_title_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menuComment_report).performClick();
        waitFor(chat::isFinishing);
        assertTrue(StubServer.marked("hideTalk", "99", "1"));
        // The inbox started the chat for a result; the result goes back to it.
        shadowOf(main).receiveResult(chat.getIntent(), shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(letters));
    }
}
