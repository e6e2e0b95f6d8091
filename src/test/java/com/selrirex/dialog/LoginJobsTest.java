/*
 * Starts the app logged out, opens the login dialog from the Me tab, and drives it by typing into
 * its fields and clicking its buttons. Results are checked in three places: the toasts, the
 * loginBean and userconfig shared preferences written on success, and the users rows that
 * StubServer keeps. QQ and Weibo sign-ins are set up by putting a user into that platform's
 * ShareSDK database before its button is pressed.
 */
package com.selrirex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.selrirex.AppTest;
import com.selrirex.activity.MainActivity;
import com.yufan.selrirex.R;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login dialog that a login-gated tab opens (log in, register, QQ/Weibo). */
public class LoginJobsTest extends AppTest {

    /** Taps the Me tab while logged out; the login dialog comes up. */
    static Dialog openLogin(MainActivity main) {
        click(main, R.id.main_btn_my);
        // The dialog is taken as the latest one shown, so nothing else may open a dialog between
        // the click and this call.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog && d.isShowing());
        return d;
    }

    /** The user the stand-in holds whose field has the value, or null. */
    public static Map<String, Object> account(String field, String value) {
        // Uses value.equals, so value must not be null; a stored field that is null or of another
        // type never matches.
        for (Map<String, Object> u : StubServer.rows("users")) if (value.equals(u.get(field))) return u;
        return null;
    }

    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as toasts or pane changes,
        // before the caller goes on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        MainActivity main = startApp();
        Dialog d = openLogin(main);
        type(d, R.id.superlogin_login_et_phone, "13800000002");
        type(d, R.id.superlogin_login_et_password, "secret2");
        press(d, R.id.superlogin_btn_login);
        // The dialog closes only once the server reply is handled, so the test waits for that
        // rather than relying on the click.
        waitFor(() -> !d.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs("loginBean").getString("userID", null));
        // userID comes from the server account, while the typed password is kept in userconfig.
        assertEquals("secret2", prefs("userconfig").getString("password", null));
        // Once logged in, tapping Me selects the tab instead of opening the dialog again.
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
        // The code is read back from StubServer for this phone, so it can only be typed after the
        // send request has gone out.
        type(d, R.id.superlogin_register_et_code, StubServer.smsCode("13900000009"));
        type(d, R.id.superlogin_register_et_password, "newpass9");
        type(d, R.id.superlogin_register_et_repetitionpw, "newpass9");
        press(d, R.id.superlogin_register_btn_register);
        waitFor(() -> !d.isShowing());
        Map<String, Object> u = account("phone", "13900000009");
        assertEquals("newpass9", u.get("password"));
        assertEquals(u.get("id"), prefs("loginBean").getString("userID", null));
        // For a phone registration, userconfig keeps the phone number under id, while loginBean
        // holds the new account's server id.
        assertEquals("13900000009", prefs("userconfig").getString("id", null));
    }

    @Test
    public void signInWithQqRegistersTheFirstTime() throws Exception {
        Dialog d = openLogin(startApp());
        // The QQ user is put in place before the button is pressed. The label and hint checks show
        // the dialog is still on the login pane.
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ9001", "小企鹅", "http://www.app-server.example/q.png", "m");
        assertEquals("QQ登录", text(d, R.id.superlogin_btn_qqLogin));
        assertEquals("登录手机", ((EditText) d.findViewById(R.id.superlogin_login_et_phone)).getHint().toString());
        press(d, R.id.superlogin_btn_qqLogin);
        waitFor(() -> !d.isShowing());
        Map<String, Object> u = account("qq", "QQ9001");
        assertEquals("小企鹅", u.get("userName"));
        assertEquals(u.get("id"), prefs("loginBean").getString("userID", null));
        // Type 0 marks a QQ sign-in (the Weibo test expects 1), and id keeps the platform's user
        // id.
        assertEquals("0", prefs("userconfig").getString("type", null));
        assertEquals("QQ9001", prefs("userconfig").getString("id", null));
    }

    /** The login pane's own checks, then the server's refusals: each leaves the dialog up and nobody logged in. */
    @Test
    public void loginRefusals() throws Exception {
        Dialog d = openLogin(startApp());
        // Each row holds the account, the password and the expected toast. The first two rows fail
        // the pane's own checks; the last three are refused by the server, the final one for an
        // e-mail that is not registered.
        String[][] cases = {
            {"12345", "secret1", "请输入正确的帐号~"},
            {"13800000001", "12345", "密码长度不能小于6~"},
            {"13800000001", "wrong11", "密码错误"},
            {"13900000000", "secret1", "该手机号未注册"},
            {"nobody@mail.example", "secret1", "该邮箱还未注册"},
        };
        for (String[] c : cases) {
            type(d, R.id.superlogin_login_et_phone, c[0]);
            type(d, R.id.superlogin_login_et_password, c[1]);
            press(d, R.id.superlogin_btn_login);
            expectToast(c[2]);
        }
        assertTrue(d.isShowing());
        assertNull(prefs("loginBean").getString("userID", null));
    }

    /** The register pane's checks, a phone already registered, and a wrong SMS code: no account is made. */
    @Test
    public void registerRefusals() throws Exception {
        Dialog d = openLogin(startApp());
        press(d, R.id.superlogin_changebtn_register);
        // Ten digits fail the phone check. 13800000001 is already registered, and only 13900000007
        // gets a code.
        type(d, R.id.superlogin_register_et_phone, "1390000000");
        press(d, R.id.superlogin_register_btn_sendcode);
        expectToast("请输入正确的手机号~");
        type(d, R.id.superlogin_register_et_phone, "13800000001");
        press(d, R.id.superlogin_register_btn_sendcode);
        expectToast("该手机号已被注册！");
        type(d, R.id.superlogin_register_et_phone, "13900000007");
        press(d, R.id.superlogin_register_btn_sendcode);
        expectToast("验证码已发送~");
        // Each row holds the code, the password, the repeated password and the expected toast. 'x'
        // is not the issued code, so the last row passes the local checks and is refused by the
        // server.
        String[][] cases = {
            {"", "abcdef", "abcdef", "您这么萌，怎么可以不填验证码。"},
            {"x", "abcdef", "abcdeg", "两次密码不一致！"},
            {"x", "abc", "abc", "密码长度不能小于6！"},
            {"x", "abcdef", "abcdef", "验证码错误"},
        };
        for (String[] c : cases) {
            type(d, R.id.superlogin_register_et_code, c[0]);
            type(d, R.id.superlogin_register_et_password, c[1]);
            type(d, R.id.superlogin_register_et_repetitionpw, c[2]);
            press(d, R.id.superlogin_register_btn_register);
            expectToast(c[3]);
        }
        // A code was sent for 13900000007, yet no account exists, so none of the refused attempts
        // registered it.
        assertNull(account("phone", "13900000007"));
        assertNull(prefs("loginBean").getString("userID", null));
    }

    /** A platform with nobody signed in fails with a toast; a known Weibo user then logs in without registering again. */
    @Test
    public void weiboSignInOfAKnownUserAfterAFailedQq() throws Exception {
        Dialog d = openLogin(startApp());
        // With the QQ account removed, nobody is signed in on that platform, so the press yields
        // the error toast and the dialog stays open.
        ShareSDK.getPlatform(QQ.NAME).removeAccount();
        press(d, R.id.superlogin_btn_qqLogin);
        expectToast("登录出错了...");
        assertTrue(d.isShowing());
        ShareSDK.getPlatform(SinaWeibo.NAME).getDb().putUser("WB1003", "老饕", "", "m");
        press(d, R.id.superlogin_btn_sinaLogin);
        waitFor(() -> !d.isShowing());
        // WB1003 already maps to server user 3, so the login reuses that account; the name check
        // below shows its record is still there.
        assertEquals("3", prefs("loginBean").getString("userID", null));
        assertEquals("1", prefs("userconfig").getString("type", null));
        assertEquals("WB1003", prefs("userconfig").getString("id", null));
        assertEquals("老饕", account("weibo", "WB1003").get("userName"));
    }
}
