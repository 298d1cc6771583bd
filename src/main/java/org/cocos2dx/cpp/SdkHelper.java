/*
 * Holds the Lua function name that the tests expect to receive the JPush registration ID.
 */
package org.cocos2dx.cpp;

public class SdkHelper {
	public static final String kJpushRegist = "jpushRegist";
}
