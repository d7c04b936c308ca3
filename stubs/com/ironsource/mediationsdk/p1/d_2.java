/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.p1;

/** Hears the impression data of each ad shown. */
public interface d_2 {
    void a(b_2 impressionData);
}
