package com.selrirex.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RecipeJobsTest extends AppTest {
    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static View row(AdapterView<?> list, int position) {
        return ((ListAdapter) list.getAdapter()).getView(position, null, list);
    }

    static void choose(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the newest recipe of the home feed (烤土豆, id 12, by user 2) as a user taps it. */
    static RecipeActivity openRecipe(MainActivity main) throws Exception {
        choose((ListView) main.findViewById(R.id.refresh_listview), 1);
        RecipeActivity recipe = next(main, RecipeActivity.class);
        waitFor(() -> recipe.recipe != null);
        return recipe;
    }

    static void confirm(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewRecipe() throws Exception {
        RecipeActivity recipe = openRecipe(startApp());
        View head = recipe.getWindow().getDecorView();
        System.out.println(text(head, R.id.layout_back_title_center) + " " + text(head, R.id.recipe_author_name));
        ListView materials = (ListView) recipe.findViewById(R.id.recipe_material_listview);
        System.out.println("materials " + materials.getAdapter().getCount() + " " );
        ListView steps = (ListView) recipe.findViewById(R.id.recipe_listview);
        System.out.println("steps " + steps.getAdapter().getCount());
    }

    @Test
    public void likeAndCollect() throws Exception {
        RecipeActivity recipe = openRecipe(startLoggedIn("13800000001", "secret1"));
        click(recipe, R.id.recipe_checkBox_Praies);
        waitFor(() -> StubServer.marked("praiseMenu", "12", "1"));
        click(recipe, R.id.recipe_btn_collect);
        waitFor(() -> StubServer.marked("collectMenu", "12", "1"));
        waitFor(() -> "已想做".equals(text(recipe.getWindow().getDecorView(), R.id.recipe_btn_collect)));
    }

    @Test
    public void basket() throws Exception {
        MainActivity main = startApp();
        RecipeActivity recipe = openRecipe(main);
        click(recipe, R.id.recipe_btn_sellList);
        System.out.println(ShadowToast.getTextOfLatestToast() + " " + text(recipe.getWindow().getDecorView(), R.id.recipe_btn_sellList));
        System.out.println(DataSupport.findAll(ListTitle.class).size() + " " + DataSupport.findAll(ListContent.class).size());
        click(main, R.id.mainHome_btn_sellList);
        SellList sell = next(main, SellList.class);
        ListView list = (ListView) sell.findViewById(R.id.selllist_listview);
        waitFor(() -> list.getAdapter() != null);
        View title = row(list, 0);
        System.out.println("title " + text(title, R.id.selllist_title_item_name));
        ListView contents = (ListView) title.findViewById(R.id.selllist_title_item_listview);
        View item = row(contents, 0);
        System.out.println("item " + text(item, R.id.selllist_content_item_name));
        item.findViewById(R.id.selllist_content_item_layout).performClick();
        System.out.println("bought " + DataSupport.where("isBuy = ?", "1").find(ListContent.class).size());
        title.findViewById(R.id.selllist_title_item_btn_delect).performClick();
        confirm(R.id.dialog_httpRetry_ok);
        System.out.println("after delete " + DataSupport.findAll(ListTitle.class).size() + " " + list.getAdapter().getCount());
    }

    @Test
    public void timer() throws Exception {
        RecipeActivity recipe = openRecipe(startApp());
        click(recipe, R.id.recipe_btn_clock);
        Dialog picker = ShadowDialog.getLatestDialog(); System.out.println("picker " + picker.getClass());
        ((com.selrirex.wheel.WheelView) picker.findViewById(R.id.popuptime_second)).setCurrentItem(2);
        picker.findViewById(R.id.popuptime_right).performClick();
        android.content.Intent started = shadowOf(RuntimeEnvironment_app()).getNextStartedService();
        System.out.println("started " + started + " " + started.getStringExtra("timeNum") + " clock " + ((TextView) recipe.findViewById(R.id.recipe_tv_clock)).getText());
        com.selrirex.service.NewTimerService service = org.robolectric.Robolectric.buildService(com.selrirex.service.NewTimerService.class, started).create().startCommand(0, 1).get();
        waitFor(() -> ((TextView) recipe.findViewById(R.id.recipe_tv_clock)).getText().toString().equals("00:00:01"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.TimerStopDialog);
        System.out.println("stop dialog shown");
        confirm(R.id.dialog_timer_stop_ok);
        System.out.println("clock vis " + recipe.findViewById(R.id.recipe_tv_clock).getVisibility() + " stopped " + shadowOf(service).isStoppedBySelf());
    }

    static android.app.Application RuntimeEnvironment_app() { return org.robolectric.RuntimeEnvironment.getApplication(); }

    @Test
    public void comments() throws Exception {
        RecipeActivity recipe = openRecipe(startLoggedIn("13800000003", "secret3"));
        click(recipe, R.id.recipe_tv_comment);
        RecipeComment comments = next(recipe, RecipeComment.class);
        click(comments, R.id.campaignpicdetails_layout);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.letter_et_chat)).setText("看着就香");
        d.findViewById(R.id.letter_btn_send).performClick();
        waitFor(() -> StubServer.rows("comments").size() == 2);
        System.out.println(StubServer.rows("comments"));
        ListView list = (ListView) comments.findViewById(R.id.refresh_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        System.out.println("list " + list.getAdapter().getCount());
    }

    @Test
    public void seeImage() throws Exception {
        RecipeActivity recipe = openRecipe(startApp());
        com.selrirex.utils.PullToZoomListView list = (com.selrirex.utils.PullToZoomListView) recipe.findViewById(R.id.recipe_listview);
        list.getHeaderImageView().performClick();
        SeeImage see = next(recipe, SeeImage.class);
        waitFor(() -> see.bitmap != null);
        click(see, R.id.layout_back_title_right_tv);
        confirm(R.id.dialog_httpRetry_ok);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " " + java.util.Arrays.toString(com.selrirex.utils.FileUtils.getYufanFile("image").list()));
    }

    @Test
    public void share() throws Exception {
        RecipeActivity recipe = openRecipe(startApp());
        click(recipe, R.id.layout_back_title_right);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
