package com.selrirex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.selrirex.AppTest;
import com.selrirex.activity.MainActivity;
import com.yufan.selrirex.R;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs A.2–A.4: the login dialog that a login-gated tab opens (log in, register, QQ/Weibo). */
public class LoginJobsTest extends AppTest {

    /** Taps the Me tab while logged out; the login dialog comes up. */
    static Dialog openLogin(MainActivity main) {
        click(main, R.id.main_btn_my);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog && d.isShowing());
        return d;
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        MainActivity main = startApp();
        Dialog d = openLogin(main);
        type(d, R.id.superlogin_login_et_phone, "13800000002");
        type(d, R.id.superlogin_login_et_password, "secret2");
        press(d, R.id.superlogin_btn_login);
        waitFor(() -> !d.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs("loginBean").getString("userID", null));
        assertEquals("secret2", prefs("userconfig").getString("password", null));
        click(main, R.id.main_btn_my);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_btn_my)).isChecked());
    }

    @Test
    public void registerWithPhoneCodeAndPassword() throws Exception {
        Dialog d = openLogin(startApp());
        press(d, R.id.superlogin_changebtn_register);
        type(d, R.id.superlogin_register_et_phone, "13900000009");
        press(d, R.id.superlogin_register_btn_sendcode);
        waitFor(() -> "验证码已发送~".equals(ShadowToast.getTextOfLatestToast()));
        type(d, R.id.superlogin_register_et_code, StubServer.smsCode("13900000009"));
        type(d, R.id.superlogin_register_et_password, "newpass9");
        type(d, R.id.superlogin_register_et_repetitionpw, "newpass9");
        press(d, R.id.superlogin_register_btn_register);
        waitFor(() -> !d.isShowing());
        Map<String, Object> u = StubServer.account("phone", "13900000009");
        assertEquals("newpass9", u.get("password"));
        assertEquals(u.get("id"), prefs("loginBean").getString("userID", null));
        assertEquals("13900000009", prefs("userconfig").getString("id", null));
    }

    @Test
    public void signInWithQqRegistersTheFirstTime() throws Exception {
        Dialog d = openLogin(startApp());
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ9001", "小企鹅", "http://www.app-server.example/q.png", "m");
        press(d, R.id.superlogin_btn_qqLogin);
        waitFor(() -> !d.isShowing());
        Map<String, Object> u = StubServer.account("qq", "QQ9001");
        assertEquals("小企鹅", u.get("userName"));
        assertEquals(u.get("id"), prefs("loginBean").getString("userID", null));
        assertEquals("0", prefs("userconfig").getString("type", null));
        assertEquals("QQ9001", prefs("userconfig").getString("id", null));
    }
}
