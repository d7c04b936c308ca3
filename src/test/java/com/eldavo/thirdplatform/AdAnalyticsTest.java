/*
 * Robolectric tests of the bridge's ad and analytics calls, each on a freshly started game from
 * GameTest. They check the scripts sent to the game, the lines the analytics libraries log, and
 * whether a rewarded video stays ready. Failure cases are selected through the i0.noFill switch,
 * which GameTest resets before each test.
 */
package com.eldavo.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.i0;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdAnalyticsTest extends GameTest {
    /**
     * AppsFlyer logs under this tag. Its tracking lines come from another thread, so tests wait
     * for them with awaitLog.
     */
    private static final String APPSFLYER_TAG = "AppsFlyer_5.4.3";

    @Test
    public void rewardedVideoIsShownAndRewarded() throws Exception {
        // With debug logging on, AppsFlyer logs the sendTrackingWithEvent lines that the test
        // waits for.
        AppsFlyerLib.getInstance().setDebugLog(true);
        ThirdPlatform.showRewardedVideoAd("p1");
        // Entry 0 is the onAndroidShow sent at start-up, so the enter and leave scripts of the ad
        // are entries 1 and 2.
        assertEquals(Arrays.asList("cc.director.emit('onShowRewardedVideoAdEnter');",
                "cc.director.emit('onShowRewardedVideoAdLeave', true);"), scripts().subList(1, 3));
        List<String> events = logs(GameAnalytics.TAG);
        assertTrue(events.contains("ad RewardReceived RewardedVideo ALL p1"));
        // The Show event, with its duration, is the latest GameAnalytics line, logged after
        // RewardReceived.
        assertTrue(events.get(events.size() - 1).startsWith("ad Show RewardedVideo ALL p1 duration "));
        assertTrue(awaitLog(APPSFLYER_TAG, "******* sendTrackingWithEvent: af_ad_view"));
        assertTrue(ThirdPlatform.isRewardedVideoAdReady());
    }

    @Test
    public void noVideoGivesError4() {
        // With noFill set, the first show leaves no video ready. The call to scripts() idles the
        // main looper so that queued work runs before readiness is checked.
        i0.noFill = true;
        ThirdPlatform.showRewardedVideoAd("p1");
        scripts();
        assertFalse(ThirdPlatform.isRewardedVideoAdReady());

        ThirdPlatform.showRewardedVideoAd("p2");
        assertEquals("cc.director.emit('onShowRewardedVideoAdError', 4);", lastScript());
        assertTrue(logs(GameAnalytics.TAG).contains("ad FailedShow RewardedVideo admob p2"));

        // Counting before the SDK-side failure proves that it adds exactly one script, the same
        // error 4.
        int sent = scripts().size();
        i0.a("p3"); // the SDK fails a show it was asked for
        assertEquals(sent + 1, scripts().size());
        assertEquals("cc.director.emit('onShowRewardedVideoAdError', 4);", lastScript());
    }

    @Test
    public void splashAdFailsAsGiven() {
        // canShowSplashAd reports true, yet the show itself emits error 4.
        assertTrue(ThirdPlatform.canShowSplashAd());
        ThirdPlatform.showSplashAd();
        assertEquals("cc.director.emit('onShowSplashAdError', 4);", lastScript());
    }

    @Test
    public void bannerAdDoesNothing() {
        ThirdPlatform.showBannerAd("banner");
        ThirdPlatform.hideBannerAd("banner");
        // Only the start-up onAndroidShow is present, so neither banner call sends anything to the
        // script.
        assertEquals(1, scripts().size());
    }

    @Test
    public void eventsReachTalkingDataAndGameAnalytics() throws Exception {
        AppsFlyerLib.getInstance().setDebugLog(true);
        ThirdPlatform.event("levelStart");
        ThirdPlatform.eventValue("coins", "amount", 5);
        ThirdPlatform.eventValueWithParam("shop", "{\"item\":\"sword\"}", 1);
        ThirdPlatform.eventWithParam("guideFinish", "{\"guideID\":\"3\"}");
        // The first three TalkingData lines are logged before these calls, so the four events are
        // entries 3 to 6. JSON parameters appear as map text, and eventValue logs only the event
        // name.
        assertEquals(Arrays.asList("event levelStart", "event coins", "event shop {item=sword}", "event guideFinish {guideID=3}"),
                logs(TalkingDataGA.TAG).subList(3, 7));
        List<String> designEvents = logs(GameAnalytics.TAG);
        // GameAnalytics gets one design event per call, carrying the name only, as its last four
        // lines.
        assertEquals(Arrays.asList("design levelStart", "design coins", "design shop", "design guideFinish"),
                designEvents.subList(designEvents.size() - 4, designEvents.size()));
        // A guideFinish whose guideID is 3 reaches AppsFlyer as af_guide_finish3, logged from
        // another thread.
        assertTrue(awaitLog(APPSFLYER_TAG, "******* sendTrackingWithEvent: af_guide_finish3"));
    }

    @Test
    public void badJsonDropsTheEvent() {
        ThirdPlatform.eventWithParam("guideFinish", "{guideID:");
        ThirdPlatform.eventValueWithParam("shop", "not json", 1);
        // Malformed JSON in either call means no design event is logged for that call.
        assertFalse(logs(GameAnalytics.TAG).contains("design guideFinish"));
        assertFalse(logs(GameAnalytics.TAG).contains("design shop"));
    }
}
