/*
 * Main activity that starts JPush in onCreate and keeps static flags, read by other classes, for
 * whether an instance is alive and in the foreground; s_instance points to the live activity from
 * onCreate until onDestroy.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public class AppActivity extends Activity {
	static boolean isRunning, isForeground;
	static AppActivity s_instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;
		isRunning = true;
		JPushInterface.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isRunning = false;
		s_instance = null;
	}
}
