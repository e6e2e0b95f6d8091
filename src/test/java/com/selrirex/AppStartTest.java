/*
 * Start-up tests built on AppTest's helpers: each run goes from the launcher to MainActivity's
 * loaded feed, then checks what the loginBean and userconfig preferences hold.
 */
package com.selrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selrirex.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start as Android runs it: MyApplication, the launcher StartActivity with its splash, host
 * look-up and auto-login, then MainActivity's home feed from the stand-in server. start() is the
 * README's start command and writes target/start.png.
 */
public class AppStartTest extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        View root = main.getWindow().getDecorView();
        // The decor view, laid out by setup, is drawn into a bitmap of its size and saved as PNG;
        // the quality 100 has no effect, since PNG is lossless.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create the target folder.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNull(prefs("loginBean").getString("userID", null));
    }

    @Test
    public void savedLoginLogsIn() throws Exception {
        startLoggedIn("13800000001", "secret1");
        // Expects StubServer to accept this phone and password, and the app to store userID "1".
        assertEquals("1", prefs("loginBean").getString("userID", null));
    }

    @Test
    public void refusedSavedLoginLogsOut() throws Exception {
        prefs("userconfig").edit().putString("type", "2").putString("id", "13800000001").putString("password", "wrong").commit();
        startApp();
        assertNull(prefs("loginBean").getString("userID", null));
        // A refused login should clear the saved login type as well as leave no userID.
        assertTrue(prefs("userconfig").getString("type", null) == null);
    }
}
