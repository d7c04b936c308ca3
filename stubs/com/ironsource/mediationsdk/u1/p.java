/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.u1;

import com.ironsource.mediationsdk.r1.c_2;

/** The interstitial listener. */
public interface p {
    void a();
    void a(c_2 error);
    void b();
    void b(c_2 error);
    void c();
    void d();
    void onInterstitialAdClicked();
}
