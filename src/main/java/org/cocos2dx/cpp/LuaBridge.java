/*
 * Calls a Lua global function by name with one string argument.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class LuaBridge {
	public static void callLua(String function, String value) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, value);
	}
}
