/*
 * Routes JPush broadcasts to the app. A registration ID is passed to Lua through LuaBridge, and a
 * custom message becomes a local notification only while AppActivity is not in the foreground.
 * Opening a notification either starts AppActivity in a new task or brings its existing task to
 * the front. Routing depends on the static isRunning, isForeground and s_instance fields of
 * AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import java.util.List;

public class BoardcastReceiver extends BroadcastReceiver {
	/**
	 * The counter is static, so it is shared by every receiver instance for the life of the
	 * process. Because it is pre-incremented, the first local notification gets ID 1, the next
	 * gets 2, and so on, so a new notification does not reuse an earlier ID.
	 */
	static long notifyId = 0;

	/**
	 * Finds the process whose name equals the package name. It returns 0 if that process's pkgList
	 * contains the package, and that process's importance if it does not. It returns
	 * IMPORTANCE_GONE when no process matches.
	 */
	public   int getPackageRunningState(Context  context) {  
		  
		  
	    ActivityManager am = (ActivityManager) context  
	            .getSystemService(Context.ACTIVITY_SERVICE);  
	    List<RunningAppProcessInfo> processList = am.getRunningAppProcesses();  
	    String packageName = context.getPackageName();
	    Log.i("JPush", "packageName = " + packageName);
	    for (RunningAppProcessInfo p : processList) {  
	    	Log.i("JPush", "p.processName = " + p.processName + "p.importance = " +  p.importance);
             if (p.processName.equals(packageName)) {  
	            for (String str : p.pkgList) {
	            	Log.i("JPush", "str = " + str);
	                if (str.equals(packageName)) {  
	                    return 0;  
	                }  
	            } 
	            Log.i("JPush", "p.importance = " +  p.importance);
	            return p.importance;  
	        }  
	    }  
	   return RunningAppProcessInfo.IMPORTANCE_GONE;  
	} 
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("JPush", "----------------onReceive------------------------");
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "onReceive - " + intent.getAction());

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
			LuaBridge.callLua(SdkHelper.kJpushRegist, regId);
	        
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			this.processCustomMessage(context, bundle);
			

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "收到了通知");
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "用户点击打开了通知");
			if (false == AppActivity.isRunning) {
				Log.i("JPush", "not AppActivity.isRunning");
			    // The receiver's context is not an Activity, so starting an activity from it needs
			    // FLAG_ACTIVITY_NEW_TASK.
			    Intent newIntent = new Intent(context, AppActivity.class);
			    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(newIntent);
			}
			else
			{
				Log.i("JPush", "AppActivity.isRunning");
			    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			    // Uses the task of the live AppActivity instance, which is expected to be set
			    // whenever isRunning is true.
			    activityManager.moveTaskToFront(AppActivity.s_instance.getTaskId(), 0);
			}

		}
		Log.d("JPush", "jpush_id = " + JPushInterface.getRegistrationID(context));
	}
	// 应用不在前台时，把自定义消息显示为本地通知
	private void processCustomMessage(Context context, Bundle bundle) {
		Log.i("JPush", "AppActivity.isForeground = " + AppActivity.isForeground);
		
		// While the app is in the foreground, the custom message is only logged and no
		// notification is shown.
		if(AppActivity.isForeground == false)
		{
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			
			JPushLocalNotification ln = new JPushLocalNotification();
			ln.setBuilderId(2);
			ln.setTitle("真龙天子提醒你");
			ln.setContent(message);
			ln.setExtras(extras);
			ln.setNotificationId(++notifyId);
			ln.setBroadcastTime(0);
			
			JPushInterface.addLocalNotification(context, ln);
			
		}
	}
}
