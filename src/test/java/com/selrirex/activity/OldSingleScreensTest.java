/*
 * Covers five older single screens, one test each: posting a topic to a chosen room, the welcome
 * pager, liking and commenting on a campaign picture, the big recipe image pager, and the old
 * category list. Each test builds its activity directly with the extras it reads. It then waits
 * for the asynchronous loading to fill fields or adapters. Results are checked both on screen and
 * in StubServer's stored rows or marks.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** PushSelectLab, the welcome guide, the single campaign picture, the big recipe image and the old category list. */
public class OldSingleScreensTest extends AppTest {

	@Test
	public void aTopicIsPostedInTheChosenRoom() throws Exception {
		startLoggedIn("13800000001", "secret1");
		PushSelectLab rooms = Robolectric.buildActivity(PushSelectLab.class, new Intent()).setup().get();
		// The second tab picks the room, and the topic posted from the resulting PushLab is
		// expected to be stored with type 2.
		click(rooms, R.id.pushselect_tab2);
		final PushLab push = next(rooms, PushLab.class);
		((EditText) push.findViewById(R.id.pushlab_et_title)).setText("烤箱怎么预热");
		((EditText) push.findViewById(R.id.pushlab_et_content)).setText("第一次用烤箱");
		click(push, R.id.layout_back_title_right);
		final Intent[] opened = new Intent[1];
		// The wait stores the first started activity in a one-element array, because a lambda can
		// only capture effectively final locals and the intent is needed after the wait.
		waitFor(() -> (opened[0] = shadowOf(push).getNextStartedActivity()) != null);
		assertEquals(LabDetialsNews.class.getName(), opened[0].getComponent().getClassName());
		assertTrue(StubServer.rows("labs").stream().anyMatch(l -> "烤箱怎么预热".equals(l.get("title")) && "2".equals(l.get("type"))));
	}

	@Test
	public void theLastWelcomePageEntersTheApp() throws Exception {
		WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, new Intent()).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// The start button exists only on the third page, so the pager moves to index 2 and the
		// test waits until that page has been built.
		pager.setCurrentItem(2);
		waitFor(() -> welcome.findViewById(R.id.viewpager_item_tab3_btn_start) != null);
		click(welcome, R.id.viewpager_item_tab3_btn_start);
		next(welcome, MainActivity.class);
		// Entering the app stores "2" under isFirst_start in the userconfig preferences.
		assertEquals("2", prefs("userconfig").getString("isFirst_start", null));
	}

	@Test
	public void aCampaignPictureIsLikedAndCommented() throws Exception {
		startLoggedIn("13800000003", "secret3");
		final CampaignPicDetails pic = Robolectric.buildActivity(CampaignPicDetails.class, new Intent()
				.putExtra("campaignId", "60").putExtra("campaignName", "晒早餐赢味值").putExtra("campaignPicId", "70")).setup().get();
		// Both the picture's details and its one existing comment must arrive before the like
		// count and the text are read.
		waitFor(() -> pic.detailBean != null && pic.comments.size() == 1);
		assertEquals("今天的早餐", pic.contentView.getText().toString());
		assertEquals("1", pic.likeNumView.getText().toString());
		pic.likeButton.performClick();
		waitFor(() -> "2".equals(pic.likeNumView.getText().toString()));
		// The like is recorded on the server for picture 70 and the logged-in account 3.
		assertTrue(StubServer.marked("praisePic", "70", "3"));

		click(pic, R.id.campaignpicdetails_layout);
		// Tapping the comment area opens a dialog, and the most recently shown dialog is taken as
		// that comment box.
		Dialog comment = ShadowDialog.getLatestDialog();
		((EditText) comment.findViewById(R.id.letter_et_chat)).setText("真香");
		comment.findViewById(R.id.letter_btn_send).performClick();
		// The sent comment is added to the loaded list, which grows from 1 to 2, and is stored
		// with the sender's id.
		waitFor(() -> pic.comments.size() == 2);
		assertTrue(StubServer.rows("picComments").stream().anyMatch(c -> "真香".equals(c.get("content")) && "3".equals(c.get("userId"))));
	}

	@Test
	public void theBigImageShowsTheRecipesStepsFromTheChosenOne() throws Exception {
		// Position 1 selects which step image to show first; the recipe has two step images, so
		// the pager opens on the second.
		LookBigImage big = Robolectric.buildActivity(LookBigImage.class, new Intent().putExtra("menuId", "10").putExtra("position", 1)).setup().get();
		final ViewGroup photos = (ViewGroup) big.findViewById(R.id.lookBigImage_photoView);
		// The pager is added to the container at runtime, so the test waits for both the child and
		// its adapter before reading them.
		waitFor(() -> photos.getChildCount() > 0 && ((ViewPager) photos.getChildAt(0)).getAdapter() != null);
		ViewPager pager = (ViewPager) photos.getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void theOldCategoryListShowsEveryIngredient() throws Exception {
		ClassifyActivityOld classify = Robolectric.buildActivity(ClassifyActivityOld.class, new Intent()).setup().get();
		final ListView list = (ListView) classify.findViewById(R.id.classify_listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
		// The row is built straight from the adapter with getView, so its title is checked without
		// the list laying it out.
		assertEquals("番茄", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.mainclassify_item_gridview_title)).getText().toString());
	}
}
