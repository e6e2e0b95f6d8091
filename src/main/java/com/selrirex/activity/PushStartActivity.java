/*
 * Startup screen opened from a push message. It reads the target type and id from the query
 * parameters of the launch URI, or else from a serialized "bean" extra, then runs StartupTask on a
 * background thread. autoLogin goes straight to jumpToTarget when no login is saved, and otherwise
 * logs in again through agentLogin.asp with the saved credentials. jumpToTarget maps the push type
 * to a detail screen and finishes this one.
 */
package com.selrirex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.bean.MessagePushBean;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class PushStartActivity extends BaseAactivity {
	Handler handler = new PushStartActivityHandler(this);
	private MessagePushBean pushBean;
	SharedPreferences prefs;
	String loginType, password, userId;
	
	// Clears the saved login and third-party accounts, then returns to the main screen.
	static void logoutAndRestart(PushStartActivity activity) {
		ShareSDK.initSDK(activity);
		SharedPreferences.Editor editor = activity.prefs.edit();
		if(activity.prefs.getString("type", "null").equals("2")){
			editor.remove("password");
		}
		editor.remove("type");
		editor.commit();
		SharedPreferences.Editor loginEditor = activity.getSharedPreferences("loginBean", Context.MODE_PRIVATE).edit();
		loginEditor.clear();
		loginEditor.commit();
		MyApplication.getInstance();
		MyApplication.loginBean = null;
		ShareSDK.getPlatform(activity.context, SinaWeibo.NAME).removeAccount();
		ShareSDK.getPlatform(activity.context, QQ.NAME).removeAccount();
		activity.startActivity(new Intent(activity.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		getWindow().setBackgroundDrawable(null);
        context = this;
		pushBean = new MessagePushBean();
		// A launch URI takes priority over the extra, and campaignType is read only for type
		// "campaign". With neither a URI nor the extra, pushBean ends up null, which jumpToTarget
		// treats as having no target.
		if(getIntent().getData() != null) {
			pushBean.setType(getIntent().getData().getQueryParameter("type"));
			pushBean.setId(getIntent().getData().getQueryParameter("id"));
			if(pushBean.getType() != null && pushBean.getType().equals("campaign")) {
				pushBean.setCampaignType(getIntent().getData().getQueryParameter("campaignType"));
			}
		} else {
			pushBean = (MessagePushBean) getIntent().getSerializableExtra("bean");
		}
		prefs = context.getSharedPreferences("userconfig", Context.MODE_PRIVATE);
		loginType = prefs.getString("type", "null");
        new Thread(new StartupTask(PushStartActivity.this)).start();
	}
	
	
	public final void autoLogin() {
		// The stored string "null" means no saved login; it is also the default used when the key
		// is missing.
		if(loginType.equals("null")){
			jumpToTarget();
		}else {
			if(loginType.equals("2")){
				// Only login type "2" reads a password; for other types the field keeps its
				// earlier value, which is null on a fresh instance.
				password = prefs.getString("password", "null");
			}
			userId = prefs.getString("id", "null");
	        PushStartActivityLoginRequest request = new PushStartActivityLoginRequest(PushStartActivity.this, UrlsConfig.URL_PUBLIC("agentLogin.asp"), new AgentLoginSuccessListener(PushStartActivity.this), new AgentLoginErrorListener(PushStartActivity.this));
	        MyApplication.getRequestQueue().add(request);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the whole process after notifying the analytics agent, instead of going to an
		// earlier screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			MobclickAgent.onKillProcess(context);
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public final void jumpToTarget() {	
		Intent intent = new Intent();
		// Each known type opens its own screen, passing the id under that screen's key plus
		// pushtype "1". A null bean, a null type or an unknown type opens MainActivity.
		if(pushBean == null || pushBean.getType() == null){
			intent.setClass(context, MainActivity.class);
		}else if(pushBean.getType().equals("menu")){
			intent.setClass(context, RecipeActivity.class);
			intent.putExtra("menuId", pushBean.getId());
			intent.putExtra("pushtype","1");
		}else if(pushBean.getType().equals("lab")){
			intent.setClass(context, LabDetialsNews.class);
			intent.putExtra("labId", pushBean.getId());
			intent.putExtra("pushtype","1");
		}else if(pushBean.getType().equals("work")){
			intent.setClass(context, WorksDetails.class);
			intent.putExtra("worksId", pushBean.getId());
			intent.putExtra("pushtype","1");
		}else if(pushBean.getType().equals("product")){
			intent.setClass(context, ProductDetails.class);
			intent.putExtra("productId", pushBean.getId());
			intent.putExtra("pushtype","1");
		}else if(pushBean.getType().equals("campaign")){
			intent.setClass(context, CampaignDetails.class);
			intent.putExtra("campaignId", pushBean.getId());
			intent.putExtra("campaignType", pushBean.getCampaignType());
			intent.putExtra("pushtype","1");
		}else if(pushBean.getType().equals("lottery")){
			intent.setClass(context, LuckyDrawDetails.class);
			intent.putExtra("lotteryId", pushBean.getId());
			intent.putExtra("pushtype","1");
		}else {
			intent.setClass(context, MainActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        openActivityAnim();
        // This screen finishes after starting the target, so pressing back on the target does not
        // return here.
        finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		handler.removeCallbacksAndMessages(null);
	}
}
