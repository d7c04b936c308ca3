/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.p1;

import org.json.JSONException;
import org.json.JSONObject;

/** The impression data of one ad shown. */
public class b_2 {
    private final JSONObject mData = new JSONObject();

    public b_2(String placement) {
        try {
            mData.put("adUnit", "rewarded_video").put("placement", placement).put("revenue", 0.0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject a() {
        return mData;
    }
}
