/*
 * Base for Robolectric tests that run the real MyApplication. StubServer starts once per class and
 * is reset before each test. Static helpers open screens, type, click lists and dialogs, read
 * toasts and feed gallery results. Most actions idle the main looper afterwards, and waitFor polls
 * while network threads and timers finish, so assertions see settled state.
 */
package com.selrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.activity.MainActivity;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.SettingActivity;
import com.selrirex.activity.StartActivity;
import com.yufan.selrirex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app as Android does, in MyApplication, against the stand-in server (stubs/server),
 * whose host names stubs/hosts maps to this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.App.class)
public abstract class AppTest {
    /** MyApplication as it is, but for onTerminate, whose System.exit would end the test JVM at teardown. */
    public static class App extends MyApplication {
        @Override public void onTerminate() { }
    }

    @BeforeClass
    public static void server() throws Exception {
        // Started once per test class, before any test runs.
        StubServer.start();
    }

    @Before
    public void app() throws Exception {
        StubServer.reset();
        // Static state outlives one test's Application; the app sets it only once per process.
        MyApplication.instance = (MyApplication) RuntimeEnvironment.getApplication();
        // Nulling IpAddress makes each test begin without a host kept from an earlier one.
        MyApplication.IpAddress = null;
    }

    /** Lets the main looper, the network threads and timers run until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 15 s of wall time. Each round idles the main looper, checks the
        // condition on the test thread, sleeps 20 ms for background threads, then moves the looper
        // clock on 20 ms so delayed messages and timers fire. A null result counts as false.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // Running out of time fails the test instead of returning.
        throw new AssertionError("timed out");
    }

    /** Opens a screen with the given intent. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is resumed
        // and its views are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen that the given activity starts, without opening it. */
    public static Intent started(Activity from) throws Exception {
        // A one-slot array lets the lambda hand back the intent it found.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so each intent is seen once.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    /** Waits for the screen that the given activity starts, and opens it. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        return open(type, started(from));
    }

    /** Starts the app from its launcher and waits for MainActivity's home feed. */
    public static MainActivity startApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // StartActivity's splash, host look-up and login run inside next's polling until it starts
        // MainActivity.
        final MainActivity main = next(start, MainActivity.class);
        waitFor(() -> {
            ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
            // The home feed counts as loaded once its adapter reports any rows.
            return feed.getAdapter() != null && feed.getAdapter().getCount() > 0;
        });
        return main;
    }

    /** Starts the app with a saved phone login (as a user who logged in before), logged in as that user. */
    public static MainActivity startLoggedIn(String phone, String password) throws Exception {
        prefs("userconfig").edit().putString("type", "2").putString("id", phone).putString("password", password).commit();
        return startApp();
    }

    public static SharedPreferences prefs(String name) {
        // The app's own preference files, opened by name from the test Application.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Me tab, then its settings button: SettingActivity. */
    public static SettingActivity settings(MainActivity main) throws Exception {
        // click idles the looper, so the Me tab's fragment is in place when it is looked up by
        // tag.
        click(main, R.id.main_btn_my);
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.layout_back_title_right).performClick();
        return next(main, SettingActivity.class);
    }

    public static String text(View from, int id) {
        // A missing id throws NullPointerException; a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) from.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** Types into a field as a user does: the text, with the cursor after it. */
    public static void type(Activity a, int id, String text) {
        type((EditText) a.findViewById(id), text);
    }

    public static void type(Dialog d, int id, String text) {
        type((EditText) d.findViewById(id), text);
    }

    private static void type(EditText e, String text) {
        e.setText(text);
        e.setSelection(e.length());
    }

    /** The view that a list's adapter gives for a position, headers and footers counted. */
    public static View row(AdapterView<?> list, int position) {
        // getView is called with no recycled view, so the result is new and unattached; the cast
        // holds for ListView and GridView adapters.
        return ((ListAdapter) list.getAdapter()).getView(position, null, list);
    }

    /** The view of a list's i-th item, counted after the list's headers. */
    public static View item(ListView list, int i) {
        // e.g. with one header view, item 0 is row 1.
        return row(list, list.getHeaderViewsCount() + i);
    }

    /** Whether a row's view shows: it and each parent up to the row are VISIBLE (a row from getView is not attached). */
    public static boolean shows(View row, int id) {
        // Only visibility flags are checked, because isShown needs an attached window; an id not
        // under the row makes the walk fail on null.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** How many items a list shows, leaving out its headers and footers; 0 before it has an adapter. */
    public static int rows(ListView list) {
        // e.g. an adapter count of 12 with one header and one footer gives 10.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    /** Clicks the list's view at a position (headers counted), with the position as its id. */
    public static void pick(AdapterView<?> list, int position) {
        // The looper is not idled here, so work posted by the click has not run on return.
        list.performItemClick(row(list, position), position, position);
    }

    /** Clicks the list's view at a position (headers counted), with id 0, and lets the main looper run. */
    public static void choose(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        // Fails with a plain assertion when the id is not in this activity.
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog on top. */
    public static void inDialog(int id) {
        // Takes the latest shown dialog and does not idle the looper after the click.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
    }

    /** Types into the comment dialog on top (a comment or a reply) and sends. */
    public static void sendComment(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.letter_et_chat)).setText(text);
        d.findViewById(R.id.letter_btn_send).performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void expectToast(final String text) throws Exception {
        // Only the latest toast is compared, so a match that a newer toast has replaced ends in a
        // time-out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A picture on the device, as the gallery hands it back: a new JPEG in the app's cache, its name starting with the given one. */
    public static Uri photo(String name) throws Exception {
        // createTempFile puts random digits between the name and the suffix, so repeated names
        // give distinct files.
        File f = File.createTempFile(name, ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // A 400 by 200 bitmap filled with one opaque colour and saved as JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffcc8844);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file Uri, which FileUtils2.getPathFromUri turns back into a path without a query.
        return Uri.fromFile(f);
    }

    /**
     * Chooses "album" in the photo dialog on top, and answers the gallery request that the screen
     * made for a result with a new picture (see photo).
     */
    public static void pickPhoto(Activity from, String name) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_pic).performClick();
        // The album choice must have called startActivityForResult; otherwise ask is null and the
        // next assertion fails.
        ShadowActivity.IntentForResult ask = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(ask);
        // The request also sits in the plain started list; this takes it from there, so a later
        // started() does not see it.
        assertEquals(ask.intent, shadowOf(from).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, ask.intent.getAction());
        // Answers that request with RESULT_OK and the photo Uri, as the gallery would.
        shadowOf(from).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(photo(name)));
        // Idles so that work posted while the result is handled runs before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
