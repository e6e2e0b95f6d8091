package com.selrirex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.activity.MainActivity;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.StartActivity;
import com.yufan.selrirex.R;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        StubServer.start();
    }

    @Before
    public void app() throws Exception {
        StubServer.reset();
        // Static state outlives one test's Application; the app sets it only once per process.
        MyApplication.instance = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.IpAddress = null;
    }

    /** Lets the main looper, the network threads and timers run until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the screen that the given activity starts, and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Starts the app from its launcher and waits for MainActivity's home feed. */
    public static MainActivity startApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        final MainActivity main = next(start, MainActivity.class);
        waitFor(() -> {
            ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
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
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String text(View from, int id) {
        return ((TextView) from.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        EditText e = (EditText) a.findViewById(id);
        e.setText(text);
        e.setSelection(e.length());
    }

    /** The row view that a list's adapter gives for a position. */
    public static View row(AdapterView<?> list, int position) {
        return ((ListAdapter) list.getAdapter()).getView(position, null, list);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
