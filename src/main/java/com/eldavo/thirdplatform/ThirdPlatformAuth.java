/*
 * Answers sign-in requests from the script side with an onAuthResult event sent through
 * safeRunScript. auth posts the work to the Handler thread, where only the type anonymous
 * succeeds; every other type, and both Google methods, report false.
 */
package com.eldavo.thirdplatform;

import android.content.Intent;
import android.util.Log;

public class ThirdPlatformAuth {
    private static final String TAG = "ThirdPlatformAuth";
    private static final int RC_SIGN_IN = 9001;

    private ThirdPlatform mThirdPlatform;

    private void _auth(String authType) {
        Log.i(TAG, "auth: " + authType);
        // A null authType throws at equals, on the Handler thread.
        if (authType.equals("anonymous")) {
            onAuthSuccessful("null", "null");
        } else {
            onAuthFail();
        }
    }

    private void onAuthFail() {
        mThirdPlatform.safeRunScript("cc.director.emit('onAuthResult', false);");
    }

    private void onAuthSuccessful(String userID, String displayName) {
        // The values are quoted, so anonymous sign-in emits cc.director.emit('onAuthResult', true,
        // 'null', 'null'); with the text null, not a null value.
        String script = String.format("cc.director.emit('onAuthResult', true, '%s', '%s');", userID, displayName);
        mThirdPlatform.safeRunScript(script);
    }

    //-----------------------------------Android API--------------------------------------
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    //-----------------------------------Cocos2d-x API--------------------------------------
    public void auth(final String authType) {
        Log.i(TAG, "auth.");
        mThirdPlatform.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                _auth(authType);
            }
        });
    }

    public void authWithGoogle() {
        onAuthFail();
    }

    public void authWithGooglePlay() {
        onAuthFail();
    }

    /**
     * Must run before auth or either Google method, which all use this reference.
     */
    public void init(ThirdPlatform pThirdPlatform) {
        mThirdPlatform = pThirdPlatform;
    }
}
