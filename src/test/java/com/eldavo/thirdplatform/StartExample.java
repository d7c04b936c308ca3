package com.eldavo.thirdplatform;

import android.os.Looper;

import com.baidu.sakurayatai.R;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import timeserver.TimeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Android's part (the Application, then the game's activity), then
 * bridge calls as the game's script makes them; prints the app's log and what the script received.
 * Kept out of the plain test run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final List<String> TAGS = Arrays.asList("MultiDex", "TalkingDataGA", "GameAnalytics",
            "AdSdkStandIn", "BillingStandIn", "ThirdPlatformAd", "ThirdPlatformAnalytics", "ThirdPlatformPurchase",
            "ThirdPlatformDevice", "Cocos2dxJavascript");

    @Test
    public void start() throws Exception {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        HttpServer timeServer = TimeServer.start(new URL(game.get().getString(R.string.time_server_url)).getPort());

        ThirdPlatform.auth("anonymous");
        ThirdPlatform.eventWithParam("guideFinish", "{\"guideID\":\"3\"}");
        ThirdPlatform.showRewardedVideoAd("p1");
        ThirdPlatform.listenTransactionCompleted();
        ThirdPlatform.buyProduct("com.riceball.gpdungeonbrave.dia100.0.99");
        shadowOf(Looper.getMainLooper()).idle();
        ThirdPlatform.fetchNetworkTime();
        Thread.sleep(1000);
        game.pause();
        ThirdPlatform.save("slot", "{}");
        game.resume();
        shadowOf(Looper.getMainLooper()).idle();
        timeServer.stop(0);

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (TAGS.contains(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
