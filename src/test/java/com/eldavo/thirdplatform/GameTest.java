package com.eldavo.thirdplatform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.i0;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does (Application, then the game's activity) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() throws Exception {
        forgetBridge();
        i0.noFill = false;
        d.i.a.a.a_2.paid = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** The bridge is a process-wide singleton: each test starts with a new one, as a new process would. */
    protected static void forgetBridge() throws Exception {
        Field instance = ThirdPlatform.class.getDeclaredField("mThirdPlatform");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits up to ten seconds for a line that another thread logs. */
    protected static boolean awaitLog(String tag, String message) throws InterruptedException {
        for (int i = 0; i < 200 && !logs(tag).contains(message); ++i) {
            Thread.sleep(50);
        }
        return logs(tag).contains(message);
    }

    /** What the game's script received, in order. */
    protected static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    protected static String lastScript() {
        List<String> scripts = scripts();
        return scripts.get(scripts.size() - 1);
    }
}
