/*
 * Forwards game events to TalkingData and GameAnalytics, and one event name also to AppsFlyer.
 * Each public method logs the call, sends the name to TalkingData (with a parameter map when one
 * is given) and as a GameAnalytics design event, then calls _tryAFEvent. The two parameter
 * variants first parse a JSON object into maps; if parsing throws JSONException, it is caught and
 * none of the three services receives the event.
 */
package com.eldavo.thirdplatform;

import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPlatformAnalytics {
    private static final String TAG = "ThirdPlatformAnalytics";

    private Bundle mAnalyticsEmptyParam = new Bundle();
    private ThirdPlatform mThirdPlatform;

    /**
     * Acts only for guideFinish with a map: the guideID value is appended to the name, e.g.
     * guideID 3 gives af_guide_finish3, and a missing guideID appends null. Calls without
     * parameters pass null maps and never reach AppsFlyer.
     */
    private void _tryAFEvent(String eventName, Map<String, String> strParams, Map<String, Object> otherParams) {
        if (eventName.equals("guideFinish") && strParams != null) {
            String newEvent = "af_guide_finish" + strParams.get("guideID");
            Log.i(TAG, newEvent);
            AppsFlyerLib.getInstance().trackEvent(mThirdPlatform.mActivity.getApplicationContext(), newEvent, otherParams);
        }
    }
    public void event(String eventName) {
        Log.i(TAG, "event:" + eventName);
        TalkingDataGA.onEvent(eventName);
        GameAnalytics.addDesignEvent(eventName);
        _tryAFEvent(eventName, null, null);
    }

    public void eventValue(String eventName, String paramName, int value) {
        Log.i(TAG, "eventValue:" + eventName + " value:" + value);
        TalkingDataGA.onEvent(eventName);
        GameAnalytics.addDesignEvent(eventName);
        _tryAFEvent(eventName, null, null);
    }

    /**
     * For example, name guideFinish with {"guideID":"3"} sends TalkingData that map, a
     * GameAnalytics design event guideFinish and the AppsFlyer event af_guide_finish3.
     */
    public void eventValueWithParam(String eventName, String paramsJsonStr, int value) {
        try {
            JSONObject jsonObject = new JSONObject(paramsJsonStr);
            Bundle parameters = new Bundle();
            Map<String, Object> otherParams = new HashMap<String, Object>();
            Map<String, String> strParams = new HashMap<String, String>();

            Iterator iter = jsonObject.keys();
            while (iter.hasNext()) {
                String paramName = iter.next().toString();
                String paramValue = jsonObject.getString(paramName);
                parameters.putString(paramName, paramValue);
                otherParams.put(paramName, paramValue);
                strParams.put(paramName, paramValue);
            }
            Log.i(TAG, "eventValueWithParam:" + eventName + " value:" + value + " params:" + strParams.toString());
            TalkingDataGA.onEvent(eventName, otherParams);
            GameAnalytics.addDesignEvent(eventName);
            _tryAFEvent(eventName, strParams, otherParams);
        } catch (final JSONException e) {
        }
    }

    /**
     * Parses and sends like eventValueWithParam, with no value argument.
     */
    public void eventWithParam(String eventName, String paramsJsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(paramsJsonStr);
            Bundle parameters = new Bundle();
            Map<String, Object> otherParams = new HashMap<String, Object>();
            Map<String, String> strParams = new HashMap<String, String>();

            Iterator iter = jsonObject.keys();
            while (iter.hasNext()) {
                String paramName = iter.next().toString();
                String paramValue = jsonObject.getString(paramName);
                parameters.putString(paramName, paramValue);
                otherParams.put(paramName, paramValue);
                strParams.put(paramName, paramValue);
            }
            Log.i(TAG, "eventWithParam:" + eventName + " params:" + strParams.toString());
            TalkingDataGA.onEvent(eventName, otherParams);
            GameAnalytics.addDesignEvent(eventName);
            _tryAFEvent(eventName, strParams, otherParams);
        } catch (final JSONException e) {
        }
    }

    /**
     * Must run before any guideFinish event with parameters, since _tryAFEvent reads mActivity
     * through this reference.
     */
    public void init(ThirdPlatform pThirdPlatform) {
        mThirdPlatform = pThirdPlatform;
        Log.i(TAG, "ThirdPlatformAnalytics init");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
