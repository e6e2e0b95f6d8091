/*
 * Shows a push message as a system notification whose tap opens a screen chosen from the message.
 * show() takes the title and content, picks the target activity, wraps it in a PendingIntent and
 * posts the notification. The constructor sets the context and message; the other fields are only
 * filled in during show().
 */
package com.selrirex.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrirex.activity.CampaignDetails;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.LuckyDrawDetails;
import com.selrirex.activity.MainActivity;
import com.selrirex.activity.ProductDetails;
import com.selrirex.activity.PushStartActivity;
import com.selrirex.activity.RecipeActivity;
import com.selrirex.activity.WorksDetails;
import com.selrirex.bean.MessagePushBean;
import com.yufan.selrirex.R;

public final class PushNotifier {

		private Context context;
		private Notification notification;
		private NotificationManager notificationManager;
		private PendingIntent pendingIntent;
		/**
		 * Supplies the title, content, type, id and campaign type.
		 */
		private MessagePushBean message;
		/**
		 * Instantiates a new notifier.
		 * 
		 * @param context
		 *            the context
		 * @param message
		 *            the message
		 */
		public PushNotifier(Context context, MessagePushBean message) {
			super();
			this.context = context;
			this.message = message;
		}

		/** Show. */
		public void show() {

			String title = message.getTitle();
			String text = message.getContent();

			// 创建Builder

			Notification.Builder notificationBuilder = new Notification.Builder(context);
			notificationBuilder.setContentTitle(title);
			notificationBuilder.setContentText(text);
			// The title is also used as the ticker text.
			notificationBuilder.setTicker(title);
			notificationBuilder.setSmallIcon(R.drawable.icon_logo);
			
			// 创建启动Activity的Intent
			Intent notificatIntent = new Intent();
			// When MyConfig.isStart is false, every message goes to PushStartActivity with the
			// whole bean under key "bean", whatever its type.
			try {
				// 启动一个Activity
				if (!MyConfig.isStart) {
					notificatIntent.setClass(context, PushStartActivity.class);
					Bundle mbundle = new Bundle();
					mbundle.putSerializable("bean", message);
					notificatIntent.putExtras(mbundle);
				}else {
					// A null type throws here, and the catch below then drops the notification.
					// Unknown types open MainActivity. Detail screens get pushtype "1".
					if (message.getType().equals("menu")) {
						notificatIntent.setClass(context, RecipeActivity.class);
						notificatIntent.putExtra("menuId", message.getId());
						notificatIntent.putExtra("pushtype", "1");
					}else if (message.getType().equals("lab")) {
						notificatIntent.setClass(context, LabDetialsNews.class);
						notificatIntent.putExtra("labId", message.getId());
						notificatIntent.putExtra("pushtype", "1");
					}else if (message.getType().equals("work")) {
						notificatIntent.setClass(context, WorksDetails.class);
						notificatIntent.putExtra("worksId", message.getId());
						notificatIntent.putExtra("pushtype", "1");
					}else if (message.getType().equals("product")) {
						notificatIntent.setClass(context, ProductDetails.class);
						notificatIntent.putExtra("productId", message.getId());
						notificatIntent.putExtra("pushtype", "1");
					}else if (message.getType().equals("campaign")) {
						notificatIntent.setClass(context, CampaignDetails.class);
						notificatIntent.putExtra("campaignId", message.getId());
						// Only campaigns also carry campaignType.
						notificatIntent.putExtra("campaignType", message.getCampaignType());
						notificatIntent.putExtra("pushtype", "1");
					}else if (message.getType().equals("lottery")) {
						notificatIntent.setClass(context, LuckyDrawDetails.class);
						notificatIntent.putExtra("lotteryId", message.getId());
						notificatIntent.putExtra("pushtype", "1");
					}else {
						notificatIntent.setClass(context, MainActivity.class);
					}
				}
				
				notificatIntent.setFlags(0);
				// With request code 0 and FLAG_UPDATE_CURRENT, every push shares one PendingIntent
				// whose extras are replaced by the latest message.
				pendingIntent = PendingIntent.getActivity(context,0, notificatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				// 设置PendingIntent
				notificationBuilder.setContentIntent(pendingIntent);
				notification = notificationBuilder.getNotification();
				// Auto-cancel removes the notification when it is tapped. The notify call uses id
				// 0, so each new push replaces the one before.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				// 获得NotificationManager实例
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				// 发出推送
				notificationManager.notify(0, notification);
			
			} catch (Exception e) {
				// Any exception while routing or posting is only logged, and no notification
				// appears.
				e.printStackTrace();
			}
			
		}
		
	

}
