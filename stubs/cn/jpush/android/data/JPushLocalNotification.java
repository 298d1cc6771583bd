// Stand-in for the JPush SDK's local notification.
package cn.jpush.android.data;

public class JPushLocalNotification {
	public long notificationId;
	public String title, content;

	public void setBuilderId(long id) {}
	public void setNotificationId(long id) { notificationId = id; }
	/**
	 * Ignored here, unlike JPush, which schedules by it.
	 */
	public void setBroadcastTime(long time) {}
	public void setTitle(String s) { title = s; }
	public void setContent(String s) { content = s; }
	public void setExtras(String s) {}
}
