/*
 * Starts a throwaway HTTP server on a free local port that answers anything under /appapi/ with
 * JSON echoing the request method and raw body. It then sends a PostRequest there through a real
 * Volley queue. Volley hands results to the main looper, which Robolectric keeps paused, so the
 * test idles that looper until a listener stores something or ten seconds pass. The server is
 * stopped in finally, so a failed assertion does not leave it listening.
 */
package com.selrirex.net;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's params request goes through real Volley as a form POST and hands the answer on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostRequestTest {
    @Test
    public void postsTheParamsMapAndDeliversTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appapi/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int c; (c = in.read()) != -1; ) body.write(c);
            // Echoing the method and body lets one assertion check both that Volley sent a POST
            // and how the params map was encoded.
            byte[] b = ("{\"result\":\"succ\",\"data\":\"" + ex.getRequestMethod() + " " + body + "\"}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            // Both listeners write this one slot, so a failed request ends the wait at once and
            // shows up in the assertion message as the VolleyError.
            final Object[] got = new Object[1];
            Map<String, String> params = new HashMap<>();
            params.put("phone", "13800000000");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/appapi/login.asp";
            RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
            queue.add(new PostRequest(url, new Response.Listener() {
                @Override public void onResponse(Object response) { got[0] = response; }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) { got[0] = error; }
            }, params));
            // Each round runs pending main-looper deliveries, then sleeps 20 ms to give Volley's
            // network thread time.
            for (long end = System.currentTimeMillis() + 10000; got[0] == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // Each form pair is followed by "&", so the single param phone=13800000000 arrives as
            // "phone=13800000000&".
            assertEquals("{\"result\":\"succ\",\"data\":\"POST phone=13800000000&\"}", got[0]);
        } finally {
            server.stop(0);
        }
    }
}
