/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.r1;

/** An error with its message. */
public class c_2 {
    private final String mMessage;

    public c_2(String message) {
        mMessage = message;
    }

    public String b() {
        return mMessage;
    }
}
