package com.selrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.selrirex.activity.MainActivity;
import com.selrirex.activity.StartActivity;
import com.yufan.selrirex.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as Android runs it: MyApplication, the launcher StartActivity with its splash, host
 * look-up and auto-login, then MainActivity's home feed from the stand-in server. start() is the
 * README's start command and writes target/start.png.
 */
public class AppStartTest extends AppTest {
    static MainActivity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        final MainActivity main = next(start, MainActivity.class);
        waitFor(() -> {
            ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
            return feed.getAdapter() != null && feed.getAdapter().getCount() > 0;
        });
        return main;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNull(prefs("loginBean").getString("userID", null));
    }

    @Test
    public void savedLoginLogsIn() throws Exception {
        prefs("userconfig").edit().putString("type", "2").putString("id", "13800000001").putString("password", "secret1").commit();
        launch();
        assertEquals("1", prefs("loginBean").getString("userID", null));
    }

    @Test
    public void refusedSavedLoginLogsOut() throws Exception {
        prefs("userconfig").edit().putString("type", "2").putString("id", "13800000001").putString("password", "wrong").commit();
        launch();
        assertNull(prefs("loginBean").getString("userID", null));
        assertTrue(prefs("userconfig").getString("type", null) == null);
    }
}
