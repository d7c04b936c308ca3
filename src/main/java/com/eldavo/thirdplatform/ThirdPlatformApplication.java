/*
 * Sets up process-wide libraries before any activity starts: MultiDex is installed in
 * attachBaseContext, the earliest hook, and AppsFlyer and TalkingData are initialized in onCreate.
 * The AppsFlyer listener only logs the conversion and attribution data it receives.
 */
package com.eldavo.thirdplatform;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class ThirdPlatformApplication extends Application {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionDataListener =new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    // Logs each key with its value; a null value prints as null.
                    for (String attrName : conversionData.keySet()){
                        Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                    }
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    for (String attrName : attributionData.keySet()){
                        Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
                    }

                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
                }
            };

        // init takes the dev key and listener; startTracking follows it and begins tracking for
        // this application.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, this);
        AppsFlyerLib.getInstance().startTracking(this);
    }
    private void initMultiDex() {
        MultiDex.install(this);
    }
    private void initTD() {
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "GooglePlay");
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load when onCreate and later code run.
        super.attachBaseContext(base);
        initMultiDex();
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        initAppsFlyer();
        // Runs before any activity exists, so the TalkingData calls in ThirdPlatform find it
        // initialized.
        initTD();
    }
}
