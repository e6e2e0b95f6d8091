/*
 * Account-and-security screen that shows the QQ and Sina Weibo binding state, toggles it, and
 * sends the user to phone binding or password editing. The labels start from the login bean's type
 * strings, where "0" means bound. A click on a label reads its current text to choose between a
 * ShareSDK authorisation and an unbind request. agentType carries the platform ("0" QQ, "1" Sina)
 * from the click to removeAgent or bindAgent and on to the HttpCallback methods, which treat
 * request type 0 as bind and 1 as unbind and flip the matching label.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.Map;

public class AccountsSafety extends BaseAactivity implements View.OnClickListener,HttpCallback{

	private TextView qqTypeText,sinaTypeText,phoneTypeText;
	/**
	 * Platform code shared between request and reply: "0" means QQ, and when a reply arrives any
	 * other value is treated as Sina.
	 */
	String agentType;
	/**
	 * Its queued messages are cleared in onPause.
	 */
	Handler handler = new AccountsSafetyHandler(this);
	String placeholderText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountssafety);
		this.getWindow().setBackgroundDrawable(null);
		context = this;
		
		qqTypeText = (TextView) findViewById(R.id.accountssafety_qqType);
		sinaTypeText = (TextView) findViewById(R.id.accountssafety_sinaType);
		phoneTypeText = (TextView) findViewById(R.id.accountssafety_phoneType);
		qqTypeText.setOnClickListener(this);
		sinaTypeText.setOnClickListener(this);
		phoneTypeText.setOnClickListener(this);
		loading = new LoadingDialog(context);
		
		findViewById(R.id.accountssafety_password).setOnClickListener(this);
		
		// The label text doubles as state: onClick and HttpSucceed compare against these exact
		// strings, so the wording must change in every place at once.
		if(MyApplication.getLoginBean().getQqType().equals("0")){
			qqTypeText.setText("取消绑定");
		}else{
			qqTypeText.setText("绑定");
		}
		
		if(MyApplication.getLoginBean().getSinaType().equals("0")){
			sinaTypeText.setText("取消绑定");
		}else{
			sinaTypeText.setText("绑定");
		}
		
		// The mobile type is null-checked, unlike the QQ and Sina types, and a null value counts
		// as unbound.
		if(MyApplication.getLoginBean().getMobileType()!=null && MyApplication.getLoginBean().getMobileType().equals("0")){
			phoneTypeText.setText("已绑定");
		}else{
			phoneTypeText.setText("绑定");
		}
		
		initBackTitle("帐号与安全");
	}

	@Override
	public void onClick(View v){
		Intent intent;
		Platform platform;
		switch (v.getId()) {
		case R.id.accountssafety_qqType://QQ
			// "绑定" on the label means not yet bound, so authorise first; otherwise the label reads
			// "取消绑定" and an unbind request is sent.
			if(qqTypeText.getText().toString().equals("绑定")){
				platform = ShareSDK.getPlatform(QQ.NAME);
				ShareSDK.removeCookieOnAuthorize(true);
				//设置授权时等待的时间，超过该时间将提示操作超时
				ShareSDK.setConnTimeout(20 * 1000);
				authorizePlatform(platform);
			}else{
				agentType = "0";
				removeAgent();
			}
			break;
		case R.id.accountssafety_sinaType://新浪
			if(sinaTypeText.getText().toString().equals("绑定")){
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);
				ShareSDK.removeCookieOnAuthorize(true);
				//设置授权时等待的时间，超过该时间将提示操作超时
				ShareSDK.setConnTimeout(20 * 1000);
				authorizePlatform(platform);
			}else{
				agentType = "1";
				removeAgent();
			}
			break;
		case R.id.accountssafety_phoneType://手机
			// Only an unbound phone opens BindingPhone; this screen is finished, so updated labels
			// need a fresh launch.
			if(!phoneTypeText.getText().equals("已绑定")){
				intent = new Intent(context,BindingPhone.class);
				startActivity(intent);
				finish();
				openActivityAnim();
			}
			break;
		case R.id.accountssafety_password://密码
			// The constant comes first in equals, so a null mobile type reaches the toast instead
			// of throwing.
			if("0".equals(MyApplication.getLoginBean().getMobileType())){
				intent = new Intent(context,EditPassWord.class);
				startActivity(intent);
				openActivityAnim();
			}else{
				Toast_Show(context, "只有绑定手机才有密码哦！");
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * A null platform shows an error toast and stops. Otherwise the auth listener is attached
	 * before showUser so that it receives the result of the user-info request.
	 */
	private void authorizePlatform(Platform plat){
		if(plat==null) {
			ToastUtil.showToast("登录出错了...");
			return;
		}
		plat.setPlatformActionListener(new AccountsSafetyAuthListener(this));
		//true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(false);
		//获取用户资料
		plat.showUser(null);
	}
	
	/**
	 * Posts agentType to removeAgent.asp as request type 1, which HttpSucceed maps to resetting
	 * the label to "绑定".
	 */
	private void removeAgent(){
		loading.show();
		MyApplication.getPeopleApi();
		String type = agentType;
		Map<String, String> params = new HashMap<String, String>();
		params.put("agentType", type);
		HttpHelper.sendPostWithParams("removeAgent.asp", 1, this, params);
	}
	
	/**
	 * 第三方登录绑定
	 * @param key
	 */
	public final void bindAgent(String key){
		// Posts the platform key as id and agentType as type to agent.asp with request type 0.
		// agentType must already name the platform, because HttpSucceed uses it to pick which
		// label to change.
		loading.show();
		MyApplication.getPeopleApi();
		String type = agentType;
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", key);
		params.put("type", type);
		HttpHelper.sendPostWithParams("agent.asp", 0, this, params);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		// Drops queued handler messages so none run after the screen leaves the foreground.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public <T> void HttpSucceed(int RequesType, String RequetUrl, T res){
		switch (RequesType) {
		case 0://绑定
			// Any agentType other than "0" updates the Sina label.
			if(agentType.equals("0")){
				qqTypeText.setText("取消绑定");
			}else{
				sinaTypeText.setText("取消绑定");
			}
			break;
		case 1://取消
			if(agentType.equals("0")){
				qqTypeText.setText("绑定");
			}else{
				sinaTypeText.setText("绑定");
			}
			break;

		default:
			break;
		}
		// Loading is dismissed after the label update for every request type, unknown ones
		// included.
		loading.dismiss();
	}
	
	@Override
	public void HttpFail(int RequesType){
		loading.dismiss();
		switch (RequesType) {
		// A failed bind removes the local authorisation of both platforms, not only the one being
		// bound, so the next attempt authorises from scratch.
		case 0://绑定失败再取消授权
			ShareSDK.getPlatform(context, SinaWeibo.NAME).removeAccount();
			ShareSDK.getPlatform(context, QQ.NAME).removeAccount();
			break;

		default:
			break;
		}
	}
	
}
