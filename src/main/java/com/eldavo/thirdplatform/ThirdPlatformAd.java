/*
 * Drives rewarded video and splash ads for the script side. The public methods post work to the
 * Handler thread through ThirdPlatform.runOnUIThread. Results go back as cc.director.emit scripts
 * through safeRunScript, which holds them while the activity is paused. init passes two anonymous
 * listeners to i0.a: the a0 one keeps mIsReady, times each placement in GameAnalytics and records
 * whether a reward came, and the p one turns two of its callbacks into splash enter and leave
 * events. A rewarded show stores the placement and clears mIsReward, and the close callback later
 * reports that flag as the success value.
 */
package com.eldavo.thirdplatform;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.i0;
import com.ironsource.mediationsdk.r1.c_2;
import com.ironsource.mediationsdk.t1.n;
import com.ironsource.mediationsdk.u1.a0;
import com.ironsource.mediationsdk.u1.p;

import java.util.HashMap;
import java.util.Map;

public class ThirdPlatformAd {
    private static final String TAG = "ThirdPlatformAd";

    private ThirdPlatform mThirdPlatform;
    /**
     * Empty event-value map sent with the af_ad_view AppsFlyer event on each close.
     */
    private Map<String, Object> mAnalyticsEmptyParam = new HashMap<String, Object>();
    /**
     * Placement of the latest rewarded show; it is null until the first one, and each timer call
     * below skips while it is null. It keeps its value after the ad closes.
     */
    private String mCurrentRewardedVideoPosId;
    /**
     * Last availability value received by the a0 listener's a(boolean); isRewardedVideoAdReady
     * returns it.
     */
    private boolean mIsReady = false;
    /**
     * Cleared at each show and set by the reward callback; the close callback sends it as the
     * success flag, so a video closed before any reward reports false.
     */
    private boolean mIsReward = false;

    private void _hideBannerAd(String adPosID) {
    }

    private void _showBannerAd(String adPosID) {
    }

    /**
     * When i0.a() is false, logs a FailedShow GameAnalytics event with network admob, emits error
     * code 4 and calls loadRewardedVideoAd instead of showing.
     */
    private void _showRewardedVideoAd(String adPosID) {
        if (i0.a()) {
            realShowRewardedVideoAd(adPosID);
        } else {
            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, "admob", adPosID);
            onRewardedVideoAdError(4);
            loadRewardedVideoAd();
        }
    }
    /**
     * Always reports error code 4, so a splash request ends in onShowSplashAdError with 4.
     */
    private void _showSplashAd()
    {
        onSplashAdError(4);
    }

    //-----------------------------------Event-------------------------------
    private void onRewardedVideoAdEnter() {
        ThirdPlatform.getInstance().safeRunScript("cc.director.emit('onShowRewardedVideoAdEnter');");
    }

    private void onRewardedVideoAdError(int errorCode) {
        String script = String.format("cc.director.emit('onShowRewardedVideoAdError', %d);", errorCode);
        ThirdPlatform.getInstance().safeRunScript(script);
    }

    /**
     * The flag becomes a JavaScript boolean literal, e.g. true gives
     * cc.director.emit('onShowRewardedVideoAdLeave', true);.
     */
    private void onRewardedVideoAdLeave(boolean success) {
        String successStr = success ? "true" : "false";

        String script = String.format("cc.director.emit('onShowRewardedVideoAdLeave', %s);", successStr);
        ThirdPlatform.getInstance().safeRunScript(script);
        Log.i(TAG, "onRewardedVideoAdLeave end." + success);
    }

    private void onShowSplashAdEnter()
    {
        ThirdPlatform.getInstance().safeRunScript("cc.director.emit('onShowSplashAdEnter');");
    }
    private void onShowSplashAdLeave()
    {
        ThirdPlatform.getInstance().safeRunScript("cc.director.emit('onShowSplashAdLeave');");
    }
    private void onSplashAdError(int errorCode) {
        String script = String.format("cc.director.emit('onShowSplashAdError', %d);", errorCode);
        ThirdPlatform.getInstance().safeRunScript(script);
    }

    //-----------------------------------REWARDEDVIDEO-------------------------------
    private void realShowRewardedVideoAd(String adPosID) {
        // Set before i0.a(adPosID) so the listener callbacks that follow see this placement and a
        // fresh reward flag.
        mCurrentRewardedVideoPosId = adPosID;
        mIsReward = false;
        i0.a(adPosID);
    }

    private void loadRewardedVideoAd() {
    }

    //-----------------------------------Cocos2d-x API--------------------------------------

    public boolean canShowSplashAd() {
        return true;
    }
    public void hideBannerAd(final String adPosID) {
        mThirdPlatform.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                _hideBannerAd(adPosID);
            }
        });
    }

    /**
     * Must run before any public method: runOnUIThread and the close callback's mActivity lookup
     * both go through the stored reference.
     */
    public void init(ThirdPlatform pThirdPlatform) {
        mThirdPlatform = pThirdPlatform;

        i0.a(new a0() {

			@Override
			public void a(boolean available) {
				// 激励视频准备完毕
				Log.i(TAG, "onRewardedVideoAvailabilityChanged.");
				mIsReady = available;
			}

			@Override
			public void b(n placement) {
				Log.i(TAG, "onRewardedVideoAdClicked.");
			}

			@Override
			public void c(c_2 error) {
				Log.i(TAG, "onRewardedVideoAdShowFailed." + error.b());
				onRewardedVideoAdError(4);
			}

			@Override
			public void e() {
				Log.i(TAG, "onRewardedVideoAdEnded.");
			}

			// After the ad closes, stops the timer started in g and logs a Show event with its
			// elapsed time. It then sends af_ad_view to AppsFlyer and emits the leave event with
			// mIsReward.
			@Override
			public void f() {
				Log.i(TAG, "onRewardedVideoAdClosed.");
	
				if(mCurrentRewardedVideoPosId != null)
				{
					long time = GameAnalytics.stopTimer(mCurrentRewardedVideoPosId);
					GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, "ALL", mCurrentRewardedVideoPosId, time);
				}
				AppsFlyerLib.getInstance().trackEvent(mThirdPlatform.mActivity.getApplicationContext(),
						"af_ad_view", mAnalyticsEmptyParam);
				onRewardedVideoAdLeave(mIsReward);
                loadRewardedVideoAd();
			}

			@Override
			public void g() {
				// 激励视频显示
				Log.i(TAG, "onRewardedVideoAdOpened.");

				// The timer is keyed by placement; f stops it, and onPause and onResume pause and
				// resume it in between.
				if(mCurrentRewardedVideoPosId != null)
				{
					GameAnalytics.startTimer(mCurrentRewardedVideoPosId);
				}
				onRewardedVideoAdEnter();
			}

			@Override
			public void h() {
				Log.i(TAG, "onRewardedVideoAdStarted.");
			}

			@Override
			public void a(n placement) {
				// 激励视频可发放奖励
				Log.i(TAG, "onRewardedVideoAdRewarded.");
				// Only records the reward; the leave event that carries it is emitted later, in f.
				mIsReward = true;
			    GameAnalytics.addAdEvent(GAAdAction.RewardReceived, GAAdType.RewardedVideo, "ALL", mCurrentRewardedVideoPosId);
			}
		});

        // Only b() and c() of this listener act, emitting the splash leave and enter events.
        i0.a(new p() {

			@Override
			public void b() {
				onShowSplashAdLeave();
			}
			
			@Override
			public void b(c_2 error) {
				
			}
			
			@Override
			public void a(c_2 error) {
				
			}
			
			@Override
			public void a() {
				
			}

			@Override
			public void c() {
				onShowSplashAdEnter();	
			}

			@Override
			public void d() {
				
			}

			@Override
			public void onInterstitialAdClicked() {
				
			}
			
		});
        loadRewardedVideoAd();
    }

    public boolean isRewardedVideoAdReady() {
        return mIsReady;
    }

    /**
     * Called from ThirdPlatform.onPause; together with onResume it pauses and resumes the latest
     * placement's timer.
     */
    public void onPause() {
        if (mCurrentRewardedVideoPosId != null) {
            GameAnalytics.pauseTimer(mCurrentRewardedVideoPosId);
        }
    }
    public void onResume() {
        if (mCurrentRewardedVideoPosId != null) {
            GameAnalytics.resumeTimer(mCurrentRewardedVideoPosId);
        }
    }

    public void preShowRewardedVideoAd(final String adPosID) {
    }

    public void showBannerAd(final String adPosID) {
        mThirdPlatform.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                _showBannerAd(adPosID);
            }
        });
    }

    public void showRewardedVideoAd(final String adPosID) {
        Log.i(TAG,"showRewardedVideoAd." + adPosID);
        mThirdPlatform.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                _showRewardedVideoAd(adPosID);
            }
        });
    }
    public void showSplashAd() {
        mThirdPlatform.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                _showSplashAd();
            }
        });
    }
}
