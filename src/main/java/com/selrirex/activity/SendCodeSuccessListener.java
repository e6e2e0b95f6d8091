/*
 * Handles the send-code reply by its "code" field. "0" opens the new-password screen with the
 * phone number and closes this one, "96" reports an unknown number, and any other code reports
 * failure.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.selrirex.utils.ToastUtil;

import org.json.JSONObject;

final class SendCodeSuccessListener implements Response.Listener
{
	final ResetPassWord activity;
	final String phoneNumber;
	SendCodeSuccessListener(ResetPassWord arg0, String arg1) 
	{
		activity = arg0;
		phoneNumber = arg1;
	}

	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			JSONObject json = new JSONObject((String) response);
			if(json.getString("code").equals("0"))
			{
				activity.Toast_Show(activity.context, "验证码已发送~");
				// The number travels under the extra key "phoneNumble", which the next screen must
				// read with that exact spelling.
				activity.startActivity(new Intent(activity.context, SetNewPassWord.class).putExtra("phoneNumble", phoneNumber));
				activity.finish();
				activity.openActivityAnim();
			}
			else if(json.getString("code").equals("96"))
			{
				ToastUtil.showToast("该手机号不存在！");
			}
			else
			{
				ToastUtil.showToast("验证码发送失败了，请联系客服！");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// A parse error gives the same failure toast as an unknown code.
			ToastUtil.showToast("验证码发送失败了，请联系客服！");
		}
		// The loading dialog is dismissed on every path.
		activity.loading.dismiss();
	}

}
