/*
 * Volley success callback for the startup login request. It parses the reply as JSON. When the
 * reply is accepted, it deserialises the data object into the application-wide LoginBean and saves
 * it through LoginPreferences. Rejected replies go through PushStartActivity.logoutAndRestart.
 * Every path ends in jumpToTarget.
 */
package com.selrirex.activity;

import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.android.volley.Response;

import org.json.JSONObject;

final class AgentLoginSuccessListener implements Response.Listener {
	final PushStartActivity pushStartActivity;
	
	AgentLoginSuccessListener(PushStartActivity pushStartActivity) {
		this.pushStartActivity = pushStartActivity;
	}

	@Override
	public final void onResponse(Object o) {
		// The cast sits outside the try, so this listener must be attached to a string request or
		// it throws before any handling.
		String response = (String) o;
		try {
			JSONObject objResult = new JSONObject(response);
			// The login is saved only when result is "succ" and loginType is not "1". Every other
			// outcome, including parse errors, clears the saved login.
			if (objResult.getString("result").equals("succ")) {
				JSONObject jsonObject = new JSONObject(
						objResult.getString("data"));
				if (!jsonObject.getString("loginType").equals("1")) {
					// The data string is parsed twice: first as a JSONObject only to read
					// loginType, then by the shared mapper into LoginBean. The bean is assigned to
					// MyApplication before saveLoginBean, which is called with no argument.
					MyApplication.loginBean = MyApplication
							.getMapper().readValue(
									objResult.getString("data"),
									LoginBean.class);
					LoginPreferences loginSP = new LoginPreferences(
							pushStartActivity.context);
					loginSP.saveLoginBean();
				} else {
					PushStartActivity.logoutAndRestart(pushStartActivity);
				}
			} else {
				PushStartActivity.logoutAndRestart(pushStartActivity);
			}
		} catch (Exception e) {
			PushStartActivity.logoutAndRestart(pushStartActivity);
			e.printStackTrace();
		}
		// Reached on success, failure and caught errors, so startup moves on either way.
		pushStartActivity.jumpToTarget();
	}
}
