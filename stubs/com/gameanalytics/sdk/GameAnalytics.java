/*
 * Part of a small working replacement for the GameAnalytics SDK, which can't be had here: it
 * records each event with its fields in the log instead of sending it.
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Events go to the log under TAG while info or verbose logging is on. Timers measure real
 * elapsed time, leaving out the time between pauseTimer and resumeTimer.
 */
public class GameAnalytics {
    public static final String TAG = "GameAnalytics";

    private static boolean sInfoLog = false;
    private static boolean sVerboseLog = false;
    private static boolean sAutoDetectAppVersion = false;
    /** Time counted so far by each timer, in milliseconds. */
    private static final Map<String, Long> sElapsed = new HashMap<String, Long>();
    /** When each running (not paused) timer last started counting, in nanoseconds. */
    private static final Map<String, Long> sRunningSince = new HashMap<String, Long>();

    private static void record(String text) {
        if (sInfoLog || sVerboseLog) {
            Log.i(TAG, text);
        }
    }

    public static void setEnabledInfoLog(boolean enabled) {
        sInfoLog = enabled;
    }

    public static void setEnabledVerboseLog(boolean enabled) {
        sVerboseLog = enabled;
    }

    public static void configureAutoDetectAppVersion(boolean enabled) {
        sAutoDetectAppVersion = enabled;
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        String build = "";
        if (sAutoDetectAppVersion) {
            try {
                build = " build " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, e);
            }
        }
        record("initialize " + gameKey + build);
    }

    public static void addImpressionIronSourceEvent(String sdkVersion, JSONObject impressionData) {
        record("impression ironsource " + sdkVersion + " " + impressionData);
    }

    public static void addDesignEvent(String eventId) {
        record("design " + eventId);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) {
        record("ad " + action + " " + type + " " + sdkName + " " + placement);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, long duration) {
        record("ad " + action + " " + type + " " + sdkName + " " + placement + " duration " + duration);
    }

    public static void startTimer(String key) {
        sElapsed.put(key, 0L);
        sRunningSince.put(key, System.nanoTime());
    }

    public static void pauseTimer(String key) {
        Long since = sRunningSince.remove(key);
        if (since != null) {
            sElapsed.put(key, sElapsed.get(key) + (System.nanoTime() - since) / 1000000L);
        }
    }

    public static void resumeTimer(String key) {
        if (sElapsed.containsKey(key) && !sRunningSince.containsKey(key)) {
            sRunningSince.put(key, System.nanoTime());
        }
    }

    public static long stopTimer(String key) {
        pauseTimer(key);
        Long elapsed = sElapsed.remove(key);
        return elapsed == null ? 0 : elapsed;
    }
}
