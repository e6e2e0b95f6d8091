/*
 * Drives the app through its discovery screens under Robolectric and checks each screen against
 * the stub server's data: the home feed, category browsing, meal and hot lists, recipe and people
 * search, and following. Each test starts the app fresh, walks on from MainActivity by clicking
 * views, and picks up the activity each click started with next. It waits for lists to load before
 * reading any rows. The helper shown turns a loaded result list into one comma-joined title
 * string, and page reaches a search tab's fragment view, so assertions compare plain strings and
 * counts rather than view trees.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.db.SearchHistory;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home feed, categories, meal and hot lists, recipe search and people search. */
public class DiscoverRecipesTest extends AppTest {

    /** The recipe titles a result list shows, once it has loaded. */
    static String shown(final android.app.Activity screen) throws Exception {
        final ListView list = (ListView) screen.findViewById(R.id.refresh_listview);
        // The adapter can still be null right after the screen opens, and reading it then would
        // throw, so the wait comes first.
        waitFor(() -> list.getAdapter() != null);
        StringBuilder b = new StringBuilder();
        // Footer views are subtracted so only data rows are joined. Titles A and B give "A,B", and
        // a list with no data rows gives "", which the tests read as no results.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
            b.append(b.length() == 0 ? "" : ",").append(text(row(list, i), R.id.selectdata_item_title));
        return b.toString();
    }

    static View page(SearchActivity2 search, int i) {
        ViewPager pager = (ViewPager) search.findViewById(R.id.search_viewPager);
        // Asking the adapter to instantiate an item reaches the fragment at that tab index without
        // switching tabs. As the tests use it, index 0 is the recipe tab with hot words and
        // history, and index 2 is the people tab.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    @Test
    public void homeFeedShowsCategoriesItemsAndTopics() throws Exception {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        assertEquals("早餐专题", text(home, R.id.mainNewHome_hotClassify_tv_1));
        assertEquals("下饭菜", text(home, R.id.mainNewHome_hotClassify_tv_2));
        ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
        // Feed rows are read by position, so this depends on the stub feed's order: row 1 is a
        // recipe, and rows 4, 5 and 6 are the other item types.
        assertEquals("烤土豆", text(row(feed, 1), R.id.mainHome_item_tv_title));
        assertEquals("菜谱", text(row(feed, 1), R.id.mainHome_item_tv_type));
        assertEquals("作品", text(row(feed, 4), R.id.mainHome_item_tv_type));
        assertEquals("食单", text(row(feed, 5), R.id.mainHome_item_tv_type));
        assertEquals("味值热兑", text(row(feed, 6), R.id.mainHome_item_tv_type));
        ListView labs = (ListView) main.findViewById(R.id.mainHome_footView_listView);
        assertEquals(2, labs.getAdapter().getCount());

        // getNextStartedActivity removes the intent it returns, so each tap's intent is read right
        // after that tap and cannot be confused with the next one.
        choose(feed, 1);
        assertEquals("12", shadowOf(main).getNextStartedActivity().getStringExtra("menuId"));
        choose(labs, 0);
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(LabDetialsNews.class.getName(), topic.getComponent().getClassName());
    }

    @Test
    public void browseByThemeAndByIngredient() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainNewHome_hotClassify_img_more);
        ClassifyActivity classify = next(main, ClassifyActivity.class);
        ListView themes = (ListView) classify.findViewById(R.id.themeclassify_headview);
        // The theme list fills in after the classify screen opens, so the test waits for its
        // adapter before choosing row 0.
        waitFor(() -> themes.getAdapter() != null);
        choose(themes, 0); // 早餐
        SelectData byTheme = next(classify, SelectData.class);
        assertEquals("早餐", text(byTheme.getWindow().getDecorView(), R.id.layout_back_title_center));
        assertEquals("番茄炒蛋", shown(byTheme));

        click(classify, R.id.classify_btn_material);
        ListView materials = (ListView) classify.findViewById(R.id.mainclassify_material_listview);
        waitFor(() -> materials.getAdapter() != null);
        // Each material row holds its own grid of ingredients. Row 1 is expected to be the 蔬菜
        // group, and grid item 1 leads to a list holding only 烤土豆.
        View vegetables = row(materials, 1);
        assertEquals("蔬菜", text(vegetables, R.id.classify_title_item_title));
        choose((AdapterView<?>) vegetables.findViewById(R.id.classify_content_item_gridview), 1); // 土豆
        assertEquals("烤土豆", shown(next(classify, SelectData.class)));
    }

    @Test
    public void mealAndHotCategoryLists() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainHome_headView_btn_morning);
        SelectData breakfast = next(main, SelectData.class);
        assertEquals("早餐", text(breakfast.getWindow().getDecorView(), R.id.layout_back_title_center));
        // The stub returns nothing for breakfast, so shown gives "" and the tips layout must be
        // visible. The hot category below is the contrasting case: it has results, and the tips
        // are gone.
        assertEquals("", shown(breakfast));
        assertEquals(View.VISIBLE, breakfast.findViewById(R.id.selectdata_layout_tips).getVisibility());

        click(main, R.id.mainNewHome_hotClassify_img_2);
        SelectData hot = next(main, SelectData.class);
        assertEquals("下饭菜", text(hot.getWindow().getDecorView(), R.id.layout_back_title_center));
        assertEquals("红烧肉", shown(hot));
        assertEquals(View.GONE, hot.findViewById(R.id.selectdata_layout_tips).getVisibility());
    }

    @Test
    public void searchByNameAndIngredientKeepsAClearableHistory() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainHome_btn_search);
        SearchActivity2 search = next(main, SearchActivity2.class);
        ViewGroup hot = (ViewGroup) page(search, 0).findViewById(R.id.search_menu_flowLayout_hot);
        // Hot words are added as child views of a flow layout rather than through an adapter, so
        // the wait counts children.
        waitFor(() -> hot.getChildCount() == 2);
        assertEquals("番茄", ((TextView) hot.getChildAt(0)).getText().toString());

        type(search, R.id.search_et_search, "红烧");
        // With text typed, this button submits the search; the result screen should list 红烧肉, and
        // the word should appear as the first history entry.
        click(search, R.id.search_btn_cancel);
        assertEquals("红烧肉", shown(next(search, SelectData2.class)));
        ViewGroup history = (ViewGroup) page(search, 0).findViewById(R.id.search_menu_flowLayout_history);
        assertEquals("红烧", ((TextView) history.getChildAt(0)).getText().toString());

        // The newest entry goes first: after tapping 番茄, the history holds two entries with 番茄 at
        // index 0.
        hot.getChildAt(0).performClick(); // a hot word searches and joins the history
        assertEquals("番茄炒蛋", shown(next(search, SelectData2.class)));
        assertEquals(2, history.getChildCount());
        assertEquals("番茄", ((TextView) history.getChildAt(0)).getText().toString());
        // Clearing must empty both the on-screen history and the SearchHistory table, so both are
        // checked.
        page(search, 0).findViewById(R.id.search_menu_btn_cancel).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(0, DataSupport.count(SearchHistory.class));

        // On the material tab the search is by ingredient and its history row is stored with type
        // 1. The history was just cleared, so exactly one such row exists.
        click(search, R.id.search_btn_material);
        type(search, R.id.search_et_search, "土豆");
        click(search, R.id.search_btn_cancel);
        assertEquals("烤土豆", shown(next(search, SelectData2.class)));
        assertEquals(1, DataSupport.where("type = ?", "1").find(SearchHistory.class).size());
    }

    @Test
    public void emptySearchAsksForWordsAndFindsNothingShowsTips() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainHome_btn_search);
        SearchActivity2 search = next(main, SearchActivity2.class);
        ((EditText) search.findViewById(R.id.search_et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        type(search, R.id.search_et_search, "佛跳墙");
        click(search, R.id.search_btn_cancel);
        SelectData2 none = next(search, SelectData2.class);
        assertEquals("", shown(none));
        assertEquals(View.VISIBLE, none.findViewById(R.id.selectdata_layout_tips).getVisibility());
    }

    static int icon(View person) {
        // Reads the resource id the follow button's drawable was created from. The tests compare
        // it with icon_friend_no and icon_friend_ok to tell the follow state.
        return shadowOf(((ImageView) person.findViewById(R.id.myattention_item_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchPeopleAndFollowOne() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        click(main, R.id.mainHome_btn_search);
        SearchActivity2 search = next(main, SearchActivity2.class);
        click(search, R.id.search_btn_people);
        ListView hotPeople = (ListView) page(search, 2).findViewById(R.id.refresh_listview);
        waitFor(() -> hotPeople.getAdapter() != null);
        // The people tab's hot list should hold three data rows, counted without footer views as
        // in shown.
        assertEquals(3, hotPeople.getAdapter().getCount() - hotPeople.getFooterViewsCount());

        type(search, R.id.search_et_search, "老饕");
        click(search, R.id.search_btn_cancel);
        SearchPeopleList found = next(search, SearchPeopleList.class);
        ListView list = (ListView) found.findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null);
        View person = row(list, 0);
        assertEquals("老饕", text(person, R.id.myattention_item_author));
        assertEquals(R.drawable.icon_friend_no, icon(person));
        person.findViewById(R.id.myattention_item_type).performClick();
        // Both the server's follow mark for ids 3 and 1 and the redrawn icon are awaited. The row
        // is read again on each check, so a rebuilt row view is still seen.
        waitFor(() -> StubServer.marked("follow", "3", "1") && icon(row(list, 0)) == R.drawable.icon_friend_ok);
    }

    @Test
    public void followWhileLoggedOutIsRefused() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.mainHome_btn_search);
        SearchActivity2 search = next(main, SearchActivity2.class);
        click(search, R.id.search_btn_people);
        type(search, R.id.search_et_search, "老饕");
        click(search, R.id.search_btn_cancel);
        SearchPeopleList found = next(search, SearchPeopleList.class);
        ListView list = (ListView) found.findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).findViewById(R.id.myattention_item_type).performClick();
        // Without a login the tap only shows a toast, and the icon staying icon_friend_no shows
        // that no follow was applied on screen either.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_friend_no, icon(row(list, 0)));
    }
}
