/*
 * Exercises the lab question-and-answer feature end to end under Robolectric against the stub
 * server. It covers browsing topics; liking, collecting, reporting and deleting topics and
 * answers; posting topics and answers with an emoji and a photo; replying under answers; the
 * user's own topics and answers; and the checks that refuse bad input or guests. Screens are
 * either reached by clicking through and caught with next, or built directly with
 * Robolectric.buildActivity when only the intent extras matter. Most outcomes are confirmed twice,
 * on the server through StubServer.marked and StubServer.rows and again on screen, so a change
 * that updates only one side fails.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The lab (questions and answers) jobs. */
public class LabJobsTest extends AppTest {

    /** Home feed → the lab footer's type label → LabGroups, with its list loaded. */
    static LabGroups openLabGroups(MainActivity main) throws Exception {
        ListView footer = (ListView) main.findViewById(R.id.mainHome_footView_listView);
        // Footer row 0 is built straight from the adapter, then its type label is clicked. That
        // label opens the group list, whereas tapping the row itself opens LabDetialsNews, as the
        // home feed test shows.
        View row = footer.getAdapter().getView(0, null, footer);
        row.findViewById(R.id.mainHome_lab_item_tv_type).performClick();
        final LabGroups groups = next(main, LabGroups.class);
        // Waits for a laid-out child as well as an adapter, because callers read
        // listView.getChildAt(0), which is null until layout.
        waitFor(() -> groups.listView.getAdapter() != null && groups.listView.getChildCount() > 0);
        return groups;
    }

    @Test
    public void browseLabsLikeAndCollect() throws Exception {
        LabGroups groups = openLabGroups(startLoggedIn("13800000001", "secret1"));
        final View row = groups.listView.getChildAt(0);
        assertEquals("怎样让红烧肉不腻？", ((TextView) row.findViewById(R.id.lab_item_title)).getText().toString());
        row.findViewById(R.id.lab_item_praiseNum).performClick();
        // Topic 40 is liked by user 1 and its count goes from 1 to 2. The count is read from the
        // current child on each check, since the row may be redrawn after the server answers.
        waitFor(() -> StubServer.marked("praiseLab", "40", "1") && "2".equals(((TextView) groups.listView.getChildAt(0).findViewById(R.id.lab_item_praiseNum)).getText().toString()));
        groups.listView.getChildAt(0).findViewById(R.id.lab_item_collectNum).performClick();
        waitFor(() -> StubServer.marked("collectLab", "40", "1") && "1".equals(((TextView) groups.listView.getChildAt(0).findViewById(R.id.lab_item_collectNum)).getText().toString()));
    }

    /** A topic's page as its list opens it (LabGroups puts only the labId in). */
    static LabDetialsNews openLab(String labId) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LabDetialsNews.class).putExtra("labId", labId);
        // Only labId is put in, the same extra LabGroups sends, so the screen must load everything
        // else itself. A set detailBean shows that the detail has been applied.
        final LabDetialsNews news = Robolectric.buildActivity(LabDetialsNews.class, i).setup().get();
        waitFor(() -> news.detailBean != null);
        return news;
    }

    static boolean has(String table, String key, String value) {
        // Compares string forms, so an id stored as the number 40 still matches "40". A row
        // without the key gives "null" and never matches a real id.
        for (Map<String, Object> r : StubServer.rows(table)) if (value.equals(String.valueOf(r.get(key)))) return true;
        return false;
    }

    @Test
    public void readTopicLikeCollectShareReport() throws Exception {
        LabGroups groups = openLabGroups(startLoggedIn("13800000001", "secret1"));
        // Position 0 is the first topic, as the list is expected to have no header rows; the
        // detail opens through an intent caught by next.
        groups.listView.performItemClick(groups.listView.getChildAt(0), 0, 0);
        final LabDetialsNews news = next(groups, LabDetialsNews.class);
        waitFor(() -> news.detailBean != null);
        assertEquals("怎样让红烧肉不腻？", text(news.getWindow().getDecorView(), R.id.labdetails_title));
        ListView answers = (ListView) news.findViewById(R.id.refresh_listview);
        // Header and footer views are both subtracted, leaving exactly one answer for topic 40 in
        // the stub data.
        assertEquals(1, answers.getAdapter().getCount() - answers.getHeaderViewsCount() - answers.getFooterViewsCount());
        View answer = answers.getAdapter().getView(answers.getHeaderViewsCount(), null, answers);
        // The answer body is a container, and its first child is read as a TextView holding the
        // answer's text.
        assertEquals("先焯水，再煸出油", ((TextView) ((android.view.ViewGroup) answer.findViewById(R.id.labdetails_item_webview)).getChildAt(0)).getText().toString());

        click(news, R.id.labdetails_headview_praise);
        click(news, R.id.labdetails_headview_collect);
        // Both server marks are awaited together. The header counts are then asserted at once, so
        // they must already show 2 and 1 by the time both marks are seen.
        waitFor(() -> StubServer.marked("praiseLab", "40", "1") && StubServer.marked("collectLab", "40", "1"));
        assertEquals("2", text(news.getWindow().getDecorView(), R.id.labdetails_headview_praise));
        assertEquals("1", text(news.getWindow().getDecorView(), R.id.labdetails_headview_collect));

        click(news, R.id.labdetails_share);
        // Reporting asks for confirmation, and only after its ok does a reports row for topic 40
        // appear.
        click(news, R.id.labdetails_headview_report);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> has("reports", "labId", "40"));
    }

    /** The answer rows as the topic's list shows them (the row views its adapter gives). */
    static View answerRow(LabDetialsNews news, int i) {
        // Index 0 is the topic's only answer, which the marks in the tests identify as id 45.
        return item((ListView) news.findViewById(R.id.refresh_listview), i);
    }

    @Test
    public void likeCollectAndReportAnAnswer() throws Exception {
        startLoggedIn("13800000002", "secret2");
        final LabDetialsNews news = openLab("40");
        answerRow(news, 0).findViewById(R.id.labdetails_item_praise).performClick();
        // The user is 2, not the answer's author, so the like is allowed. In
        // screensRefuseBeforeSending, user 1 is refused on the same answer.
        waitFor(() -> StubServer.marked("praiseAnswer", "45", "2") && "1".equals(text(answerRow(news, 0), R.id.labdetails_item_praise)));
        answerRow(news, 0).findViewById(R.id.labdetails_item_other).performClick();
        inDialog(R.id.dialog_other_collect);
        waitFor(() -> StubServer.marked("collectAnswer", "45", "2"));
        // the server holds the mark a moment before the app has read its answer
        long until = System.currentTimeMillis() + 500;
        // The deadline is taken once before the wait, so waitFor serves only as a 500 ms pause
        // here.
        waitFor(() -> System.currentTimeMillis() > until);
        answerRow(news, 0).findViewById(R.id.labdetails_item_other).performClick();
        // The menu's collect entry now reads as the undo label, showing the app kept the collected
        // state for answer 45.
        assertEquals("取消收藏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_other_collect)).getText().toString());
        inDialog(R.id.dialog_other_report);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> has("reports", "labId", "45"));
    }

    @Test
    public void deleteMyAnswerAndMyTopic() throws Exception {
        startLoggedIn("13800000001", "secret1");
        final LabDetialsNews news = openLab("40");
        answerRow(news, 0).findViewById(R.id.labdetails_item_other).performClick();
        // User 1 wrote answer 45, so the menu hides collect and offers delete instead.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_other_collect).getVisibility());
        inDialog(R.id.dialog_other_delete);
        inDialog(R.id.dialog_httpRetry_ok);
        // Deleting the only answer empties the answers table, and the header's answer count drops
        // to 0.
        waitFor(() -> StubServer.rows("answers").isEmpty() && "0".equals(text(news.getWindow().getDecorView(), R.id.labdetails_headview_msg)));

        final LabDetialsNews mine = openLab("41");
        // Topic 41 belongs to user 1, as the my-topics list shows, so its header offers delete;
        // the screen finishes once the server row is gone.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.labdetails_headview_delete).getVisibility());
        click(mine, R.id.labdetails_headview_delete);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> !has("labs", "id", "41") && mine.isFinishing());
    }

    /** Opens the emoji panel with its button and taps the first emoji. */
    static void pickEmoji(Activity a, int button, int panel) {
        click(a, button);
        View layout = a.findViewById(panel);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // The panel's first child is the emoji pager, whose pages are grids laid side by side.
        // Only the page on screen, with left 0 and nonzero width, gets the tap on item 0.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) layout).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == 0 && page.getWidth() > 0) ((GridView) page).performItemClick(null, 0, 0);
        }
    }

    @Test
    public void postTopicWithPhotoAndEmoji() throws Exception {
        LabGroups groups = openLabGroups(startLoggedIn("13800000001", "secret1"));
        click(groups, R.id.arc_button);
        // Arc menu items are found by tag: tag 0 opens the post-topic screen, and tag 1, in
        // myTopicsAndMyAnswers, opens MyLabActivity.
        groups.findViewById(R.id.mainlab_arcMenu).findViewWithTag("0").performClick();
        final PushLab push = next(groups, PushLab.class);
        type(push, R.id.pushlab_et_title, "蛋糕为什么会塌？");
        type(push, R.id.pushlab_et_content, "烤了三次都塌了");
        pickEmoji(push, R.id.pushlab_btn_emoj, R.id.pushlab_emojiLayout);
        click(push, R.id.pushlab_btn_image);
        pickPhoto(push, "photo");
        click(push, R.id.layout_back_title_right);
        final LabDetialsNews news = next(push, LabDetialsNews.class);
        waitFor(() -> news.detailBean != null);
        // The new topic is the last row of the labs table.
        Map<String, Object> lab = StubServer.rows("labs").get(StubServer.rows("labs").size() - 1);
        assertEquals("蛋糕为什么会塌？", lab.get("title"));
        String content = (String) lab.get("content");
        // The content must be the typed text, then the emoji's image tag, then the uploaded
        // photo's image tag, in that order. The upload name varies, so only this prefix is
        // checked.
        assertTrue(content, content.startsWith("烤了三次都塌了<img src=\"/ueditor/dialogs/emotion/images/emoji/emoji_1f60a.png\" height=\"20\" />\n<img src=\"http://www.app-server.example/upload/"));
        assertTrue(push.isFinishing());
        assertEquals("蛋糕为什么会塌？", text(news.getWindow().getDecorView(), R.id.labdetails_title));
        // One labImg entry confirms the photo is part of the topic as read back.
        assertEquals(1, news.detailBean.getLabImg().length);
    }

    @Test
    public void answerTopicWithPhotoAndEmoji() throws Exception {
        startLoggedIn("13800000002", "secret2");
        final LabDetialsNews news = openLab("40");
        click(news, R.id.labdetails_headview_msg);
        Intent started = shadowOf(news).getNextStartedActivity();
        // The answer screen is built from the intent the detail screen started, so it gets the
        // same extras. Its result is handed back with receiveResult so the detail screen can
        // refresh.
        final PushLabComment answer = Robolectric.buildActivity(PushLabComment.class, started).setup().get();
        type(answer, R.id.pushlabcomment_et_content, "少放糖");
        pickEmoji(answer, R.id.pushlabcomment_btn_emoj, R.id.pushlabcomment_emojiLayout);
        click(answer, R.id.pushlabcomment_btn_image);
        pickPhoto(answer, "photo");
        click(answer, R.id.layout_back_title_right);
        waitFor(answer::isFinishing);
        shadowOf(news).receiveResult(started, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());

        // Index 1 is the new answer after the existing answer 45, and user 2 is the logged-in
        // poster.
        Map<String, Object> stored = StubServer.rows("answers").get(1);
        assertEquals("2", stored.get("userId"));
        // Unlike the topic check, the whole content is matched: the upload name is digits ending
        // in .jpg, and each image tag ends with a newline.
        assertTrue((String) stored.get("content"), ((String) stored.get("content")).matches(
                "少放糖<img src=\"/ueditor/dialogs/emotion/images/emoji/emoji_1f60a.png\" height=\"20\" />\n<img src=\"http://www.app-server.example/upload/\\d+.jpg\"/>\n"));
        // The answer count rises from 1 to 2.
        assertEquals("2", text(news.getWindow().getDecorView(), R.id.labdetails_headview_msg));
        // Row 0 is expected to be the new answer: its body has three children, with the text at
        // index 0 carrying exactly one ImageSpan for the emoji and the photo at index 1 as an
        // ImageView.
        android.view.ViewGroup body = (android.view.ViewGroup) answerRow(news, 0).findViewById(R.id.labdetails_item_webview);
        assertEquals(3, body.getChildCount());
        assertTrue(body.getChildAt(1) instanceof android.widget.ImageView);
        CharSequence said = ((TextView) body.getChildAt(0)).getText();
        assertEquals(1, ((android.text.Spanned) said).getSpans(0, said.length(), android.text.style.ImageSpan.class).length);
    }

    /** Long-presses a reply row. */
    static void longPress(ListView list, int i) {
        // Calls the list's long-click listener directly with the laid-out child at i, bypassing
        // touch handling.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, 0);
    }

    static String replyText(ListView list, int i) {
        // Builds a fresh row view from the adapter, so rows that are not laid out can be read too.
        return text(list.getAdapter().getView(i, null, list), R.id.labcommentlist_item_Content);
    }

    @Test
    public void repliesUnderAnAnswer() throws Exception {
        startLoggedIn("13800000002", "secret2");
        final LabDetialsNews news = openLab("40");
        answerRow(news, 0).findViewById(R.id.labdetails_item_msg).performClick();
        Intent started = shadowOf(news).getNextStartedActivity();
        final LabCommentList replies = Robolectric.buildActivity(LabCommentList.class, started).setup().get();
        final ListView list = (ListView) replies.findViewById(R.id.refresh_listview);
        // comments holds the screen's loaded replies; exactly one reply exists before posting.
        waitFor(() -> list.getAdapter() != null && replies.comments.size() == 1);
        assertEquals("谢谢，试试看", replyText(list, 0));

        click(replies, R.id.campaignpicdetails_layout);
        sendComment("我也试试");
        waitFor(() -> replies.comments.size() == 2);
        assertEquals("我也试试", replyText(list, 1));

        // Tapping an existing reply aims the next reply at its author, shown in the @ hint. The
        // reply is then stored with toId 3 and userId 2.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("@老饕", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.letter_et_chat)).getHint().toString());
        sendComment("火候很重要");
        waitFor(() -> replies.comments.size() == 3);
        Map<String, Object> last = StubServer.rows("replies").get(2);
        assertEquals("3", last.get("toId"));
        assertEquals("2", last.get("userId"));

        // Row 0 is another user's reply, so its menu offers report.
        longPress(list, 0);
        inDialog(R.id.dialog_menuComment_report);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> has("reports", "reportType", "reply"));

        // Row 1 is user 2's own reply, so delete is visible. Deleting it leaves two replies, with
        // 火候很重要 moving up to index 1.
        longPress(list, 1);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menuComment_delect).getVisibility());
        inDialog(R.id.dialog_menuComment_delect);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> StubServer.rows("replies").size() == 2 && replies.comments.size() == 2);
        assertEquals("火候很重要", replyText(list, 1));

        click(replies, R.id.layout_back_title_left);
        // The result carries the reply count back: 1 original reply, plus 2 posted, minus 1
        // deleted, gives 2.
        shadowOf(news).receiveResult(started, shadowOf(replies).getResultCode(), shadowOf(replies).getResultIntent());
        assertEquals("2", text(answerRow(news, 0), R.id.labdetails_item_msg));
    }

    /** The list of one of MyLabActivity's tabs, once loaded. */
    static ListView myLabList(MyLabActivity my, String tag) throws Exception {
        // Each tab's fragment is looked up by tag, and it must already have a view when this is
        // called.
        final ListView list = (ListView) my.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void myTopicsAndMyAnswers() throws Exception {
        LabGroups groups = openLabGroups(startLoggedIn("13800000001", "secret1"));
        click(groups, R.id.arc_button);
        groups.findViewById(R.id.mainlab_arcMenu).findViewWithTag("1").performClick();
        MyLabActivity my = next(groups, MyLabActivity.class);
        ListView topics = myLabList(my, "labTopic");
        // User 1 has exactly one topic, 41, and tapping it passes labId 41.
        assertEquals(1, topics.getAdapter().getCount() - topics.getFooterViewsCount());
        assertEquals("周末烘焙打卡", text(topics.getChildAt(0), R.id.lab_item_title));
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        assertEquals("41", shadowOf(my).getNextStartedActivity().getStringExtra("labId"));

        click(my, R.id.mylab_btn_answer);
        // The answers tab is a separate fragment tagged labAnswer, looked up after its tab button
        // is clicked.
        ListView answers = myLabList(my, "labAnswer");
        assertEquals("怎样让红烧肉不腻？", text(answers.getChildAt(0), R.id.labanswer_item_title));
        assertEquals("先焯水，再煸出油", text(answers.getChildAt(0), R.id.labanswer_item_content));
        answers.performItemClick(answers.getChildAt(0), 0, 0);
        LabDetialsNews news = next(my, LabDetialsNews.class);
        // Tapping an answer opens the topic it belongs to, 40.
        assertEquals("40", news.labId);
    }

    @Test
    public void screensRefuseBeforeSending() throws Exception {
        startLoggedIn("13800000001", "secret1");
        PushLab push = Robolectric.buildActivity(PushLab.class, new Intent(RuntimeEnvironment.getApplication(), PushLab.class).putExtra("labType", "1")).setup().get();
        click(push, R.id.layout_back_title_right);
        assertEquals("话题标题不能为空！", toast());
        type(push, R.id.pushlab_et_title, "标题");
        // Content made only of spaces counts as empty.
        type(push, R.id.pushlab_et_content, "   ");
        click(push, R.id.layout_back_title_right);
        assertEquals("话题详情不能为空！", toast());

        LabDetialsNews news = openLab("40");
        click(news, R.id.labdetails_headview_msg);
        PushLabComment answer = Robolectric.buildActivity(PushLabComment.class, shadowOf(news).getNextStartedActivity()).setup().get();
        click(answer, R.id.layout_back_title_right);
        assertEquals("您这么萌，怎么可以不填评论内容。", toast());

        // User 1 wrote answer 45, so the like is refused at once, and the final marked check
        // confirms no mark was sent.
        answerRow(news, 0).findViewById(R.id.labdetails_item_praise).performClick();
        assertEquals("不能给自己点赞", toast());

        answerRow(news, 0).findViewById(R.id.labdetails_item_msg).performClick();
        final LabCommentList replies = Robolectric.buildActivity(LabCommentList.class, shadowOf(news).getNextStartedActivity()).setup().get();
        waitFor(() -> replies.comments.size() == 1);
        click(replies, R.id.campaignpicdetails_layout);
        sendComment("");
        assertEquals("请输入内容", toast());

        // Runs pending main-looper work so any queued request would already have reached the
        // server. The tables must still hold 2 labs, 1 answer and 1 reply.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, StubServer.rows("labs").size());
        assertEquals(1, StubServer.rows("answers").size());
        assertEquals(1, StubServer.rows("replies").size());
        assertFalse(StubServer.marked("praiseAnswer", "45", "1"));
    }

    @Test
    public void likingAsksAGuestToLogIn() throws Exception {
        LabGroups groups = openLabGroups(startApp());
        groups.listView.getChildAt(0).findViewById(R.id.lab_item_praiseNum).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.LoginDialog);
        // A guest's tap opens the login dialog and leaves the count at 1.
        assertEquals("1", text(groups.listView.getChildAt(0), R.id.lab_item_praiseNum));
    }

    @Test
    public void likeTheServerRefusesIsUndone() throws Exception {
        startLoggedIn("13800000001", "secret1");
        LabDetialsNews stale = openLab("41");
        // Two screens show topic 41: deleting through one leaves the other showing a topic the
        // server no longer has.
        LabDetialsNews mine = openLab("41");
        click(mine, R.id.labdetails_headview_delete);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(mine::isFinishing);
        stale.findViewById(R.id.labdetails_headview_praise).performClick();
        // The like shows at once, going from 0 to 1 before the server replies. The refusal toast
        // follows, and the count is put back to 0.
        assertEquals("1", text(stale.getWindow().getDecorView(), R.id.labdetails_headview_praise));
        waitFor(() -> "内容不存在".equals(toast()));
        assertEquals("0", text(stale.getWindow().getDecorView(), R.id.labdetails_headview_praise));
    }
}
