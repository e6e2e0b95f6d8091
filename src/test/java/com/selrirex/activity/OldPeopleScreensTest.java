/*
 * Drives the older user page and the separate following, fans and blacklist activities under
 * Robolectric, logged in as one seeded account against StubServer. Tab lists are found by fragment
 * tag, so each check first waits for its tab to load. Rows are counted without the header and the
 * load-more footer. Follow and block changes are checked both on screen and in the server's
 * recorded marks.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The old user page (FriendHome) and the stand-alone following, fans and blacklist screens. */
public class OldPeopleScreensTest extends AppTest {

	/**
	 * Returns null while the tagged fragment does not exist or has no view yet. Callers that poll
	 * before a tab is created then get null instead of an exception.
	 */
	static ListView list(FriendHome home, String tag) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
		return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.myrefresh_listview);
	}

	/** Rows between the header and the load-more footer once the tab has loaded. */
	static int rows(FriendHome home, String tag) {
		ListView l = list(home, tag);
		// Returns -1 until the list and its adapter exist, and -1 never equals an expected count.
		// Example: an adapter of 3 items with one header and one footer gives 3 - 1 - 1 = 1 row.
		return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	@Test
	public void friendHomeShowsCollectionsRecipesAndWorksAndFollows() throws Exception {
		startLoggedIn("13800000001", "secret1");
		final FriendHome home = Robolectric.buildActivity(FriendHome.class, new Intent().putExtra("targetId", "2").putExtra("peopleIcon", StubServer.HOST + "/img/user2.png")).setup().get();
		waitFor(() -> rows(home, "homeCollect") == 1);
		ListView collect = list(home, "homeCollect");
		// Adapter position 0 is the list's header view, which holds the follow button and the tab
		// buttons used below.
		View head = collect.getAdapter().getView(0, null, collect);
		final TextView attention = (TextView) head.findViewById(R.id.layout_fuzzy_friend_Attention);
		assertEquals("已关注", attention.getText().toString());
		attention.performClick();
		waitFor(() -> "关注".equals(attention.getText().toString()));
		// After the tap turns the button back to "关注", the follow mark between user 2 and the
		// logged-in account must be gone on the server.
		assertFalse(StubServer.marked("follow", "2", "1"));

		head.findViewById(R.id.friendheadbiew_btn_menu).performClick();
		waitFor(() -> rows(home, "homeMenu") == 1);
		head.findViewById(R.id.friendheadbiew_btn_works).performClick();
		waitFor(() -> rows(home, "homeWorks") == 1);
		ListView works = list(home, "homeWorks");
		// Clicking at the header count selects the first data row rather than the header, so the
		// opened WorksDetails belongs to that row.
		works.performItemClick(null, works.getHeaderViewsCount(), 0);
		assertEquals("30", next(home, WorksDetails.class).getIntent().getStringExtra("worksId"));
	}

	@Test
	public void followingFansAndBlacklistListTheUsersPeople() throws Exception {
		startLoggedIn("13800000001", "secret1");
		final MyAttention attention = Robolectric.buildActivity(MyAttention.class, new Intent()).setup().get();
		waitFor(() -> attention.attentionList.size() == 1);
		assertEquals("甜点控", attention.attentionList.get(0).getPeopleName());

		final MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, new Intent()).setup().get();
		waitFor(() -> fans.fansList.size() == 1);
		assertEquals("2", fans.fansList.get(0).getPeopleID());

		// The block is posted straight to the server endpoint before the screen is built, so the
		// blacklist has exactly one entry to load.
		HttpURLConnection c = (HttpURLConnection) new URL(StubServer.HOST + "/appapi/shieldUser.asp").openConnection();
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) { o.write("shieldid=3".getBytes()); }
		assertEquals(200, c.getResponseCode());
		final MyBlackList black = Robolectric.buildActivity(MyBlackList.class, new Intent()).setup().get();
		waitFor(() -> black.blackList.size() == 1);
		ListView l = (ListView) black.findViewById(R.id.refresh_listview);
		// The blacklist has no header offset here, so position 0 is its single row, and it opens
		// that user's newer page.
		l.performItemClick(null, 0, 0);
		assertEquals("3", next(black, FriendNewHome.class).getIntent().getStringExtra("targetId"));
	}
}
