/*
 * Handles Tencent XG push callbacks. Every callback except onTextMessage is empty. onTextMessage
 * maps the custom-content JSON to a MessagePushBean and hands it to PushNotifier to show. The
 * "userconfig" private preferences are read on each message, so a changed push setting applies to
 * the next push.
 */
package com.selrirex.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrirex.bean.MessagePushBean;
import com.selrirex.utils.PushNotifier;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.codehaus.jackson.map.ObjectMapper;

public class MessageReceiver extends XGPushBaseReceiver {

	private SharedPreferences preferences;

	 @Override
	 public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	 }

	 @Override
	 public void onNotifactionClickedResult(Context context,
	 XGPushClickedResult result) {
	 }

	 @Override
	 public void onNotifactionShowedResult(Context context,
	 XGPushShowedResult result) {
	 }

	 @Override
	 public void onRegisterResult(Context context, int errorCode,
	 XGPushRegisterResult result) {
	 }

	 @Override
	 public void onSetTagResult(Context context, int errorCode, String tagName) {
	 }

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// 获取消息内容
		new StringBuilder().append("收到消息:").append(message.getCustomContent());
		//启动通知
		preferences = context.getSharedPreferences("userconfig",Context.MODE_PRIVATE) ;
		 // The notification is skipped only when pushSet holds the literal string "null"; a
		 // missing key falls back to "100" and still shows it.
		 if(!preferences.getString("pushSet", "100").equals("null"))
		 {
			 MessagePushBean bean = new MessagePushBean();
			 // If the custom content cannot be mapped, the exception is dropped and the empty bean
			 // created above is still passed to the notifier.
			 try
			 {
				 ObjectMapper mapper = new ObjectMapper();
			     bean=mapper.readValue(message.getCustomContent(), MessagePushBean.class);
			 }
			 catch(Exception e)
			 {
				 
			 }
			 PushNotifier notifier = new PushNotifier(context,bean);
			 notifier.show();
		 }    
	  
		 
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

}
