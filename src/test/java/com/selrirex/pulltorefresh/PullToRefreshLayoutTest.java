/*
 * Assembles a PullToRefreshLayout by hand, with a header first and a content view filling the
 * rest, and drives it on Robolectric's paused main looper. The main looper is idled after each
 * step so that layout passes and posted work run. The first test checks three things: attaching
 * alone triggers one refresh, refreshFinish brings the header back to INIT without another
 * refresh, and a touch drag well past the header triggers a second refresh. The second test checks
 * that a PullableListView with auto-load asks for more exactly once when scrolled to its last row.
 */
package com.selrirex.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yufan.selrirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first layout loads, refreshFinish puts the header away, a pull past the header loads again,
 * and a list scrolled to its end loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToRefreshLayoutTest {
    /**
     * Always pullable, so any downward drag may start a pull whatever the content shows.
     */
    static final class Content extends View implements Pullable {
        Content(Activity a) { super(a); }
        @Override public boolean canPullDown() { return true; }
    }

    static PullToRefreshLayout layoutWith(Activity activity, View content) {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        LinearLayout header = new LinearLayout(activity);
        // This 100 by 100 view gives the header its height; the test's 400 px drag goes far beyond
        // it.
        header.addView(new View(activity), new LinearLayout.LayoutParams(100, 100));
        int[] ids = {R.id.pull_icon, R.id.refreshing_icon, R.id.state_iv};
        for (int id : ids) { View v = new View(activity); v.setId(id); header.addView(v); }
        TextView state = new TextView(activity); state.setId(R.id.state_tv); header.addView(state);
        layout.addView(header);
        layout.addView(content, new ViewGroup.LayoutParams(-1, -1));
        return layout;
    }

    @Test
    public void refreshesOnOpenAndOnPullAndFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshLayout layout = layoutWith(activity, new Content(activity));
        final int[] refreshes = {0};
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() { refreshes[0]++; }
        });
        activity.setContentView(layout, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
        assertEquals(PullToRefreshLayout.REFRESHING, layout.getState());

        // Polls up to 400 rounds of a 5 ms sleep and an idle, about two seconds, for the header to
        // finish going back to INIT.
        layout.refreshFinish(PullToRefreshLayout.SUCCEED);
        for (int i = 0; i < 400 && layout.getState() != PullToRefreshLayout.INIT; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PullToRefreshLayout.INIT, layout.getState());
        assertEquals(1, refreshes[0]);

        long t = SystemClock.uptimeMillis();
        // All three events share the down time t and x = 10; y goes from 0 to 400, a drag of 400
        // px downward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals(PullToRefreshLayout.RELEASE_TO_REFRESH, layout.getState());
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals(2, refreshes[0]);
        assertEquals(PullToRefreshLayout.REFRESHING, layout.getState());
    }

    @Test
    public void listScrolledToItsEndLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullableListView list = new PullableListView(activity);
        PullToRefreshLayout layout = layoutWith(activity, list);
        // Set to false before the layout is attached; the test then expects no load until the list
        // is scrolled.
        layout.setisOpenManualRefresh(false);
        String[] rows = new String[30];
        java.util.Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        list.setAutoLoad(true);
        final int[] loads = {0};
        list.setOnLoadListener(new PullableListView.OnLoadListener() {
            @Override public void loadMore() { loads[0]++; }
        });
        activity.setContentView(layout, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads[0]);
        // Scrolls to the last row, index 29. After the idle, loadMore has run once, and the list,
        // no longer at its top, refuses a pull down.
        list.setSelection(rows.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads[0]);
        assertEquals(false, list.canPullDown());
    }
}
