/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.t1;

/** A placement. */
public class n {
    public final String name;

    public n(String name) {
        this.name = name;
    }
}
