/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.p1.b_2;
import com.ironsource.mediationsdk.p1.d_2;
import com.ironsource.mediationsdk.r1.c_2;
import com.ironsource.mediationsdk.t1.n;
import com.ironsource.mediationsdk.u1.a0;
import com.ironsource.mediationsdk.u1.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK's entry point. Started with REWARDED_VIDEO it has a video ready; each one shown is
 * replaced by the next. Every request is filled unless noFill is set (only tests set it).
 */
public class i0 {
    private static final String TAG = "AdSdkStandIn";

    public enum a_2 { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static boolean noFill = false;

    private static final List<d_2> sImpressionListeners = new ArrayList<d_2>();
    private static a0 sRewardedVideoListener;
    private static boolean sAvailable = false;

    public static void a(Activity activity, String appKey, a_2... units) {
        Log.i(TAG, "init " + appKey + " " + Arrays.toString(units));
        setAvailable(Arrays.asList(units).contains(a_2.REWARDED_VIDEO) && !noFill);
    }

    public static void a(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void b(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void b(d_2 listener) {
        sImpressionListeners.add(listener);
    }

    public static void a(a0 listener) {
        sRewardedVideoListener = listener;
        listener.a(sAvailable);
    }

    public static void a(p listener) {
        Log.i(TAG, "interstitial listener set");
    }

    public static boolean a() {
        return sAvailable;
    }

    public static void a(String placementName) {
        a0 listener = sRewardedVideoListener;
        if (!sAvailable) {
            listener.c(new c_2("Show Fail - No ads to show"));
            return;
        }
        setAvailable(false);
        n placement = new n(placementName);
        for (d_2 impressionListener : sImpressionListeners) {
            impressionListener.a(new b_2(placementName));
        }
        listener.g();
        listener.h();
        listener.e();
        listener.a(placement);
        listener.f();
        setAvailable(!noFill);
    }

    private static void setAvailable(boolean available) {
        if (sAvailable == available) {
            return;
        }
        sAvailable = available;
        if (sRewardedVideoListener != null) {
            sRewardedVideoListener.a(available);
        }
    }
}
