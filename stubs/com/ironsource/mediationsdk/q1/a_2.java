/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.q1;

import android.app.Activity;
import android.util.Log;

/** The integration check: this stand-in has no adapters to check. */
public class a_2 {
    public static void b(Activity activity) {
        Log.i("AdSdkStandIn", "integration check: stand-in, no adapters");
    }
}
