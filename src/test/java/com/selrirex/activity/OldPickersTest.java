/*
 * Tests three older screens: the search screen's hot words, the ingredient picker and the step
 * timer, each built directly with Robolectric rather than reached from the main screen. The search
 * test checks that a hot word opens SelectData with an ingredient id and a type, while a plain
 * word goes by name. The picker test feeds results through onActivityResult, then removes one and
 * searches with what is left. The timer test starts TimerService from the intent the activity
 * sent, steps through two steps, then destroys both and checks neither still listens for timer
 * broadcasts.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.selrirex.AppTest;
import com.selrirex.bean.menuStep;
import com.selrirex.service.TimerService;
import com.yufan.selrirex.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The old search (hot words, "is this an ingredient?"), the ingredient picker and the step timer. */
public class OldPickersTest extends AppTest {

	@Test
	public void searchAHotWordOpensItsIngredientListAndAPlainWordByName() throws Exception {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
		ListView list = (ListView) search.findViewById(R.id.search_listview);
		// The hot words sit in a flow layout inside the list's header row at position 0, and are
		// loaded asynchronously, hence the wait for 3 children.
		final ViewGroup hot = (ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.search_headview_flowLayout);
		waitFor(() -> hot.getChildCount() == 3);
		TextView tomato = (TextView) hot.getChildAt(0);
		assertEquals("番茄", tomato.getText().toString());
		tomato.performClick();
		Intent open = next(search, SelectData.class).getIntent();
		// A hot word that is an ingredient opens SelectData with type "1" and the ingredient id as
		// value, and is saved at the top of the history.
		assertEquals("1", open.getStringExtra("type"));
		assertEquals("111", open.getStringExtra("value"));
		assertEquals("番茄", search.histories.get(0).getSearchName());

		((TextView) hot.getChildAt(1)).performClick();
		open = next(search, SelectData.class).getIntent();
		// A word that is not an ingredient opens with type "0" and the word itself as value.
		assertEquals("0", open.getStringExtra("type"));
		assertEquals("红烧肉", open.getStringExtra("value"));
	}

	@Test
	public void chosenIngredientsShowWithTheirPictureAndSearchTogether() throws Exception {
		final SelectActivity select = Robolectric.buildActivity(SelectActivity.class, new Intent()).setup().get();
		final GridView grid = (GridView) select.findViewById(R.id.select_gridview);
		// Result code 100 adds the ingredient; the grid count is one more than the ingredients
		// chosen, so one pick gives 2 and two give 3.
		select.onActivityResult(0, 100, new Intent().putExtra("id", "111").putExtra("name", "番茄"));
		waitFor(() -> grid.getAdapter().getCount() == 2);
		select.onActivityResult(0, 100, new Intent().putExtra("id", "101").putExtra("name", "猪肉"));
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// Grid positions and materials indexes line up here: 番茄 is at 1 and 猪肉 at 2, and the
		// picture URL holds the ingredient id.
		assertTrue(select.materials.get(1).getMaterialPic().contains("material111"));
		TextView name = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.select_item_name);
		assertEquals("猪肉", name.getText().toString());

		// A long press followed by a click on position 2 removes 猪肉, bringing the grid back to 2.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 2, 2);
		grid.performItemClick(null, 2, 2);
		assertEquals(2, grid.getAdapter().getCount());

		click(select, R.id.select_btn_search);
		Intent open = next(select, SelectData.class).getIntent();
		// Searching together uses type "2" with the remaining ingredient ids, here only 111.
		assertEquals("2", open.getStringExtra("type"));
		assertEquals("111", open.getStringExtra("value"));
	}

	static menuStep step(String state, String seconds) {
		menuStep s = new menuStep();
		s.setStepState(state);
		s.setStepTime(seconds);
		return s;
	}

	@Test
	public void timerCountsEachStepAndMovesToTheNext() throws Exception {
		ArrayList<menuStep> steps = new ArrayList<menuStep>();
		steps.add(step("番茄切块", "60"));
		steps.add(step("先炒蛋再炒番茄", "120"));
		ActivityController<TimerActivity> screen = Robolectric.buildActivity(TimerActivity.class,
				new Intent().putExtra("list", steps).putExtra("menuId", "10").putExtra("menuName", "番茄炒蛋")).setup();
		final TimerActivity timer = screen.get();
		Intent started = shadowOf(timer).getNextStartedService();
		// The service is built from the intent the activity started, then given a start command
		// (flags 0, start id 1) so it begins broadcasting.
		ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);
		waitFor(() -> "1/2".equals(timer.stepText.getText().toString()));
		assertEquals("番茄切块", timer.stepContentText.getText().toString());
		// The total matches the minutes left across all steps: (60 + 120) / 60 = 3, and after
		// moving on 120 / 60 = 2.
		assertEquals("3", timer.timerAllText.getText().toString());

		click(timer, R.id.timer_btn_start);
		waitFor(() -> "00:00:01".equals(timer.timerOneText.getText().toString()));
		click(timer, R.id.timer_btn_next);
		waitFor(() -> "2/2".equals(timer.stepText.getText().toString()));
		assertEquals("先炒蛋再炒番茄", timer.stepContentText.getText().toString());
		assertEquals("2", timer.timerAllText.getText().toString());
		click(timer, R.id.timer_btn_next);
		shadowOf(Looper.getMainLooper()).idle();
		// Next on the last step leaves the counter at 2/2.
		assertEquals("2/2", timer.stepText.getText().toString());
		click(timer, R.id.timer_btn_close);
		// Gone, the screen and the service hear no more timer broadcasts.
		screen.destroy();
		service.destroy();
		// Each timer action is checked, so a receiver left registered by either side fails the
		// test.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.selrirex.timer.activityget")));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.selrirex.timer.serviceget")));
	}
}
