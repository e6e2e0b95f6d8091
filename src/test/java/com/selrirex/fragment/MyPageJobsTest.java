/*
 * Exercises the Me tab of MainActivity: the profile header, its four child tabs of lists, and
 * collecting, praising and uncollecting from the collection list. openMe finds MyInfoFragment by
 * the tag mainMyInfo. tab finds a child fragment by class and waits until its list has rows or its
 * no-data tip shows. Collections are made from a LabDetialsNews screen and read back through
 * StubServer.marked, which the tests poll along with the visible row text.
 */
package com.selrirex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.selrirex.AppTest;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.MainActivity;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My page. */
public class MyPageJobsTest extends AppTest {

    /** The Me tab of the main screen. */
    static MyInfoFragment openMe(MainActivity main) {
        click(main, R.id.main_btn_my);
        return (MyInfoFragment) main.getSupportFragmentManager().findFragmentByTag("mainMyInfo");
    }

    /** The list of one of my page's tabs, once it has loaded. */
    static ListView tab(MyInfoFragment me, Class<? extends Fragment> type) throws Exception {
        Fragment page = null;
        // The last matching fragment wins; if none matches, page stays null and getView below
        // throws.
        for (Fragment f : me.getChildFragmentManager().getFragments()) if (type.isInstance(f)) page = f;
        final View v = page.getView();
        final ListView list = (ListView) v.findViewById(R.id.refresh_listview);
        // A tab counts as ready when its adapter shows rows or when its no-data tip is visible, so
        // an empty list does not leave the wait hanging.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 || v.findViewById(R.id.refreshtv_nodatatips).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void myHeaderAndMyFourTabs() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        MyInfoFragment me = openMe(main);
        View page = me.getView();
        // The title is filled in by the profile load, so the header is read only after the title
        // matches.
        waitFor(() -> "甜点控".equals(text(page, R.id.layout_back_title_center)));
        assertEquals("20味值", text(page, R.id.main_myinfo_tv_TasteValue));
        assertEquals("学生", text(page, R.id.main_myinfo_tv_Professional));
        assertEquals("徐汇/上海", text(page, R.id.main_myinfo_tv_userAddress));
        assertEquals("我的订单", text(page, R.id.main_myinfo_btn_myOrder));
        assertEquals("菜谱", text(page, R.id.main_myinfo_btn_menu));

        ListView recipes = tab(me, MyMenuFragment.class);
        assertEquals("烤土豆", text(recipes.getChildAt(0), R.id.mainmymenu_listview_item_title));
        click(main, R.id.main_myinfo_btn_works);
        ListView works = tab(me, MyWorksFragment.class);
        assertEquals("番茄炒蛋", text(works.getChildAt(0), R.id.mainmyworks_listview_item_title));
        click(main, R.id.main_myinfo_btn_collect);
        ListView collects = tab(me, MyCollectFragment.class);
        assertEquals("番茄炒蛋", text(collects.getChildAt(0), R.id.myInfoCollect_item_tv_title_menu));
        click(main, R.id.main_myinfo_btn_eatList);
        ListView eatLists = tab(me, MyEatListFragment.class);
        // The eat list is empty, so the check looks for the no-data tip two parents up from the
        // list.
        assertEquals(View.VISIBLE, ((View) eatLists.getParent().getParent()).findViewById(R.id.refreshtv_nodatatips).getVisibility());
    }

    @Test
    public void unlikeAndUncollectFromMyCollection() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        LabDetialsNews news = Robolectric.buildActivity(LabDetialsNews.class,
                new Intent(RuntimeEnvironment.getApplication(), LabDetialsNews.class).putExtra("labId", "40")).setup().get();
        final ListView answers = (ListView) news.findViewById(R.id.refresh_listview);
        waitFor(() -> answers.getAdapter() != null);
        // Position getHeaderViewsCount() is the first answer below the list header. Its 'other'
        // button opens the dialog whose collect entry is chosen next.
        answers.getAdapter().getView(answers.getHeaderViewsCount(), null, answers).findViewById(R.id.labdetails_item_other).performClick();
        inDialog(R.id.dialog_other_collect);
        // The mark is polled because the request completes after the click; it is keyed by kind,
        // by answer 45 and by user id 2.
        waitFor(() -> StubServer.marked("collectAnswer", "45", "2"));

        MyInfoFragment me = openMe(main);
        click(main, R.id.main_myinfo_btn_collect);
        final ListView list = tab(me, MyCollectFragment.class);
        // Row 0 is the topic entry just collected and row 1 is the recipe entry.
        assertEquals("怎样让红烧肉不腻？", text(row(list, 0), R.id.myInfoCollect_item_tv_title_lab));
        assertEquals("番茄炒蛋", text(row(list, 1), R.id.myInfoCollect_item_tv_title_menu));
        // A topic row shows no recipe block, and a recipe row no topic block.
        assertTrue(!shows(row(list, 0), R.id.myInfoCollect_item_tv_title_menu) && !shows(row(list, 1), R.id.myInfoCollect_item_tv_title_lab));

        // Praise toggles: the first click sets the praiseAnswer mark and shows 1, and the second
        // clears it and shows 0. Each wait needs both the server mark and the row count.
        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_praise_lab).performClick();
        waitFor(() -> StubServer.marked("praiseAnswer", "45", "2") && "1".equals(text(row(list, 0), R.id.myInfoCollect_item_tv_praise_lab)));
        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_praise_lab).performClick();
        waitFor(() -> !StubServer.marked("praiseAnswer", "45", "2") && "0".equals(text(row(list, 0), R.id.myInfoCollect_item_tv_praise_lab)));

        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_collect_lab).performClick();
        inDialog(R.id.dialog_httpRetry_ok);
        // Confirming removes the row only after the server clears the mark. The count excludes the
        // footer and goes from 2 to 1, so the recipe moves to row 0.
        waitFor(() -> !StubServer.marked("collectAnswer", "45", "2") && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        assertEquals("番茄炒蛋", text(row(list, 0), R.id.myInfoCollect_item_tv_title_menu));

        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_collect_menu).performClick();
        inDialog(R.id.dialog_httpRetry_ok);
        // Uncollecting the recipe clears collectMenu 10 for user 2 and leaves no rows.
        waitFor(() -> !StubServer.marked("collectMenu", "10", "2") && list.getAdapter().getCount() - list.getFooterViewsCount() == 0);
    }

    /** A next page that fails to load is asked for again, not skipped. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        MyInfoFragment me = openMe(main);
        tab(me, MyMenuFragment.class);
        MyMenuFragment recipes = null;
        for (Fragment f : me.getChildFragmentManager().getFragments()) if (f instanceof MyMenuFragment) recipes = (MyMenuFragment) f;
        final MyMenuFragment page = recipes;
        // With StubServer stopped, the request made by loadMore fails, and page must end at 1, so
        // the same page is asked for on the next try.
        StubServer.stop();
        try {
            new MyMenuLoadListener(page).loadMore();
            waitFor(() -> page.page == 1);
        } finally {
            // The restart is in finally so that a failing wait does not leave the server down for
            // later tests.
            StubServer.start();
        }
    }

    @Test
    public void myPageAsksAGuestToLogIn() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.LoginDialog);
        // A guest gets the login dialog, and the Me fragment is never added.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("mainMyInfo"));
    }

    @Test
    public void uncollectKeptOrRefusedLeavesTheRow() throws Exception {
        // User 1 collects topic 41 from its detail screen, which stays open so that its delete
        // button can be used later.
        MainActivity main = startLoggedIn("13800000001", "secret1");
        final LabDetialsNews mine = Robolectric.buildActivity(LabDetialsNews.class,
                new Intent(RuntimeEnvironment.getApplication(), LabDetialsNews.class).putExtra("labId", "41")).setup().get();
        final ListView answers = (ListView) mine.findViewById(R.id.refresh_listview);
        waitFor(() -> answers.getAdapter() != null);
        click(mine, R.id.labdetails_headview_collect);
        waitFor(() -> StubServer.marked("collectLab", "41", "1"));

        MyInfoFragment me = openMe(main);
        click(main, R.id.main_myinfo_btn_collect);
        final ListView list = tab(me, MyCollectFragment.class);
        assertEquals("周末烘焙打卡", text(row(list, 0), R.id.myInfoCollect_item_tv_title_lab));
        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_collect_lab).performClick();
        // Cancelling sends no request, so the mark stays. The looper is idled rather than waited
        // on, because nothing is expected to change.
        inDialog(R.id.dialog_httpRetry_cancel);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(StubServer.marked("collectLab", "41", "1"));

        // Deleting topic 41 finishes its screen. The later uncollect of the now missing topic is
        // refused with a toast, and the row stays, so the count is still 1.
        click(mine, R.id.labdetails_headview_delete);
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(mine::isFinishing);
        row(list, 0).findViewById(R.id.myInfoCollect_item_tv_collect_lab).performClick();
        inDialog(R.id.dialog_httpRetry_ok);
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
