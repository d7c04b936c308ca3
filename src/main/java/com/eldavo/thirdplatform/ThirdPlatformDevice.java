/*
 * Connects Android device services to the game's script layer reached through a ThirdPlatform
 * object. init must run first: it stores the ThirdPlatform whose mActivity most methods use, and
 * it creates the wake lock that onResume acquires and onPause releases. Queries such as brand,
 * model, OS release and connectivity return values directly. Events such as exit, config and
 * network time go back to the game as cc script strings handed to safeRunScript, and network time
 * arrives asynchronously through a listener.
 */
package com.eldavo.thirdplatform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

public class ThirdPlatformDevice {
    private static final String TAG = "ThirdPlatformDevice";
    /**
     * Stays null until init runs, so onPause or onResume called before init would dereference
     * null.
     */
    private PowerManager.WakeLock mWakeLock = null;
    private ThirdPlatform mThirdPlatform;

    public void exitGame() {
        mThirdPlatform.safeRunScript("cc.game.end();");
    }

    public void fetchConfig() {
        Log.i(TAG, "fetchConfig");
        // The format string has no placeholders, so the script text passes through unchanged and
        // emits an empty object.
        String script = String.format("cc.director.emit('onConfigChanged', {})");
        mThirdPlatform.safeRunScript(script);
    }

    public void fetchNetworkTime() {
        Log.i(TAG, "fetchNetworkTime");

        FetchNetworkTimeRequest fetchNetworkTimeRequest = new FetchNetworkTimeRequest();
        // The listener runs when the request completes; the time goes in through %d, so 12345
        // becomes cc.director.emit('onNetworkTimeChanged', 12345).
        fetchNetworkTimeRequest.init(mThirdPlatform.mActivity, new FetchNetworkTimeRequest.Listener() {
            @Override
            public void onComplete(long time) {
                Log.i(TAG, "fetchNetworkTime complete");
                String script = String.format("cc.director.emit('onNetworkTimeChanged', %d)", time);
                mThirdPlatform.safeRunScript(script);
            }
        });
        fetchNetworkTimeRequest.start();
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public void init(ThirdPlatform thirdPlatform) {
        mThirdPlatform = thirdPlatform;
        PowerManager pm = (PowerManager)thirdPlatform.mActivity.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while held. Android wake locks are reference counted
        // by default, so each acquire needs a matching release.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "gfun:myLock");
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)mThirdPlatform.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, and that case is reported as
        // not connected.
        if(activeNetInfo != null) {
            return activeNetInfo.isConnected();
        }
        return false;
    }

    public void onPause() {
        // On a reference-counted lock, release without a prior acquire throws, so this relies on
        // the activity calling onResume before onPause.
        mWakeLock.release();
    }

    public void onResume() {
        mWakeLock.acquire();
    }

    public void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog.open(mThirdPlatform.mActivity, year, month, day);
    }

    public void openURL(String url) {
        // The system chooses the handler from the URI scheme; for example, an https address opens
        // a browser through ACTION_VIEW.
        Uri uri = Uri.parse(url);
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
        mThirdPlatform.mActivity.startActivity(openUrlIntent);
    }

    public void setClipBoard(String text) {
        // Any exception from the clipboard service is caught and dropped, so the caller never
        // learns whether the copy worked.
        try {
            ClipboardManager clipboard = (ClipboardManager)mThirdPlatform.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clipData);
        }
        catch(Exception e) {
        }
    }

    public String getGAID() {
        return "";
    }
}
