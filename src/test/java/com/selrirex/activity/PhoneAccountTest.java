/*
 * Drives the stand-alone phone login and register screens under Robolectric by typing into fields,
 * clicking buttons and waiting for toasts or the next screen. It then checks the logged-in bean,
 * the "userconfig" preferences and the StubServer "users" rows.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selrirex.AppTest;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The stand-alone phone screens: PhoneLogin, and RegisterActivity → SetPassWord. */
public class PhoneAccountTest extends AppTest {

	@Test
	public void phoneLoginLogsInAndOpensTheMainScreen() throws Exception {
		PhoneLogin login = Robolectric.buildActivity(PhoneLogin.class, new Intent()).setup().get();
		type(login, R.id.phoneLogin_et_phone, "13800000002");
		type(login, R.id.phoneLogin_et_password, "wrong1");
		click(login, R.id.phoneLogin_btn_login);
		// Login answers asynchronously, so the test polls for the toast rather than checking it
		// right after the click.
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(login, R.id.phoneLogin_et_password, "secret2");
		click(login, R.id.phoneLogin_btn_login);
		next(login, MainActivity.class);
		assertEquals("2", MyApplication.getInstance().getLoginBean().getUserID());
		// The stored phone number ends up under the key "id" in the "userconfig" preferences.
		assertEquals("13800000002", prefs("userconfig").getString("id", null));
	}

	@Test
	public void registerWithSmsCodeThenSetPassword() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
		type(register, R.id.register_et_phone, "13900000009");
		click(register, R.id.register_btn_next);
		waitFor(() -> "验证码已发送~".equals(ShadowToast.getTextOfLatestToast()));
		// This always types a code that differs from the one StubServer issued, so the wrong-code
		// toast is certain. If the issued code is "000000" it types "111111"; otherwise it types
		// "000000".
		type(register, R.id.register_et_code, "000000".equals(StubServer.smsCode("13900000009")) ? "111111" : "000000");
		click(register, R.id.register_btn_code);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(register, R.id.register_et_code, StubServer.smsCode("13900000009"));
		click(register, R.id.register_btn_code);
		SetPassWord set = next(register, SetPassWord.class);
		type(set, R.id.setpassword_et_pw, "newpass9");
		type(set, R.id.setpassword_et_repetitionpw, "newpass9");
		click(set, R.id.setpassword_btn_ok);
		// The screen finishing is the only sign that the password was accepted, and only then is
		// the stored "users" row checked.
		waitFor(() -> set.isFinishing());
		assertTrue(StubServer.rows("users").stream().anyMatch(u -> "13900000009".equals(u.get("phone")) && "newpass9".equals(u.get("password"))));
	}
}
