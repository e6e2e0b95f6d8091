/*
 * Walks the account screens through the UI, from the main screen's login dialog into settings,
 * account safety and the profile editor. Each test checks the outcome in three places: the latest
 * toast, the app's SharedPreferences files "loginBean" and "userconfig", and the account record
 * held by StubServer, which is read back through account(). After each click that opens a screen,
 * next() takes that new screen, so the tests move from one screen to the next in order.
 * accountsSafety and mySetting hold the shared route out of settings. A QQ sign-in is simulated by
 * writing a user into the QQ platform's db before the click that reads it.
 */
package com.selrirex.activity;

import static com.selrirex.dialog.LoginJobsTest.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.AppTest;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Forgotten password, log out, the account's bindings, password and profile. */
public class AccountJobsTest extends AppTest {

    @Test
    public void resetForgottenPasswordThenLoggedIn() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        // With no saved login, the "my" button brings up the login dialog, and its
        // forgotten-password link starts ResetPassWord.
        ShadowDialog.getLatestDialog().findViewById(R.id.superlogin_btn_forgetPassword).performClick();
        ResetPassWord reset = next(main, ResetPassWord.class);
        type(reset, R.id.resetpassword_et_phone, "13800000002");
        click(reset, R.id.resetpassword_btn_push);
        SetNewPassWord set = next(reset, SetNewPassWord.class);
        // The code is read back from StubServer for the same number the reset screen submitted, so
        // it exists only if the push above asked the server to send one.
        type(set, R.id.setnewpassword_et_code, StubServer.smsCode("13800000002"));
        type(set, R.id.setnewpassword_et_pw, "fresh22");
        type(set, R.id.setnewpassword_et_repetitionpw, "fresh22");
        click(set, R.id.setnewpassword_btn_push);
        // The reply arrives asynchronously, so the test polls until the screen finishes before it
        // reads the toast and the stored values.
        waitFor(set::isFinishing);
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        // A successful reset also logs the user in. "2" is the user ID of the account with this
        // phone, and resetRefusals checks that the key stays null when the reset fails.
        assertEquals("2", prefs("loginBean").getString("userID", null));
        assertEquals("fresh22", account("phone", "13800000002").get("password"));
    }

    @Test
    public void logOutForgetsTheSavedLogin() throws Exception {
        SettingActivity setting = settings(startLoggedIn("13800000001", "secret1"));
        click(setting, R.id.setting_btn_exit);
        // The logout confirmation uses the retry dialog's OK button id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        next(setting, MainActivity.class);
        // Logging out clears the user ID and also the saved login type and password.
        // refusedAutoLoginForgetsThePassword shows that start-up reads these saved values.
        assertNull(prefs("loginBean").getString("userID", null));
        assertNull(prefs("userconfig").getString("type", null));
        assertNull(prefs("userconfig").getString("password", null));
    }

    /**
     * Shared route from settings to account safety. Every caller passes a main screen that is
     * already logged in.
     */
    static AccountsSafety accountsSafety(MainActivity main) throws Exception {
        SettingActivity setting = settings(main);
        click(setting, R.id.setting_AccountsSafety);
        return next(setting, AccountsSafety.class);
    }

    @Test
    public void bindThenUnbindQq() throws Exception {
        AccountsSafety safety = accountsSafety(startLoggedIn("13800000001", "secret1"));
        // "绑定" on this view means no QQ is bound. After a bind, the same view reads "取消绑定", and
        // the next click unbinds.
        assertEquals("绑定", text(safety, R.id.accountssafety_qqType));
        // The bind reads the QQ user from the platform db, so the user must be stored before the
        // click.
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ7001", "阿企", "", "m");
        click(safety, R.id.accountssafety_qqType);
        waitFor(() -> "取消绑定".equals(text(safety, R.id.accountssafety_qqType)));
        // Account 1 is the one logged in with 13800000001, so the new QQ record now points at it.
        assertEquals("1", account("qq", "QQ7001").get("id"));
        click(safety, R.id.accountssafety_qqType);
        waitFor(() -> "绑定".equals(text(safety, R.id.accountssafety_qqType)));
        // Unbinding removes the QQ record itself, so account() finds nothing, rather than finding
        // a record with an empty id.
        assertNull(account("qq", "QQ7001"));
    }

    @Test
    public void bindPhoneAndSetPasswordAfterQqSignIn() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        Dialog login = ShadowDialog.getLatestDialog();
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ8001", "新人", "", "f");
        login.findViewById(R.id.superlogin_btn_qqLogin).performClick();
        // The login dialog closes once the QQ sign-in has finished. This leaves a new account with
        // no phone, so the phone row below reads "绑定".
        waitFor(() -> !login.isShowing());
        AccountsSafety safety = accountsSafety(main);
        assertEquals("绑定", text(safety, R.id.accountssafety_phoneType));
        click(safety, R.id.accountssafety_phoneType);
        BindingPhone binding = next(safety, BindingPhone.class);
        type(binding, R.id.bindingPhone_et_phone, "13700000008");
        click(binding, R.id.bindingPhone_btn_next);
        // Both conditions are needed. The server must have issued a code for this number, and the
        // code section must be on screen. Reading smsCode earlier would type null.
        waitFor(() -> StubServer.smsCode("13700000008") != null && binding.findViewById(R.id.bindingPhone_layout_code).isShown());
        type(binding, R.id.bindingPhone_et_code, StubServer.smsCode("13700000008"));
        click(binding, R.id.bindingPhone_btn_code);
        SetPassWord set = next(binding, SetPassWord.class);
        type(set, R.id.setpassword_et_pw, "phone88");
        type(set, R.id.setpassword_et_repetitionpw, "phone88");
        click(set, R.id.setpassword_btn_ok);
        waitFor(set::isFinishing);
        assertEquals("绑定手机号成功！", ShadowToast.getTextOfLatestToast());
        // The phone, the QQ id and the new password all end up on a single server record.
        Map<String, Object> u = account("phone", "13700000008");
        assertEquals("QQ8001", u.get("qq"));
        assertEquals("phone88", u.get("password"));
    }

    @Test
    public void changePassword() throws Exception {
        AccountsSafety safety = accountsSafety(startLoggedIn("13800000003", "secret3"));
        click(safety, R.id.accountssafety_password);
        EditPassWord edit = next(safety, EditPassWord.class);
        type(edit, R.id.editpassword_et_lodpw, "secret3");
        type(edit, R.id.editpassword_et_newpw, "better33");
        type(edit, R.id.editpassword_et_newrepetitionpw, "better33");
        click(edit, R.id.editpassword_btn_push);
        // The save runs asynchronously. The screen finishing marks that the server accepted the
        // old password.
        waitFor(edit::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("better33", account("phone", "13800000003").get("password"));
        // The saved login in userconfig is updated as well as the server record, so the stored
        // password matches the new one.
        assertEquals("better33", prefs("userconfig").getString("password", null));
    }

    /**
     * Shared route from settings to the profile editor, for a logged-in main screen.
     */
    static MySettingActivity mySetting(MainActivity main) throws Exception {
        SettingActivity setting = settings(main);
        click(setting, R.id.setting_mysetting);
        return next(setting, MySettingActivity.class);
    }

    /** Opens a picker dialog from the screen, turns its first wheel to the item and confirms. */
    static void pick(Activity a, int opener, int wheel, int item, int ok) {
        click(a, opener);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(wheel)).setCurrentItem(item);
        d.findViewById(ok).performClick();
    }

    /** The picture as the crop screen hands it back. */
    static Bitmap picture(File file) throws Exception {
        // The file's bytes are decoded into a real Bitmap, so the crop result's "data" extra
        // carries a decodable picture.
        byte[] b = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @Test
    public void editProfile() throws Exception {
        MySettingActivity my = mySetting(startLoggedIn("13800000002", "secret2"));
        // A 200x200 ARGB PNG written to the app's cache directory acts as the chosen photo for
        // both the gallery and crop steps.
        File file = new File(my.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(my, R.id.mysetting_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_pic).performClick();
        ShadowActivity screen = shadowOf(my);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(file), crop.getData());
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture(file)));
        type(my, R.id.mysetting_username, "甜点大师");
        // One click on the sex field is followed by sexType "0" on the server record.
        click(my, R.id.mysetting_sex);
        // The birthday dialog's hour wheel is moved to item 80. The check below only compares the
        // stored date with what the screen shows, so the exact date does not matter.
        pick(my, R.id.mysetting_birthday, R.id.popuptime_hour, 80, R.id.popuptime_right);
        pick(my, R.id.mysetting_professional, R.id.dialog_Professional_wheel, 2, R.id.dialog_Professional_right);
        pick(my, R.id.mysetting_home, R.id.dialog_city_City, 1, R.id.dialog_city_right);
        pick(my, R.id.mysetting_nowhome, R.id.dialog_city_City, 0, R.id.dialog_city_right);
        click(my, R.id.mysetting_btn_save);
        waitFor(() -> "修改成功咯~".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> u = account("phone", "13800000002");
        assertEquals("甜点大师", u.get("userName"));
        assertEquals("0", u.get("sexType"));
        // The icon is uploaded, not sent inline: the stored icon is a path containing "/upload/".
        assertTrue(String.valueOf(u.get("icon")).contains("/upload/"));
        // The server stores the birthday in seconds. Multiplying by 1000 gives milliseconds for
        // Date, and the yyyy-MM-dd result must equal the birthday text on screen.
        assertEquals(text(my, R.id.mysetting_birthday), new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong((String) u.get("birthday")) * 1000L)));
        assertEquals(text(my, R.id.mysetting_professional), u.get("professional"));
        assertEquals(text(my, R.id.mysetting_home), u.get("home"));
        assertEquals(text(my, R.id.mysetting_nowhome), u.get("nowHome"));
        // The new name is also copied into the local loginBean.
        assertEquals("甜点大师", prefs("loginBean").getString("userName", null));
    }

    @Test
    public void refusedAutoLoginForgetsThePassword() throws Exception {
        // A saved login of type "2" with a wrong password is written before the app starts, so the
        // automatic login at start-up is refused.
        prefs("userconfig").edit().putString("type", "2").putString("id", "13800000001").putString("password", "wrong11").commit();
        startApp();
        // The refusal clears the saved password, so the wrong password is not tried again on the
        // next start.
        assertNull(prefs("userconfig").getString("password", null));
    }

    /** An unknown phone gets no code; SetNewPassWord's checks and a wrong code leave the password as it was. */
    @Test
    public void resetRefusals() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        ShadowDialog.getLatestDialog().findViewById(R.id.superlogin_btn_forgetPassword).performClick();
        ResetPassWord reset = next(main, ResetPassWord.class);
        // Ten digits fail the format check. The second try has a valid format but an unknown
        // number, and the server refuses it.
        type(reset, R.id.resetpassword_et_phone, "1380000000");
        click(reset, R.id.resetpassword_btn_push);
        expectToast("请输入正确的手机号！");
        type(reset, R.id.resetpassword_et_phone, "13900000000");
        click(reset, R.id.resetpassword_btn_push);
        expectToast("该手机号不存在！");
        type(reset, R.id.resetpassword_et_phone, "13800000002");
        click(reset, R.id.resetpassword_btn_push);
        SetNewPassWord set = next(reset, SetNewPassWord.class);
        // Each row gives code, password, repeat and the expected toast. Every row breaks one check
        // and passes the checks before it. Only the last row reaches the server, where "x" is
        // refused as a wrong code.
        String[][] cases = {
            {"", "fresh22", "fresh22", "您这么萌，怎么可以不填验证码。"},
            {"x", "fresh22", "fresh23", "两次密码不一致！"},
            {"x", "abc", "abc", "新密码长度不能小于6位！"},
            {"x", "fresh22", "fresh22", "验证码错误"},
        };
        for (String[] c : cases) {
            type(set, R.id.setnewpassword_et_code, c[0]);
            type(set, R.id.setnewpassword_et_pw, c[1]);
            type(set, R.id.setnewpassword_et_repetitionpw, c[2]);
            click(set, R.id.setnewpassword_btn_push);
            expectToast(c[3]);
        }
        // None of the four refusals changed the stored password, and none logged the user in.
        assertEquals("secret2", account("phone", "13800000002").get("password"));
        assertNull(prefs("loginBean").getString("userID", null));
    }

    /** A QQ account bound to someone else is refused and signed out of the platform; another then binds on the same screen. */
    @Test
    public void bindingAQqOfAnotherUserIsRefused() throws Exception {
        AccountsSafety safety = accountsSafety(startLoggedIn("13800000001", "secret1"));
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ1002", "甜点控", "", "f");
        click(safety, R.id.accountssafety_qqType);
        expectToast("该账号已绑定");
        assertEquals("绑定", text(safety, R.id.accountssafety_qqType));
        // The refused QQ user is cleared from the platform db, so the next bind attempt starts
        // with no user stored.
        assertNull(ShareSDK.getPlatform(QQ.NAME).getDb().getUserId());
        assertEquals("2", account("qq", "QQ1002").get("id"));
        // A different QQ user then binds on the same screen, which shows the refusal left the
        // screen usable.
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ7002", "阿企", "", "m");
        click(safety, R.id.accountssafety_qqType);
        waitFor(() -> "取消绑定".equals(text(safety, R.id.accountssafety_qqType)));
        assertEquals("1", account("qq", "QQ7002").get("id"));
    }

    /** An account with only a QQ has no password to change and cannot drop its QQ. */
    @Test
    public void qqOnlyAccountHasNoPasswordAndKeepsItsQq() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.main_btn_my);
        Dialog login = ShadowDialog.getLatestDialog();
        ShareSDK.getPlatform(QQ.NAME).getDb().putUser("QQ8002", "独行", "", "m");
        login.findViewById(R.id.superlogin_btn_qqLogin).performClick();
        waitFor(() -> !login.isShowing());
        AccountsSafety safety = accountsSafety(main);
        click(safety, R.id.accountssafety_password);
        // A QQ-only account has no phone, so opening the password screen is refused with a toast
        // and no screen opens.
        assertEquals("只有绑定手机才有密码哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("取消绑定", text(safety, R.id.accountssafety_qqType));
        click(safety, R.id.accountssafety_qqType);
        // Unbinding is refused because the QQ is the account's only way in. The label and the
        // record stay as they were.
        expectToast("请先绑定手机");
        assertEquals("取消绑定", text(safety, R.id.accountssafety_qqType));
        assertEquals("独行", account("qq", "QQ8002").get("userName"));
    }

    /** EditPassWord's checks and a wrong old password leave both passwords as they were. */
    @Test
    public void changePasswordRefusals() throws Exception {
        AccountsSafety safety = accountsSafety(startLoggedIn("13800000001", "secret1"));
        click(safety, R.id.accountssafety_password);
        EditPassWord edit = next(safety, EditPassWord.class);
        // The cases are ordered like the reset cases: old password length, then mismatch, then new
        // length, then the server refusing a wrong old password.
        String[][] cases = {
            {"abc", "better11", "better11", "原密码长度不能低于6！"},
            {"secret1", "better11", "better12", "两次密码不一致！"},
            {"secret1", "abc", "abc", "新密码长度不能低于6！"},
            {"wrong11", "better11", "better11", "原密码错误"},
        };
        for (String[] c : cases) {
            type(edit, R.id.editpassword_et_lodpw, c[0]);
            type(edit, R.id.editpassword_et_newpw, c[1]);
            type(edit, R.id.editpassword_et_newrepetitionpw, c[2]);
            click(edit, R.id.editpassword_btn_push);
            expectToast(c[3]);
        }
        assertEquals("secret1", account("phone", "13800000001").get("password"));
        // Neither the server record nor the saved login changed.
        assertEquals("secret1", prefs("userconfig").getString("password", null));
    }

    /** A blank name is refused; saving the rest unchanged keeps the birthday and both cities. */
    @Test
    public void profileNeedsANameAndKeepsWhatIsUnchanged() throws Exception {
        MySettingActivity my = mySetting(startLoggedIn("13800000001", "secret1"));
        // A name of only spaces counts as blank, so the spaces are trimmed before the check.
        type(my, R.id.mysetting_username, "   ");
        click(my, R.id.mysetting_btn_save);
        assertEquals("您这么萌，怎么可以不填用户名。", ShadowToast.getTextOfLatestToast());
        type(my, R.id.mysetting_username, "小厨师");
        click(my, R.id.mysetting_btn_save);
        // The save succeeds after only the name is changed.
        expectToast("修改成功咯~");
        Map<String, Object> u = account("phone", "13800000001");
        assertEquals("小厨师", u.get("userName"));
        // The fields left untouched keep the values already on the server record.
        assertEquals("641563200", u.get("birthday"));
        assertEquals("广东", u.get("home"));
        assertEquals("广州", u.get("home0"));
        assertEquals("朝阳", u.get("nowHome0"));
    }
}
