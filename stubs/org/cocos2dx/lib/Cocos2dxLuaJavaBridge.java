// Stand-in for cocos2d-x's Lua bridge: it logs each call.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaGlobalFunctionWithString(String name, String value) {
		// Only logs; cocos2d-x calls the Lua function.
		Log.i("Lua", name + "(" + value + ")");
	}
}
