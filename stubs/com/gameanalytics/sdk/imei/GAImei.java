/*
 * Part of a small working replacement for the GameAnalytics SDK, which can't be had here: it
 * records each event with its fields in the log instead of sending it.
 */
package com.gameanalytics.sdk.imei;

import android.util.Log;

/** The IMEI module: on this stand-in there is no device id to read, so it only records the call. */
public class GAImei {
    public static void readImei() {
        Log.i("GameAnalytics", "readImei: no device id read");
    }
}
