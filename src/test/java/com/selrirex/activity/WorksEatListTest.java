/*
 * Exercises publishing, editing, liking and deleting works, and creating, filling and viewing eat
 * lists. It builds activities with Robolectric, then reads the rows StubServer stored or the marks
 * it set, such as praiseWorks|30|3. Helpers open a screen and wait for its data: recipe and
 * details block until their list or field is filled, items counts rows without headers and
 * footers, stored finds a row by id, and listWith searches a window for the list backed by a given
 * adapter. Ownership decides what a screen offers, so each test logs in first: user 2 may edit
 * work 30, and user 1 owns eat list 20.
 */
package com.selrirex.activity;

import static com.selrirex.activity.PublishRecipeTest.openForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.dialog.EatListDialog;
import com.yufan.selrirex.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Works and eat lists. */
public class WorksEatListTest extends AppTest {

    /** How many rows a list shows, leaving out its headers and footers; -1 before it has an adapter. */
    static int items(ListView l) {
        // For example, 5 adapter positions with one header and one footer give 3. Returning -1
        // keeps a wait such as items(lv) == 1 false until data is bound.
        return l.getAdapter() == null ? -1 : l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    static Map<String, Object> stored(String table, String id) {
        // Linear scan by id that returns null when no row matches; editThenDeleteMyWork relies on
        // that null to prove a deletion. A null id throws.
        for (Map<String, Object> r : StubServer.rows(table)) if (id.equals(r.get("id"))) return r;
        return null;
    }

    /** RecipeActivity for a recipe, loaded, and the footer row that holds its buttons. */
    static RecipeActivity recipe(String menuId) throws Exception {
        RecipeActivity r = Robolectric.buildActivity(RecipeActivity.class, new Intent().putExtra("menuId", menuId)).setup().get();
        ListView l = r.findViewById(R.id.recipe_listview);
        // Waits for more than two positions before returning, so that the last position
        // recipeFooter reads belongs to a loaded list.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 2);
        return r;
    }

    static View recipeFooter(RecipeActivity r) {
        ListView l = r.findViewById(R.id.recipe_listview);
        // The last adapter position: with a count of 8 this is position 7.
        return row(l, l.getAdapter().getCount() - 1);
    }

    static WorksDetails details(String worksId) throws Exception {
        WorksDetails d = Robolectric.buildActivity(WorksDetails.class, new Intent().putExtra("worksId", worksId)).setup().get();
        // worksDetails is set once the work has loaded, and callers read the screen only after
        // that.
        waitFor(() -> d.worksDetails != null);
        return d;
    }

    @Test
    public void uploadWorkFromHome() throws Exception {
        MainActivity main = startLoggedIn("13800000003", "secret3");
        click(main, R.id.arc_button);
        // Arc menu entries are found by tag; tag "0" is the entry that opens PushWorks.
        main.findViewById(R.id.mainHome_arcMenu).findViewWithTag("0").performClick();
        PushWorks push = next(main, PushWorks.class);
        type(push, R.id.pushworks_et_title, "自创凉拌菜");
        type(push, R.id.pushworks_et_content, "夏天吃正好");
        click(push, R.id.pushworks_img);
        pickPhoto(push, "work");
        click(push, R.id.pushworks_btn_push);
        WorksDetails d = next(push, WorksDetails.class);
        // Publishing replaces PushWorks with the details of the new work, whose id is read from
        // the started intent to look up the stored row.
        assertTrue(push.isFinishing());
        assertEquals("上传作品成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> w = stored("works", d.getIntent().getStringExtra("worksId"));
        assertEquals("自创凉拌菜", w.get("menuTitle"));
        assertEquals("", w.get("menuId"));
        // The story text is stored under state, not under a content field.
        assertEquals("夏天吃正好", w.get("state"));
        assertEquals("3", w.get("userId"));
        // The picked photo is uploaded, and pic holds a URL under StubServer.HOST's upload path.
        assertTrue(String.valueOf(w.get("pic")).startsWith(StubServer.HOST + "/upload/"));
        waitFor(() -> d.worksDetails != null);
        assertEquals("夏天吃正好", text(d.getWindow().getDecorView(), R.id.worksdetails_content));
    }

    @Test
    public void uploadWorkForRecipeChecksItsFields() throws Exception {
        startLoggedIn("13800000003", "secret3");
        RecipeActivity r = recipe("10");
        recipeFooter(r).findViewById(R.id.recipe_btn_pushWork).performClick();
        PushWorks push = next(r, PushWorks.class);
        // Opened from a recipe, the title field is hidden.
        assertEquals(View.GONE, push.findViewById(R.id.pushworks_et_title).getVisibility());
        // The checks run in order: the story first, where whitespace alone counts as empty, then
        // the picture. PushWorks stays open while any check fails.
        click(push, R.id.pushworks_btn_push);
        assertEquals("分享的故事不能为空！", ShadowToast.getTextOfLatestToast());
        type(push, R.id.pushworks_et_content, "  ");
        click(push, R.id.pushworks_btn_push);
        assertEquals("分享的故事不能为空！", ShadowToast.getTextOfLatestToast());
        type(push, R.id.pushworks_et_content, "照着做的");
        click(push, R.id.pushworks_btn_push);
        assertEquals("完成图不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());
        click(push, R.id.pushworks_img);
        pickPhoto(push, "work2");
        click(push, R.id.pushworks_btn_push);
        next(push, WorksDetails.class);
        List<Map<String, Object>> works = StubServer.rows("works");
        // The newest work is the last row, and it carries the id of the recipe it was posted from.
        assertEquals("10", works.get(works.size() - 1).get("menuId"));

        // Without a recipe the work needs a name.
        PushWorks untied = Robolectric.buildActivity(PushWorks.class).setup().get();
        type(untied, R.id.pushworks_et_content, "照着做的");
        // Built with no extras and given a story but no title or picture, it reports the missing
        // name, so the title is checked before the picture.
        click(untied, R.id.pushworks_btn_push);
        assertEquals("菜谱名称不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browseRecipeWorksAndLikeOne() throws Exception {
        startLoggedIn("13800000003", "secret3");
        RecipeActivity r = recipe("10");
        recipeFooter(r).findViewById(R.id.recipe_seeallWorks).performClick();
        WorksList list = next(r, WorksList.class);
        ListView lv = list.findViewById(R.id.refresh_listview);
        // Polls on items so that headers and footers of the refresh list are not counted.
        waitFor(() -> items(lv) == 1);
        assertEquals("共有1名知食分子晒出作品", text(list.getWindow().getDecorView(), R.id.layout_back_title_center));
        View item = row(lv, 0);
        assertEquals("第一次做就成功了", text(item, R.id.workslist_item_content));
        assertEquals("1", text(item, R.id.workslist_item_tv_praise));
        item.findViewById(R.id.workslist_item_tv_praise).performClick();
        // Polled because the count moves from 1 to 2 only after the server answers; StubServer
        // then records the mark for work 30 and user 3.
        waitFor(() -> "2".equals(text(row(lv, 0), R.id.workslist_item_tv_praise)));
        assertTrue(StubServer.marked("praiseWorks|30|3"));
        lv.performItemClick(row(lv, 0), 0, 0);
        WorksDetails d = next(list, WorksDetails.class);
        assertEquals("30", d.getIntent().getStringExtra("worksId"));
    }

    @Test
    public void viewWorkLikeItAndOpenRecipeAndAuthor() throws Exception {
        startLoggedIn("13800000003", "secret3");
        WorksDetails d = details("30");
        View root = d.getWindow().getDecorView();
        assertEquals("番茄炒蛋", text(root, R.id.worksdetails_menuName));
        assertEquals("甜点控", text(root, R.id.worksdetails_auhtor_name));
        assertEquals("共有1位知食分子喜欢这个作品", text(root, R.id.worksdetails_tv_comment));
        // User 3 did not write work 30, so the edit button stays hidden; for user 2 it is shown.
        assertEquals(View.GONE, root.findViewById(R.id.worksdetails_btn_edit).getVisibility());
        click(d, R.id.worksdetails_checkBox_Praies);
        waitFor(() -> "共有2位知食分子喜欢这个作品".equals(text(root, R.id.worksdetails_tv_comment)));
        assertTrue(StubServer.marked("praiseWorks|30|3"));
        click(d, R.id.worksdetails_menuName);
        assertEquals("10", next(d, RecipeActivity.class).getIntent().getStringExtra("menuId"));
        click(d, R.id.worksdetails_auhtor_name);
        Intent friend = shadowOf(d).getNextStartedActivity();
        assertEquals(FriendNewHome.class.getName(), friend.getComponent().getClassName());
        // The author link passes the author's id as targetId, and user 2 wrote work 30.
        assertEquals("2", friend.getStringExtra("targetId"));
        click(d, R.id.layout_back_title_right);
        // Only checks that sharing did not raise its failure toast.
        assertFalse("分享组件出错了~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void seeWhoLikedAWorkAndFollowThem() throws Exception {
        startLoggedIn("13800000003", "secret3");
        WorksDetails d = details("30");
        click(d, R.id.worksdetails_tv_comment);
        WorksPraiesList likers = next(d, WorksPraiesList.class);
        ListView lv = likers.findViewById(R.id.refresh_listview);
        waitFor(() -> items(lv) == 1);
        assertEquals("小厨", text(row(lv, 0), R.id.myattention_item_author));
        // Asserted before the tap, so the later mark proves the follow came from this click.
        assertFalse(StubServer.marked("follow|1|3"));
        row(lv, 0).findViewById(R.id.myattention_item_type).performClick();
        waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.marked("follow|1|3"));
    }

    @Test
    public void editThenDeleteMyWork() throws Exception {
        startLoggedIn("13800000002", "secret2");
        WorksDetails d = details("30");
        View edit = d.getWindow().getDecorView().findViewById(R.id.worksdetails_btn_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // EditWorks is opened through PublishRecipeTest.openForResult, and its result is passed
        // back to d by hand at the end.
        EditWorks e = openForResult(d, EditWorks.class);
        EditText content = e.findViewById(R.id.pushworks_et_content);
        // Waits until the current story has been loaded into the form before changing it.
        waitFor(() -> "第一次做就成功了".equals(content.getText().toString()));
        content.setText("第二次更好吃");
        click(e, R.id.pushworks_img);
        pickPhoto(e, "edited");
        click(e, R.id.pushworks_btn_push);
        WorksDetails shown = next(e, WorksDetails.class);
        assertEquals("编辑作品成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("30", shown.getIntent().getStringExtra("worksId"));
        Map<String, Object> w = stored("works", "30");
        assertEquals("第二次更好吃", w.get("state"));
        // A new photo was picked, so pic is a fresh upload URL.
        assertTrue(String.valueOf(w.get("pic")).startsWith(StubServer.HOST + "/upload/"));

        // The picture kept as it was, the work deleted; the details screen closes with it.
        edit.performClick();
        EditWorks e2 = openForResult(d, EditWorks.class);
        EditText content2 = e2.findViewById(R.id.pushworks_et_content);
        // Waits for both the story and the existing picture to load, so that delete acts on a
        // fully filled form.
        waitFor(() -> content2.getText().length() > 0 && ((ImageView) e2.findViewById(R.id.pushworks_img)).getDrawable() != null);
        click(e2, R.id.pushworks_btn_delete);
        waitFor(() -> e2.isFinishing());
        assertEquals("删除作品成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stored("works", "30"));
        // The result code that EditWorks set is handed to d by hand, and on receiving it d
        // finishes, since its work no longer exists.
        shadowOf(d).receiveResult(e2.getIntent(), shadowOf(e2).getResultCode(), null);
        assertTrue(d.isFinishing());
    }

    /**
     * Opens the eat-list dialog from the recipe's bask button and waits until its list shows at
     * least one row.
     */
    static EatListDialog eatListDialog(RecipeActivity r) throws Exception {
        click(r, R.id.recipe_btn_bask);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EatListDialog);
        ListView lv = d.findViewById(R.id.refresh_listview);
        waitFor(() -> items(lv) > 0);
        return (EatListDialog) d;
    }

    @Test
    public void createAnEatList() throws Exception {
        startLoggedIn("13800000001", "secret1");
        RecipeActivity r = recipe("11");
        eatListDialog(r).findViewById(R.id.dialog_eatList_btn_add).performClick();
        AddEatList add = next(r, AddEatList.class);
        click(add, R.id.layout_back_title_right_tv);
        // Saving with no name is refused with a toast; the name and the content are then filled in
        // before the second save.
        assertEquals("名称不能为空~", ShadowToast.getTextOfLatestToast());
        type(add, R.id.addEatList_et_title, "周末大餐");
        type(add, R.id.addEatList_et_content, "慢慢做");
        click(add, R.id.layout_back_title_right_tv);
        waitFor(() -> add.isFinishing());
        assertEquals("创建食单成功~", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> lists = StubServer.rows("eatlists");
        Map<String, Object> made = lists.get(lists.size() - 1);
        assertEquals("周末大餐", made.get("title"));
        assertEquals("慢慢做", made.get("content"));
        // The new list is the last stored row and belongs to the logged-in user 1.
        assertEquals("1", made.get("userId"));
        // The dialog now offers it, newest first.
        ListView lv = eatListDialog(r).findViewById(R.id.refresh_listview);
        // User 1 had one list, so the new one makes two, and it appears at position 0.
        waitFor(() -> items(lv) == 2);
        assertEquals("周末大餐", text(row(lv, 0), R.id.dialogEatList_item_tv));
    }

    @Test
    public void addARecipeToMyEatList() throws Exception {
        startLoggedIn("13800000001", "secret1");
        RecipeActivity r = recipe("11");
        EatListDialog d = eatListDialog(r);
        ListView lv = d.findViewById(R.id.refresh_listview);
        assertEquals("一周早餐", text(row(lv, 0), R.id.dialogEatList_item_tv));
        lv.performItemClick(row(lv, 0), 0, 0);
        waitFor(() -> !d.isShowing());
        assertEquals("加入到食单成功~", ShadowToast.getTextOfLatestToast());
        // Recipe 11 is appended to the menus of list 20, which held 10 and 12.
        assertEquals("[10, 12, 11]", String.valueOf(stored("eatlists", "20").get("menus")));

        // Again: the server refuses a recipe already in the list, and says so.
        EatListDialog d2 = eatListDialog(r);
        ListView lv2 = d2.findViewById(R.id.refresh_listview);
        lv2.performItemClick(row(lv2, 0), 0, 0);
        // Adding 11 a second time leaves menus unchanged, and only the toast reports the refusal.
        waitFor(() -> "该菜谱已在食单中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[10, 12, 11]", String.valueOf(stored("eatlists", "20").get("menus")));
    }

    @Test
    public void viewAnEatListLikeCollectShare() throws Exception {
        startLoggedIn("13800000003", "secret3");
        EatListDetails e = Robolectric.buildActivity(EatListDetails.class, new Intent().putExtra("id", "20")).setup().get();
        ListView lv = e.findViewById(R.id.refresh_listview);
        TextView praise = e.findViewById(R.id.eatListDetails_btn_praise), collect = e.findViewById(R.id.eatListDetails_btn_collect);
        // Waits for both the two recipe rows and the collect state, since user 3 has already
        // collected list 20.
        waitFor(() -> items(lv) == 2 && "取消收藏".equals(collect.getText().toString()));
        assertEquals("一周早餐", text(e.getWindow().getDecorView(), R.id.layout_back_title_center));
        assertEquals("喜欢", praise.getText().toString());
        click(e, R.id.eatListDetails_layout_praise);
        waitFor(() -> "取消喜欢".equals(praise.getText().toString()));
        // Like and collect each change the button text only after the server answers. Liking sets
        // praiseEat|20|3, and un-collecting clears collectEat|20|3.
        assertTrue(StubServer.marked("praiseEat|20|3"));
        click(e, R.id.eatListDetails_layout_collect);
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        assertFalse(StubServer.marked("collectEat|20|3"));
        click(e, R.id.layout_back_title_right);
        // As with works, only the absence of the sharing failure toast is checked.
        assertFalse("分享组件出错了~".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 of list 20 is recipe 12.
        lv.performItemClick(row(lv, 1), 1, 1);
        assertEquals("12", next(e, RecipeActivity.class).getIntent().getStringExtra("menuId"));
    }

    @Test
    public void ownOrMissingEatList() throws Exception {
        startLoggedIn("13800000001", "secret1");
        EatListDetails own = Robolectric.buildActivity(EatListDetails.class, new Intent().putExtra("id", "20")).setup().get();
        waitFor(() -> "收藏".equals(((TextView) own.findViewById(R.id.eatListDetails_btn_collect)).getText().toString()));
        click(own, R.id.eatListDetails_layout_collect);
        // User 1 owns list 20, so collecting or liking it only shows the tips strings, and no
        // praiseEat mark is set.
        assertEquals(own.getString(R.string.tips_Collect), ShadowToast.getTextOfLatestToast());
        click(own, R.id.eatListDetails_layout_praise);
        assertEquals(own.getString(R.string.tips_Praies), ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.marked("praiseEat|20|1"));
        EatListDetails gone = Robolectric.buildActivity(EatListDetails.class, new Intent().putExtra("id", "999")).setup().get();
        // For an id StubServer has no row for, the screen shows a toast and finishes.
        waitFor(() -> gone.isFinishing());
        assertEquals("食单不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The list in the window whose adapter is of the given type. */
    static ListView listWith(View v, Class<?> adapter) {
        // Matches only a list whose adapter is a HeaderViewListAdapter, as ListView uses once
        // headers or footers are added, and whose wrapped adapter is of the wanted type. A list
        // with a plain adapter never matches.
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof android.widget.HeaderViewListAdapter
                && adapter.isInstance(((android.widget.HeaderViewListAdapter) ((ListView) v).getAdapter()).getWrappedAdapter())) return (ListView) v;
        // Depth-first over the children, returning the first match; null when none is found.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = listWith(((android.view.ViewGroup) v).getChildAt(i), adapter);
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void myEatLists() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        click(main, R.id.main_btn_my);
        click(main, R.id.main_myinfo_btn_eatList);
        final ListView[] lv = new ListView[1];
        // The eat-list page is found inside MainActivity's window rather than in a new activity.
        // The search is repeated on each poll until the list appears and holds user 1's single
        // list.
        waitFor(() -> (lv[0] = listWith(main.getWindow().getDecorView(), com.selrirex.adapter.MyInfoEatListAdapter.class)) != null && items(lv[0]) == 1);
        lv[0].performItemClick(lv[0].getChildAt(0), 0, 0);
        EatListDetails e = next(main, EatListDetails.class);
        assertEquals("20", e.getIntent().getStringExtra("id"));
    }
}
