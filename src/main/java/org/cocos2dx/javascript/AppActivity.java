/*
 * Forwards the activity's creation, pause, resume and activity results to the ThirdPlatform
 * singleton, each only after the Cocos2dx superclass has handled the event.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.eldavo.thirdplatform.ThirdPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the platform bridge and forwards its lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, so the engine has finished its own activity setup before
        // the bridge receives this activity.
        ThirdPlatform.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThirdPlatform.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThirdPlatform.getInstance().onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from this activity arrive here. The superclass handles
        // them first, then the bridge gets the same request code, result code and data.
        ThirdPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
