/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.y1;

/** The SDK's version. */
public class m {
    public static String f() {
        return "stand-in-1.0";
    }
}
