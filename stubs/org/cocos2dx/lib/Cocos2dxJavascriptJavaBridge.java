/*
 * Stand-in for the Cocos2d-x script engine's bridge (a whole engine, not rebuilt): each script
 * the game's script side would run is written to the log under TAG, so runs and tests can read it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascript";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
