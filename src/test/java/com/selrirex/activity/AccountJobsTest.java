package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs A.5–A.10: forgotten password, log out, the account's bindings, password and profile. */
public class AccountJobsTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Me tab, then its settings button: SettingActivity. */
    static SettingActivity settings(MainActivity main) throws Exception {
        click(main, R.id.main_btn_my);
        main.getSupportFragmentManager().findFragmentByTag("mainMyInfo").getView().findViewById(R.id.layout_back_title_right).performClick();
        return next(main, SettingActivity.class);
    }

    @Test
    public void resetForgottenPasswordThenLoggedIn() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        ShadowDialog.getLatestDialog().findViewById(R.id.superlogin_btn_forgetPassword).performClick();
        ResetPassWord reset = next(main, ResetPassWord.class);
        type(reset, R.id.resetpassword_et_phone, "13800000002");
        click(reset, R.id.resetpassword_btn_push);
        SetNewPassWord set = next(reset, SetNewPassWord.class);
        type(set, R.id.setnewpassword_et_code, StubServer.smsCode("13800000002"));
        type(set, R.id.setnewpassword_et_pw, "fresh22");
        type(set, R.id.setnewpassword_et_repetitionpw, "fresh22");
        click(set, R.id.setnewpassword_btn_push);
        waitFor(set::isFinishing);
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs("loginBean").getString("userID", null));
        assertEquals("fresh22", StubServer.account("phone", "13800000002").get("password"));
    }

    @Test
    public void logOutForgetsTheSavedLogin() throws Exception {
        SettingActivity setting = settings(startLoggedIn("13800000001", "secret1"));
        click(setting, R.id.setting_btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        next(setting, MainActivity.class);
        assertNull(prefs("loginBean").getString("userID", null));
        assertNull(prefs("userconfig").getString("type", null));
        assertNull(prefs("userconfig").getString("password", null));
    }
}
