/*
 * Robolectric tests that drive the recipe editors, AddMenu for a new recipe and EditMenu for an
 * existing one, through their real screens and then check the rows StubServer records under
 * "menus". Child screens such as InputTextActivity and AddMaterial are started by the editor for a
 * result, so each one is built by hand from the intent the editor asked for. Its result is then
 * handed back with receiveResult, and the main looper is idled so the editor has redrawn before
 * the test reads it. Each test logs in as user 13800000001 first, because the editors post as that
 * user.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Create, draft, edit and delete a recipe. */
public class PublishRecipeTest extends AppTest {

    /** Opens the screen that {@code from} started for a result. */
    static <T extends Activity> T openForResult(Activity from, Class<T> type) throws Exception {
        // A one-element array lets the lambda below store the request it finds, since a lambda
        // cannot assign a local variable.
        final ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        // Polls until the parent has asked for a result; getNextStartedActivityForResult removes
        // that request from the shadow's queue.
        waitFor(() -> (r[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // The same start is also queued as a plain started activity, so it is drained here and a
        // later getNextStartedActivity does not return this screen again.
        shadowOf(from).getNextStartedActivity();
        // The child is built from the exact request intent, so answer can pass child.getIntent()
        // back and the parent's result callback is matched to this request.
        return Robolectric.buildActivity(type, r[0].intent).setup().get();
    }

    /** Hands the result that {@code child} finished with back to {@code from}. */
    static void answer(Activity from, Activity child) {
        // Fails unless the child really confirmed and finished; a screen still open has no result
        // to hand back.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs the parent's queued main-thread work, so its list shows the result before the
        // caller reads any rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the InputTextActivity that {@code from} opened and confirms. */
    static void input(Activity from, String text) throws Exception {
        InputTextActivity in = openForResult(from, InputTextActivity.class);
        ((EditText) in.findViewById(R.id.inputtext_et)).setText(text);
        // The title bar's right button is the confirm action that finishes InputTextActivity with
        // the typed text.
        click(in, R.id.layout_back_title_right);
        answer(from, in);
    }

    /** Chooses "camera" in the photo dialog on top, and answers as the camera does: a picture written to the file it was given. */
    static void takePhoto(Activity from) throws Exception {
        // External storage is reported as mounted before the camera option is tapped, and the
        // output file the option names is written directly below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_camera).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(from).getNextStartedActivityForResult();
        // Checks that the started-for-result intent is also the next plain started one, and drains
        // it from that queue.
        assertEquals(ask.intent, shadowOf(from).getNextStartedActivity());
        // EXTRA_OUTPUT is the file the app tells the camera to write. Copying the test's "camera"
        // photo there does the camera's part.
        Uri out = ask.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(photo("camera").getPath()).toPath(), new File(out.getPath()).toPath());
        // RESULT_OK comes back with no data intent, as a camera does when it writes to
        // EXTRA_OUTPUT, so the app has to read the file itself.
        shadowOf(from).receiveResult(ask.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Live rows of the server's menu table; tests compare its size before and after to prove
     * nothing was stored.
     */
    static List<Map<String, Object>> menus() { return StubServer.rows("menus"); }

    /**
     * The newest row is taken as the recipe the test just created; on an empty list rows.get(-1)
     * throws.
     */
    static Map<String, Object> last(List<Map<String, Object>> rows) { return rows.get(rows.size() - 1); }

    /**
     * The home screen's arc menu is opened, and its item tagged "1" starts AddMenu for the
     * logged-in user.
     */
    static AddMenu openAddMenu() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        View arc = main.findViewById(R.id.mainHome_arcMenu);
        click(main, R.id.arc_button);
        arc.findViewWithTag("1").performClick();
        return next(main, AddMenu.class);
    }

    /**
     * Full publish path: head fields, materials, cover, cooker, then steps added, reordered and
     * deleted, tips, then push.
     */
    @Test
    public void createAndPublishRecipe() throws Exception {
        AddMenu add = openAddMenu();
        ListView list = add.findViewById(R.id.addmenu_listview);
        // Row 0 is the head holding name, description, people count, materials, cover and cooker;
        // the last row is the footer with the step and submit buttons.
        View head = row(list, 0);
        head.findViewById(R.id.addmenu_menuname).performClick();
        input(add, "葱油拌面");
        head.findViewById(R.id.addmenu_menustate).performClick();
        input(add, "香而不腻");
        // The people-count button 3 becomes peopleNum "3" in the stored row.
        head.findViewById(R.id.addmaterial_head_num_3).performClick();
        head.findViewById(R.id.addmenu_menudata).performClick();
        AddMaterial mat = openForResult(add, AddMaterial.class);
        ((EditText) mat.findViewById(R.id.addmaterial_footer_name)).setText("面条");
        ((EditText) mat.findViewById(R.id.addmaterial_footer_num)).setText("200克");
        // The add button commits the first name and amount. The second pair stays in the fields,
        // and the confirm below still keeps it, since both appear in the stored materials.
        click(mat, R.id.addmaterial_footer_add);
        ((EditText) mat.findViewById(R.id.addmaterial_footer_name)).setText("葱");
        ((EditText) mat.findViewById(R.id.addmaterial_footer_num)).setText("3根");
        click(mat, R.id.layout_back_title_right);
        answer(add, mat);
        head.findViewById(R.id.addmenu_img).performClick();
        pickPhoto(add, "cover");
        // The cooker wheel, then its first brand.
        head.findViewById(R.id.addmenu_btn_cooker).performClick();
        // Polls until the cooker wheel dialog is the latest one shown, rather than assuming it
        // opens at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.selrirex.dialog.CityPickerDialog2);
        // Confirms whatever the wheels show; the stored cooker and cookerbrand fields are checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_city_right).performClick();

        // Steps: two to start with; a third added, moved up, the second deleted.
        View footer = row(list, list.getAdapter().getCount() - 1);
        // The list starts as head, two steps and footer (4 rows); adding a step makes 5, so rows 1
        // to 3 are steps.
        footer.findViewById(R.id.addmenu_addstep).performClick();
        for (int i = 1; i <= 3; i++) {
            // A click on a step row opens InputTextActivity for that step's text, which input
            // fills in.
            list.performItemClick(row(list, i), i, i);
            input(add, "第" + i + "步");
        }
        // Change mode shows move controls. Moving row 3 up gives the order 第1步, 第3步, 第2步, and
        // deleting row 3 then removes 第2步, which leaves the two stored steps asserted below.
        footer.findViewById(R.id.addmenu_changestep).performClick();
        row(list, 3).findViewById(R.id.addmenu_item_up).performClick();
        footer.findViewById(R.id.addmenu_deletestep).performClick();
        // The list is measured and laid out tall enough to hold every row as a child, so
        // getChildAt, offset by the first visible position, reaches row 3's on-screen view and its
        // delete button.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.getChildAt(3 - list.getFirstVisiblePosition()).findViewById(R.id.addmenu_item_delete).performClick();
        // Back to 4 rows: head, two steps, footer.
        waitFor(() -> list.getAdapter().getCount() == 4);
        // Only the first step gets a picture, so the stored stepPic is a server URL for step one
        // and empty for step two.
        row(list, 1).findViewById(R.id.addmenu_item_img).performClick();
        pickPhoto(add, "step1");
        footer.findViewById(R.id.addmenu_menutips).performClick();
        input(add, "面要过凉水");

        // Push finishes AddMenu and opens RecipeActivity with the new row's id as menuId.
        footer.findViewById(R.id.addmenu_push).performClick();
        RecipeActivity recipe = next(add, RecipeActivity.class);
        assertTrue(add.isFinishing());
        Map<String, Object> m = last(menus());
        assertEquals(m.get("id"), recipe.getIntent().getStringExtra("menuId"));
        assertEquals("葱油拌面", m.get("name"));
        assertEquals("香而不腻", m.get("state"));
        assertEquals("3", m.get("peopleNum"));
        assertEquals("面要过凉水", m.get("tips"));
        assertEquals("0", m.get("isDraft"));
        assertEquals("201", m.get("cooker"));
        assertEquals("品牌丙", m.get("cookerbrand"));
        // Materials are stored in entry order as name and weight pairs.
        assertEquals("[{materialName=面条, materialWeight=200克}, {materialName=葱, materialWeight=3根}]", String.valueOf(m.get("materials")));
        List<?> steps = (List<?>) m.get("steps");
        assertEquals(2, steps.size());
        assertEquals("第1步", ((Map<?, ?>) steps.get(0)).get("stepState"));
        assertTrue(String.valueOf(((Map<?, ?>) steps.get(0)).get("stepPic")).startsWith(StubServer.HOST));
        assertEquals("第3步", ((Map<?, ?>) steps.get(1)).get("stepState"));
        assertEquals("", ((Map<?, ?>) steps.get(1)).get("stepPic"));
        assertTrue(String.valueOf(m.get("pic")).startsWith(StubServer.HOST));
        assertEquals("上传菜谱成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftKeptLocallyThenSavedOnServer() throws Exception {
        AddMenu add = openAddMenu();
        ListView list = add.findViewById(R.id.addmenu_listview);
        row(list, 0).findViewById(R.id.addmenu_menuname).performClick();
        input(add, "半成品");
        row(list, 0).findViewById(R.id.addmaterial_head_num_3).performClick();
        list.performItemClick(row(list, 1), 1, 1);
        input(add, "先和面");
        row(list, 0).findViewById(R.id.addmenu_img).performClick();
        pickPhoto(add, "draft");
        // The activity is finished without any save; the rebuilt one below still shows the typed
        // name and step, so the draft is kept on the device.
        add.finish();

        // Opened again, AddMenu shows what was typed.
        AddMenu again = Robolectric.buildActivity(AddMenu.class, add.getIntent()).setup().get();
        ListView list2 = again.findViewById(R.id.addmenu_listview);
        View head = row(list2, 0);
        assertEquals("半成品", ((android.widget.TextView) head.findViewById(R.id.addmenu_menuname)).getText().toString());
        assertEquals("先和面", ((android.widget.TextView) row(list2, 1).findViewById(R.id.addmenu_item_state)).getText().toString());
        // Head, the typed step, the second default step and the footer.
        assertEquals(4, list2.getAdapter().getCount());

        // Save stores the row with isDraft "1", where push stores "0".
        row(list2, list2.getAdapter().getCount() - 1).findViewById(R.id.addmenu_save).performClick();
        RecipeActivity recipe = next(again, RecipeActivity.class);
        Map<String, Object> m = last(menus());
        assertEquals("半成品", m.get("name"));
        assertEquals("1", m.get("isDraft"));
        assertEquals("3", m.get("peopleNum"));
        assertEquals(m.get("id"), recipe.getIntent().getStringExtra("menuId"));
        assertEquals("保存草稿成功！", ShadowToast.getTextOfLatestToast());
        // The local draft is gone: a new AddMenu starts empty.
        AddMenu fresh = Robolectric.buildActivity(AddMenu.class, add.getIntent()).setup().get();
        ListView list3 = fresh.findViewById(R.id.addmenu_listview);
        assertEquals("菜谱名称", ((android.widget.TextView) row(list3, 0).findViewById(R.id.addmenu_menuname)).getText().toString());
        assertEquals("步骤1", ((android.widget.TextView) row(list3, 1).findViewById(R.id.addmenu_item_state)).getText().toString());
    }

    @Test
    public void editThenDeleteMyRecipe() throws Exception {
        startLoggedIn("13800000001", "secret1");
        // Menu 10 belongs to the logged-in user; the edit button on the last row only becomes
        // visible once the loaded recipe says so, which is why the test waits for it.
        RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class, new Intent().putExtra("menuId", "10")).setup().get();
        ListView rl = recipe.findViewById(R.id.recipe_listview);
        waitFor(() -> rl.getAdapter() != null && row(rl, rl.getAdapter().getCount() - 1).findViewById(R.id.recipe_btn_edit).getVisibility() == View.VISIBLE);
        row(rl, rl.getAdapter().getCount() - 1).findViewById(R.id.recipe_btn_edit).performClick();
        EditMenu edit = openForResult(recipe, EditMenu.class);
        ListView list = edit.findViewById(R.id.addmenu_listview);
        // The loaded recipe has two steps, giving head, two steps and footer.
        waitFor(() -> list.getAdapter().getCount() == 4);
        row(list, 0).findViewById(R.id.addmenu_menuname).performClick();
        input(edit, "番茄炒蛋（改）");
        list.performItemClick(row(list, 2), 2, 2);
        input(edit, "蛋炒到半熟盛出");
        row(list, 1).findViewById(R.id.addmenu_item_img).performClick();
        // The first step's picture is replaced with a camera shot; the second keeps its existing
        // URL.
        takePhoto(edit);
        row(list, list.getAdapter().getCount() - 1).findViewById(R.id.addmenu_push).performClick();
        RecipeActivity shown = next(edit, RecipeActivity.class);
        assertEquals("10", shown.getIntent().getStringExtra("menuId"));
        assertEquals("修改菜谱成功！", ShadowToast.getTextOfLatestToast());
        // The edit updates row 0 (id 10) in place rather than appending a row.
        Map<String, Object> m = StubServer.rows("menus").get(0);
        assertEquals("番茄炒蛋（改）", m.get("name"));
        assertEquals("0", m.get("isDraft"));
        assertEquals("200", m.get("cooker"));
        // Uploaded file names carry digits, which are replaced with N so the assertion does not
        // depend on them.
        assertEquals("[{stepPic=http://www.app-server.example/upload/N.jpg, stepState=番茄切块}, {stepPic=http://www.app-server.example/img/step10b.png, stepState=蛋炒到半熟盛出}]",
                String.valueOf(m.get("steps")).replaceAll("upload/\\d+", "upload/N"));

        // Delete it from the editor: confirm, and the recipe screen closes too.
        EditMenu edit2 = Robolectric.buildActivity(EditMenu.class, new Intent().putExtra("menuId", "10")).setup().get();
        ListView list2 = edit2.findViewById(R.id.addmenu_listview);
        waitFor(() -> list2.getAdapter().getCount() == 4);
        row(list2, list2.getAdapter().getCount() - 1).findViewById(R.id.addmenu_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(() -> edit2.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit2).getResultCode());
        assertEquals("删除菜谱成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.rows("menus").stream().noneMatch(r -> "10".equals(r.get("id"))));
    }

    static void tapFooter(ListView list, int id) {
        row(list, list.getAdapter().getCount() - 1).findViewById(id).performClick();
        // Idled so any toast from the tap is already shown when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each push is refused on the first missing field in turn: name, description, materials, step
     * text, then cover picture. Save checks the cover first, and nothing reaches the server.
     */
    @Test
    public void publishAndDraftRefuseMissingFields() throws Exception {
        AddMenu add = openAddMenu();
        ListView list = add.findViewById(R.id.addmenu_listview);
        int before = menus().size();
        tapFooter(list, R.id.addmenu_save);
        assertEquals("菜谱完成图不能为空！", ShadowToast.getTextOfLatestToast());
        tapFooter(list, R.id.addmenu_push);
        assertEquals("您这么萌，怎么可以不填菜谱名称", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.addmenu_menuname).performClick();
        input(add, "空心菜");
        tapFooter(list, R.id.addmenu_push);
        assertEquals("您这么萌，怎么可以不填菜谱简介", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.addmenu_menustate).performClick();
        input(add, "清淡");
        tapFooter(list, R.id.addmenu_push);
        assertEquals("您这么萌，怎么可以不填菜谱用料", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.addmenu_menudata).performClick();
        AddMaterial mat = openForResult(add, AddMaterial.class);
        // An empty name is refused before the amount is checked; once the name is filled, the
        // empty amount is refused next.
        click(mat, R.id.addmaterial_footer_add);
        assertEquals("您这么萌，怎么可以不填材料名字", ShadowToast.getTextOfLatestToast());
        ((EditText) mat.findViewById(R.id.addmaterial_footer_name)).setText("空心菜");
        click(mat, R.id.addmaterial_footer_add);
        assertEquals("您这么萌，怎么可以不填材料份量", ShadowToast.getTextOfLatestToast());
        ((EditText) mat.findViewById(R.id.addmaterial_footer_num)).setText("1把");
        click(mat, R.id.layout_back_title_right);
        answer(add, mat);
        tapFooter(list, R.id.addmenu_push);
        assertEquals("您这么萌，怎么可以不填菜谱步骤说明", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 2; i++) {
            list.performItemClick(row(list, i), i, i);
            input(add, "第" + i + "步");
        }
        tapFooter(list, R.id.addmenu_push);
        assertEquals("菜谱完成图不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, menus().size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void clearLocalDraft() throws Exception {
        AddMenu add = openAddMenu();
        ListView list = add.findViewById(R.id.addmenu_listview);
        row(list, 0).findViewById(R.id.addmenu_menuname).performClick();
        input(add, "不要了");
        // Delete on a new recipe asks for confirmation, then finishes and drops the local draft,
        // as the fresh screen's default name shows.
        tapFooter(list, R.id.addmenu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        assertTrue(add.isFinishing());
        AddMenu fresh = Robolectric.buildActivity(AddMenu.class, add.getIntent()).setup().get();
        ListView list2 = fresh.findViewById(R.id.addmenu_listview);
        assertEquals("菜谱名称", ((android.widget.TextView) row(list2, 0).findViewById(R.id.addmenu_menuname)).getText().toString());
    }

    @Test
    public void serverRefusesEditAndDeleteOfAnotherUsersRecipe() throws Exception {
        startLoggedIn("13800000001", "secret1");
        EditMenu edit = Robolectric.buildActivity(EditMenu.class, new Intent().putExtra("menuId", "11")).setup().get();
        ListView list = edit.findViewById(R.id.addmenu_listview);
        waitFor(() -> list.getAdapter().getCount() == 4);
        tapFooter(list, R.id.addmenu_push);
        waitFor(() -> "菜谱不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next wait cannot be satisfied by the toast from the push.
        ShadowToast.reset();
        tapFooter(list, R.id.addmenu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(() -> "菜谱不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
        assertEquals("红烧肉", StubServer.rows("menus").get(1).get("name"));
    }
}
