package com.selrirex.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.activity.MainActivity;
import com.yufan.selrirex.R;

import org.junit.Test;

/** My page, I.60–I.61. */
public class MyPageJobsTest extends AppTest {

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** The Me tab of the main screen. */
    static MyInfoFragment openMe(MainActivity main) {
        click(main, R.id.main_btn_my);
        return (MyInfoFragment) main.getSupportFragmentManager().findFragmentByTag("mainMyInfo");
    }

    /** The list of one of my page's tabs, once it has loaded. */
    static ListView tab(MyInfoFragment me, Class<? extends Fragment> type) throws Exception {
        Fragment page = null;
        for (Fragment f : me.getChildFragmentManager().getFragments()) if (type.isInstance(f)) page = f;
        final View v = page.getView();
        final ListView list = (ListView) v.findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 || v.findViewById(R.id.refreshtv_nodatatips).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void myHeaderAndMyFourTabs() throws Exception {
        MainActivity main = startLoggedIn("13800000002", "secret2");
        MyInfoFragment me = openMe(main);
        View page = me.getView();
        waitFor(() -> "甜点控".equals(text(page, R.id.layout_back_title_center)));
        assertEquals("20味值", text(page, R.id.main_myinfo_tv_TasteValue));
        assertEquals("学生", text(page, R.id.main_myinfo_tv_Professional));
        assertEquals("徐汇/上海", text(page, R.id.main_myinfo_tv_userAddress));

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
        assertEquals(View.VISIBLE, ((View) eatLists.getParent().getParent()).findViewById(R.id.refreshtv_nodatatips).getVisibility());
    }
}
