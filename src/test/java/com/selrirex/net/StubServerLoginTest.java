package com.selrirex.net;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Login goes through the app's request to the server stand-in by the app's host name: the stored
 * password decides, and an unknown phone answers loginType "1" (not registered).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerLoginTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    private static JSONObject login(String phone, String password) throws Exception {
        final Object[] got = new Object[1];
        Map<String, String> params = new HashMap<>();
        params.put("id", phone);
        params.put("type", "2");
        params.put("passWord", password);
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        queue.add(new PostRequest("http://www.app-server.example/appapi/agentLogin.asp", new Response.Listener() {
            @Override public void onResponse(Object response) { got[0] = response; }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) { got[0] = error; }
        }, params));
        for (long end = System.currentTimeMillis() + 10000; got[0] == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        queue.stop();
        return new JSONObject((String) got[0]);
    }

    @Test
    public void wrongPasswordIsRefusedUnknownPhoneIsUnregisteredStoredOneLogsIn() throws Exception {
        JSONObject wrong = login("13800000001", "wrong");
        assertEquals("fail", wrong.getString("result"));
        assertEquals("密码错误", wrong.getString("resultDesc"));
        assertEquals("1", login("13999999999", "secret1").getJSONObject("data").getString("loginType"));
        JSONObject right = login("13800000001", "secret1");
        assertEquals("succ", right.getString("result"));
        assertEquals("1", right.getJSONObject("data").getString("userID"));
        assertEquals("0", right.getJSONObject("data").getString("loginType"));
    }
}
