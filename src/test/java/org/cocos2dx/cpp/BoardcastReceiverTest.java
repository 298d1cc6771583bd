/*
 * Robolectric tests that drive BoardcastReceiver by sending broadcasts with the JPush action
 * strings and check the effects through shadows: Lua calls seen in the log, posted notifications,
 * started activities and the reported process state. Activity setup is used to flip the static
 * flags in AppActivity, which the receiver's behaviour depends on.
 */
package org.cocos2dx.cpp;

import static cn.jpush.android.api.JPushInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.sellelor.blzb.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BoardcastReceiverTest {
	Application app = RuntimeEnvironment.getApplication();

	void send(String action) {
		app.sendBroadcast(new Intent(action).putExtra(EXTRA_MESSAGE, "m"));
		// Broadcasts are delivered on the main looper, so it must run before the assertions read
		// any shadow.
		ShadowLooper.idleMainLooper();
	}

	boolean logged(String msg) {
		// Works because the Lua bridge stub logs each call as name(value).
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
	}

	@Test
	public void launchHandsRegistrationIdToLua() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// setup runs onCreate, whose JPush init broadcasts the registration ID; the receiver is
		// expected to pass it to Lua.
		assertTrue(logged(SdkHelper.kJpushRegist + "(" + getRegistrationID(app) + ")"));
	}

	@Test
	public void customMessageIsNotifiedInBackgroundOnly() {
		ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
		AppActivity.isForeground = false;
		// Resetting the counter makes the IDs predictable: two messages leave the second one under
		// ID 2.
		BoardcastReceiver.notifyId = 0;
		send(ACTION_MESSAGE_RECEIVED);
		send(ACTION_MESSAGE_RECEIVED);
		assertEquals("真龙天子提醒你", shadowOf(nm.getNotification(2)).getContentTitle());
		assertEquals("m", shadowOf(nm.getNotification(2)).getContentText());
		// setup runs onResume, which sets isForeground, so the third message must not add a
		// notification and the count stays 2.
		Robolectric.buildActivity(AppActivity.class).setup();
		send(ACTION_MESSAGE_RECEIVED);
		assertEquals(2, nm.size());
	}

	@Test
	public void notificationIsLoggedAndOpeningStartsAppActivity() {
		send(ACTION_NOTIFICATION_RECEIVED);
		assertTrue(logged("收到了通知"));
		// With the app marked as not running, opening a notification must start AppActivity in a
		// new task; after setup it must start nothing.
		AppActivity.isRunning = false;
		send(ACTION_NOTIFICATION_OPENED);
		assertEquals(new Intent(app, AppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).toUri(0),
				shadowOf(app).getNextStartedActivity().toUri(0));
		Robolectric.buildActivity(AppActivity.class).setup();
		send(ACTION_NOTIFICATION_OPENED);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	int state(String process, String... pkgs) {
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(process, 1, pkgs);
		// 100 is IMPORTANCE_FOREGROUND.
		p.importance = 100;
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(java.util.Arrays.asList(p));
		return new BoardcastReceiver().getPackageRunningState(app);
	}

	@Test
	public void packageRunningState() {
		assertEquals(1000, state("other"));
		// No process matching the package gives 1000 above; a distinct String object checks that
		// the match compares contents, not identity.
		assertEquals(0, state("com.sellelor.blzb", new String("com.sellelor.blzb")));
	}

	@Test
	public void appDeclaresJpushPermission() throws Exception {
		// getPermissionInfo throws when the permission is not declared, which fails the test.
		app.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
	}
}
