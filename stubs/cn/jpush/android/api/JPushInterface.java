// Stand-in for the JPush SDK.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
	static final String P = "cn.jpush.android.";
	public static final String ACTION_REGISTRATION_ID = P + "intent.REGISTRATION",
			ACTION_MESSAGE_RECEIVED = P + "intent.MESSAGE_RECEIVED", ACTION_NOTIFICATION_RECEIVED = P + "intent.NOTIFICATION_RECEIVED",
			ACTION_NOTIFICATION_OPENED = P + "intent.NOTIFICATION_OPENED", EXTRA_REGISTRATION_ID = P + "REGISTRATION_ID",
			EXTRA_MESSAGE = P + "MESSAGE", EXTRA_EXTRA = P + "EXTRA";
	static String registrationId;

	public static void init(Context context) {
		// A random local ID, unlike JPush, whose registration ID is assigned by its server.
		if (registrationId == null) registrationId = java.util.UUID.randomUUID().toString();
		context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).addCategory(context.getPackageName())
				.putExtra(EXTRA_REGISTRATION_ID, registrationId));
	}

	public static String getRegistrationID(Context context) {
		return registrationId;
	}

	public static void addLocalNotification(Context context, JPushLocalNotification ln) {
		// Shows the notification at once, unlike JPush, which waits for the set broadcast time.
		context.getSystemService(NotificationManager.class).notify((int) ln.notificationId, new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(ln.title).setContentText(ln.content).build());
	}
}
