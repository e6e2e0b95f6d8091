/*
 * Drives a recipe page and what a user does from it, end to end under Robolectric. Each test
 * starts the app through AppTest helpers, opens a recipe from the home feed or by Intent, taps
 * views, and then checks both the screen and what StubServer or the LitePal tables recorded. The
 * shared helpers wrap a tap-then-settle pattern: every click or dialog button is followed by
 * idling the main looper or by a waitFor poll, because the screens load their data asynchronously.
 * The dialog helpers act on the latest shown dialog, so each press must come right after the step
 * that opened that dialog.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;
import com.selrirex.dialog.CommentMenuDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.dialog.TimePickerDialog;
import com.selrirex.dialog.TimerStopDialog;
import com.selrirex.service.NewTimerService;
import com.selrirex.utils.FileUtils;
import com.selrirex.utils.PullToZoomListView;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** A recipe's page and what a user does from it. */
public class RecipeJobsTest extends AppTest {

    /** Opens a recipe of the home feed as a user taps it: row 1 烤土豆 (id 12, by user 2), row 3 番茄炒蛋 (id 10, by user 1). */
    static RecipeActivity openRecipe(MainActivity main, int row) throws Exception {
        // choose taps the feed row, and next returns the RecipeActivity that the tap started.
        choose((ListView) main.findViewById(R.id.refresh_listview), row);
        RecipeActivity recipe = next(main, RecipeActivity.class);
        // Returning only once recipe.recipe is set lets callers read the page without racing its
        // asynchronous load.
        waitFor(() -> recipe.recipe != null);
        return recipe;
    }

    static void press(int id) {
        // Acts on whichever dialog appeared last, so a press always targets the dialog opened by
        // the step before it. Idling the main looper then runs whatever the click posted.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewRecipeAndItsOfflineCopy() throws Exception {
        MainActivity main = startApp();
        RecipeActivity recipe = openRecipe(main, 3);
        assertEquals("番茄炒蛋", text(recipe, R.id.layout_back_title_center));
        assertEquals("番茄炒蛋", text(recipe, R.id.recipe_menuName));
        ListView materials = (ListView) recipe.findViewById(R.id.recipe_material_listview);
        assertEquals("鸡蛋", text(row(materials, 1), R.id.RecipeMaterial_item_Name));
        assertEquals("3个", text(row(materials, 1), R.id.RecipeMaterial_item_weight));
        ListView steps = (ListView) recipe.findViewById(R.id.recipe_listview);
        // The step list carries header views, so its adapter is a HeaderViewListAdapter.
        // Unwrapping it counts the steps alone (here 2), and position 1 is the second step.
        ListAdapter stepAdapter = ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter();
        assertEquals(2, stepAdapter.getCount());
        assertEquals("2、先炒蛋再炒番茄", text(stepAdapter.getView(1, null, steps), R.id.RecipeStep_item_Content));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) recipe.findViewById(R.id.recipe_RecyclerView)).getAdapter().getItemCount());
        assertEquals("1条评论", text(recipe, R.id.recipe_tv_comment));
        assertEquals("小厨", text(steps.getChildAt(1), R.id.recipe_author_name)); // the header under the picture
        assertEquals("小厨", text(recipe, R.id.recipe_author_name)); // and no unfilled twin above the picture

        // Without the server, the page is built from the copy kept when it was last opened.
        StubServer.stop();
        try {
            RecipeActivity offline = openRecipe(main, 3);
            assertEquals("番茄炒蛋", text(offline, R.id.recipe_menuName));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void recipeTheServerRefusesAndNoCopyCloses() throws Exception {
        startApp();
        // Opened directly with an id the server refuses and that was never opened before, so there
        // is no local copy. The activity finishes itself, and waitFor polls isFinishing because
        // the refusal arrives asynchronously.
        RecipeActivity gone = Robolectric.buildActivity(RecipeActivity.class, new Intent().putExtra("menuId", "999")).setup().get();
        waitFor(gone::isFinishing);
        assertEquals("菜谱不存在", toast());
    }

    @Test
    public void likeAndCollectARecipe() throws Exception {
        RecipeActivity recipe = openRecipe(startLoggedIn("13800000001", "secret1"), 1);
        click(recipe, R.id.recipe_checkBox_Praies);
        // The like state is read from the drawable resource the ImageView was given, since the
        // view has no checked state of its own.
        waitFor(() -> shadowOf(((android.widget.ImageView) recipe.findViewById(R.id.recipe_checkBox_Praies)).getDrawable()).getCreatedFromResId() == R.drawable.zambia);
        // StubServer.marked checks the server recorded a like on recipe 12 by user 1.
        assertTrue(StubServer.marked("praiseMenu", "12", "1"));
        click(recipe, R.id.recipe_btn_collect);
        waitFor(() -> "已想做".equals(text(recipe, R.id.recipe_btn_collect)));
        assertTrue(StubServer.marked("collectMenu", "12", "1"));
        click(recipe, R.id.recipe_btn_collect); // a second tap takes it back
        // This is a waitFor rather than an assert because the un-collect request completes
        // asynchronously.
        waitFor(() -> !StubServer.marked("collectMenu", "12", "1"));
    }

    @Test
    public void likeAndCollectRules() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        // Row 3 is recipe 10 by user 1, the same user who is logged in. Both actions are therefore
        // refused with a toast, and the two marked checks below confirm nothing reached the
        // server.
        RecipeActivity mine = openRecipe(main, 3);
        click(mine, R.id.recipe_checkBox_Praies);
        assertEquals("不能给自己点赞", toast());
        click(mine, R.id.recipe_btn_collect);
        assertEquals("不能收藏自己的内容", toast());
        assertFalse(StubServer.marked("praiseMenu", "10", "1"));
        assertFalse(StubServer.marked("collectMenu", "10", "1"));

        // Clearing the loginBean preferences logs the user out while staying on screen. A like tap
        // must then show LoginDialog instead of sending a request.
        prefs("loginBean").edit().clear().commit();
        RecipeActivity loggedOut = openRecipe(main, 1);
        click(loggedOut, R.id.recipe_checkBox_Praies);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void collectFromAListRow() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        // The second hot-category image opens a SelectData list. Its row 0 is recipe 11, whose
        // collect count reads 0 and must read 1 after the tap.
        click(main, R.id.mainNewHome_hotClassify_img_2);
        SelectData list = next(main, SelectData.class);
        ListView rows = (ListView) list.findViewById(R.id.refresh_listview);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("0", text(row(rows, 0), R.id.selectdata_item_collect));
        row(rows, 0).findViewById(R.id.selectdata_item_collect).performClick();
        waitFor(() -> "1".equals(text(row(rows, 0), R.id.selectdata_item_collect)));
        assertTrue(StubServer.marked("collectMenu", "11", "1"));
    }

    @Test
    public void shoppingBasket() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainHome_btn_sellList);
        SellList empty = next(main, SellList.class);
        waitFor(() -> ((ListView) empty.findViewById(R.id.selllist_listview)).getAdapter() != null);
        // On an empty basket the clear button only toasts; there is nothing to confirm.
        click(empty, R.id.layout_back_title_right);
        assertEquals("菜篮子里面已经什么都没有了~", toast());

        RecipeActivity recipe = openRecipe(main, 3);
        click(recipe, R.id.recipe_btn_sellList);
        assertEquals("已放入菜篮子~", toast());
        assertEquals("已加入", text(recipe, R.id.recipe_btn_sellList));
        // A second add of the same recipe is refused, so ListTitle still holds exactly one row.
        click(recipe, R.id.recipe_btn_sellList);
        assertEquals("重要的菜也不用放两遍哒~", toast());
        assertEquals(1, DataSupport.findAll(ListTitle.class).size());
        // Adding recipe 12 as well gives the basket two recipes, which the count of 2 below relies
        // on.
        openRecipe(main, 1).findViewById(R.id.recipe_btn_sellList).performClick();

        click(main, R.id.mainHome_btn_sellList);
        SellList basket = next(main, SellList.class);
        ListView list = (ListView) basket.findViewById(R.id.selllist_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Each basket row is one recipe (a ListTitle), with a nested ListView of its materials
        // (ListContent rows).
        View tomatoEgg = row(list, 1);
        assertEquals("番茄炒蛋", text(tomatoEgg, R.id.selllist_title_item_name));
        View egg = row((ListView) tomatoEgg.findViewById(R.id.selllist_title_item_listview), 1);
        assertEquals("鸡蛋", text(egg, R.id.selllist_content_item_name));
        egg.findViewById(R.id.selllist_content_item_layout).performClick(); // ticked off
        // Ticking a material writes isBuy "1" to its ListContent row at once, without any looper
        // idle.
        assertEquals("1", DataSupport.where("materialName = ?", "鸡蛋").find(ListContent.class).get(0).getIsBuy());

        // Deleting a recipe asks for confirmation. After OK, its ListTitle row and every
        // ListContent row with menuId 10 are gone, leaving only 烤土豆.
        tomatoEgg.findViewById(R.id.selllist_title_item_btn_delect).performClick();
        press(R.id.dialog_httpRetry_ok);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("烤土豆", DataSupport.findAll(ListTitle.class).get(0).getMenuName());
        assertEquals(0, DataSupport.where("menuId = ?", "10").find(ListContent.class).size());

        // Clear-all also asks for confirmation, then empties both tables and hides the list.
        click(basket, R.id.layout_back_title_right);
        press(R.id.dialog_httpRetry_ok);
        assertEquals(0, DataSupport.count(ListTitle.class));
        assertEquals(0, DataSupport.count(ListContent.class));
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Folds visibility and text into one string, so a single equals can check both that the clock
     * is hidden and what it shows.
     */
    static String clock(RecipeActivity r) {
        View v = r.findViewById(R.id.recipe_tv_clock);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "hidden";
    }

    /**
     * Sets the seconds wheel of the open TimePickerDialog to the given index, then confirms it.
     */
    static void pickSeconds(int seconds) {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof TimePickerDialog);
        ((WheelView) picker.findViewById(R.id.popuptime_second)).setCurrentItem(seconds);
        press(R.id.popuptime_right);
    }

    @Test
    public void cookingCountdown() throws Exception {
        RecipeActivity recipe = openRecipe(startApp(), 3);
        assertEquals("hidden", clock(recipe));
        click(recipe, R.id.recipe_btn_clock);
        pickSeconds(30);
        // The page only requests the service. Robolectric records the Intent without running it,
        // so the test builds NewTimerService from that Intent and delivers startCommand itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("30", start.getStringExtra("timeNum"));
        ServiceController<NewTimerService> first = Robolectric.buildService(NewTimerService.class, start).create().startCommand(0, 1);
        NewTimerService service = first.get();
        // With 30 picked, this waits until the clock reads 00:00:28, which shows the service's
        // countdown reaches the page.
        waitFor(() -> clock(recipe).equals("00:00:28"));

        click(recipe, R.id.recipe_btn_clock); // running: reset or close
        press(R.id.dialog_httpRetry_cancel);   // 重设
        // Resetting to 2 seconds lets the countdown reach zero quickly. That shows
        // TimerStopDialog, leaves the clock at 00:00:00 and starts the vibrator.
        pickSeconds(2);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimerStopDialog);
        assertEquals("00:00:00", clock(recipe));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class)).isVibrating());
        press(R.id.dialog_timer_stop_ok);
        assertEquals("hidden", clock(recipe));
        // Confirming the stop hides the clock and makes the service stop itself. Destroying the
        // controller then ends the service as the system would.
        assertTrue(shadowOf(service).isStoppedBySelf());
        first.destroy();

        click(recipe, R.id.recipe_btn_clock);
        pickSeconds(50);
        ServiceController<NewTimerService> started = Robolectric.buildService(NewTimerService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 2);
        started.startCommand(0, 3); // started again while it counts down
        NewTimerService second = started.get();
        waitFor(() -> clock(recipe).equals("00:00:49"));
        click(recipe, R.id.recipe_btn_clock);
        press(R.id.dialog_httpRetry_ok);        // 关闭定时器
        assertEquals("hidden", clock(recipe));
        assertTrue(shadowOf(second).isStoppedBySelf());
        // Once stopped, no countdown ticks on and a reset reaches no service.
        started.destroy();
        // Sends by hand a broadcast with type 3 and timeNum 9. With the service destroyed, the
        // clock must stay hidden.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.internet.serviceget").putExtra("type", 3).putExtra("timeNum", "9"));
        // Waiting just over a second of real time gives any countdown a chance to tick before the
        // looper is drained and the clock is checked.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hidden", clock(recipe));
    }

    /**
     * Subtracts the footer views from the adapter count, so only comment rows are counted.
     */
    static int shownComments(ListView list) { return list.getAdapter().getCount() - list.getFooterViewsCount(); }

    static View commentRow(RecipeComment screen, int i) {
        return row((ListView) screen.findViewById(R.id.refresh_listview), i);
    }

    static void longPress(RecipeComment screen, int i) {
        ListView list = (ListView) screen.findViewById(R.id.refresh_listview);
        // Calls the long-click listener directly with row i's view and position, as a long press
        // would, then idles so the menu dialog shows.
        list.getOnItemLongClickListener().onItemLongClick(list, commentRow(screen, i), i, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Map<String, Object> stored(String content) {
        // Searches StubServer's comments table by content and returns null when none matches; the
        // delete check relies on that null.
        for (Map<String, Object> c : StubServer.rows("comments")) if (content.equals(c.get("content"))) return c;
        return null;
    }

    @Test
    public void commentReplyReportAndDeleteMine() throws Exception {
        RecipeActivity recipe = openRecipe(startLoggedIn("13800000003", "secret3"), 3);
        click(recipe, R.id.recipe_tv_comment);
        RecipeComment screen = next(recipe, RecipeComment.class);
        ListView list = (ListView) screen.findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("好吃又简单", text(commentRow(screen, 0), R.id.recipecomment_item_content));

        // Tapping the comment bar opens the chat dialog, and sending with no text is refused with
        // a toast.
        click(screen, R.id.campaignpicdetails_layout);
        press(R.id.letter_btn_send);
        assertEquals("请输入内容", toast());
        type(ShadowDialog.getLatestDialog(), R.id.letter_et_chat, "看着就香");
        press(R.id.letter_btn_send);
        waitFor(() -> stored("看着就香") != null && shownComments(list) == 2);
        // A top-level comment is stored with an empty toId and is shown at row 0, above the older
        // comment.
        assertEquals("", stored("看着就香").get("toId"));
        assertEquals("看着就香", text(commentRow(screen, 0), R.id.recipecomment_item_content));

        choose(list, 1); // a reply to 甜点控's comment
        assertEquals("@甜点控", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.letter_et_chat)).getHint().toString());
        type(ShadowDialog.getLatestDialog(), R.id.letter_et_chat, "同意");
        press(R.id.letter_btn_send);
        waitFor(() -> stored("同意") != null && shownComments(list) == 3);
        // A reply stores the target comment's id, 2 for 甜点控's comment.
        assertEquals("2", stored("同意").get("toId"));

        // Row 0 is now the user's own comment, so tapping it refuses a reply.
        choose(list, 0);
        assertEquals("不能回复自己", toast());

        // Row 2 is 好吃又简单. Reporting it asks for confirmation and then stores one report carrying
        // that content.
        longPress(screen, 2);
        press(R.id.dialog_menuComment_report);
        press(R.id.dialog_httpRetry_ok);
        waitFor(() -> StubServer.rows("reports").size() == 1);
        assertEquals("好吃又简单", StubServer.rows("reports").get(0).get("content"));

        longPress(screen, 1); // mine: 看着就香
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentMenuDialog);
        press(R.id.dialog_menuComment_delect);
        press(R.id.dialog_httpRetry_ok);
        // The delete removes the row on screen and the row in StubServer, leaving two comments.
        waitFor(() -> shownComments(list) == 2);
        assertNull(stored("看着就香"));

        click(screen, R.id.layout_back_title_left);
        // Going back sets result code 200 and msgNum "2", the comment count after the add, the
        // reply and the delete.
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("msgNum"));
    }

    @Test
    public void commentRules() throws Exception {
        MainActivity main = startLoggedIn("13800000003", "secret3");
        RecipeActivity recipe = openRecipe(main, 3);
        click(recipe, R.id.recipe_tv_comment);
        RecipeComment screen = next(recipe, RecipeComment.class);
        waitFor(() -> ((ListView) screen.findViewById(R.id.refresh_listview)).getAdapter() != null);
        longPress(screen, 0); // 甜点控's comment: no delete for others
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menuComment_delect).getVisibility());
        press(R.id.dialog_menuComment_cancel);

        // After logout, the comment bar demands a login and no comment is added; StubServer still
        // holds only its one comment.
        prefs("loginBean").edit().clear().commit();
        click(screen, R.id.campaignpicdetails_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals(1, StubServer.rows("comments").size());
    }

    @Test
    public void shareARecipe() throws Exception {
        RecipeActivity recipe = openRecipe(startApp(), 3);
        // Sharing a published recipe raises no toast.
        click(recipe, R.id.layout_back_title_right);
        assertNull(toast());

        // With myMenu 1 the recipe is opened as the user's own recipe awaiting approval, and
        // sharing it is refused with a toast.
        RecipeActivity pending = Robolectric.buildActivity(RecipeActivity.class,
                new Intent().putExtra("menuId", "10").putExtra("myMenu", 1)).setup().get();
        waitFor(() -> pending.recipe != null);
        click(pending, R.id.layout_back_title_right);
        assertEquals("莫慌，等通过审核再分享。", toast());
    }

    @Test
    public void seeAnImageAndSaveIt() throws Exception {
        RecipeActivity recipe = openRecipe(startApp(), 3);
        ((PullToZoomListView) recipe.findViewById(R.id.recipe_listview)).getHeaderImageView().performClick();
        SeeImage see = next(recipe, SeeImage.class);
        waitFor(() -> see.imageView.getDrawable() != null);

        // With external storage reported removed, saving is confirmed and then refused with a
        // toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(see, R.id.layout_back_title_right_tv);
        press(R.id.dialog_httpRetry_ok);
        assertEquals("未检测到SD卡~", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(see, R.id.layout_back_title_right_tv);
        press(R.id.dialog_httpRetry_ok);
        assertEquals("图片保存在SD卡flavourhim/image目录下~", toast());
        // Exactly one .jpg lands in the folder FileUtils resolves, so the refused attempt above
        // wrote nothing there.
        List<String> saved = java.util.Arrays.asList(FileUtils.getYufanFile("image").list());
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).endsWith(".jpg"));
    }
}
