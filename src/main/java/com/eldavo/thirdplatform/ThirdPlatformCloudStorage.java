/*
 * Answers every save and load with a failure result, without using the key or data; results reach
 * the script through safeRunScript.
 */
package com.eldavo.thirdplatform;

import android.util.Log;

public class ThirdPlatformCloudStorage {
    private String TAG = "ThirdPlatformCloudStorage";
    private ThirdPlatform mThirdPlatform;

    private void onLoadResult(boolean bSuccess, String data) {
        String script;
        // Only a success with non-null data sends the data, wrapped in single quotes; otherwise %b
        // writes just the flag, e.g. (true, null) emits onLoadResult with true and no data.
        if (bSuccess && data != null) {
            script = String.format("cc.director.emit('onLoadResult', true, '%s');", data);
        } else {
            script = String.format("cc.director.emit('onLoadResult', %b);", bSuccess);
        }
        mThirdPlatform.safeRunScript(script);
    }

    private void onSaveResult(boolean bSuccess) {
        String script = String.format("cc.director.emit('onSaveResult', %b);", bSuccess);
        mThirdPlatform.safeRunScript(script);
    }

    public void init(ThirdPlatform pThirdPlatform) {
        mThirdPlatform = pThirdPlatform;
    }

    public void load(String key) {
        Log.d(TAG, "start load!");
        onLoadResult(false, null);
    }

    public void save(String key, String data) {
        Log.d(TAG, "start save!");
        onSaveResult(false);
    }
}
