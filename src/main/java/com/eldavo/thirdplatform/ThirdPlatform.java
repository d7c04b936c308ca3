/*
 * Connects the Cocos2d-x activity to third-party SDKs through one shared instance. The static
 * methods look it up with getInstance and forward to nine feature objects, and the feature objects
 * send results back to the script engine with safeRunScript. init must run with the activity
 * before any call that reaches mActivity. It sets up GameAnalytics, the i0 SDK and TalkingData,
 * then initializes the feature objects. Scripts run on the GL thread, but while the activity is
 * paused they wait in a queue that onResume replays in arrival order.
 */
package com.eldavo.thirdplatform;

import android.content.Intent;
import android.os.Handler;

import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.imei.GAImei;
import com.ironsource.mediationsdk.i0;
import com.ironsource.mediationsdk.p1.d_2;
import com.ironsource.mediationsdk.y1.m;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.LinkedList;
import java.util.Queue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ThirdPlatform {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ThirdPlatform mThirdPlatform = null;

    public Cocos2dxActivity mActivity;
    /**
     * Holds the runnables that safeRun received while paused; onResume posts them to the GL thread
     * in insertion order and then empties it.
     */
    private Queue<Runnable> mCallbackQueue = new LinkedList<Runnable>();
    /**
     * Set by onPause and cleared by onResume; while it is set, safeRun queues its work.
     */
    private boolean mIsPaused = false;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs this
     * object, which is the first caller of getInstance; that thread must have a Looper or
     * construction throws.
     */
    private Handler mHandler = new Handler();

    public ThirdPlatformDevice mDevice = new ThirdPlatformDevice();
    public ThirdPlatformAnalytics mAnalytics = new ThirdPlatformAnalytics();
    public ThirdPlatformAd mAd = new ThirdPlatformAd();
    public ThirdPlatformAuth mAuth = new ThirdPlatformAuth();
    public ThirdPlatformCloudStorage mCloudStorage = new ThirdPlatformCloudStorage();
    public ThirdPlatformPurchase mPurchase = new ThirdPlatformPurchase();
    public ThirdPlatformNotify mNotify = new ThirdPlatformNotify();
    public ThirdPlatformLog mLog = new ThirdPlatformLog();
    public ThirdPlatformShare mShare = new ThirdPlatformShare();

    public static ThirdPlatform getInstance() {
        if (mThirdPlatform == null) {
            mThirdPlatform = new ThirdPlatform();
        }
        return mThirdPlatform;
    }

    /**
     * Turns on GameAnalytics info and verbose logging and gives i0.b an anonymous d_2 whose a
     * method forwards m.f() and the impression's a() value to addImpressionIronSourceEvent.
     * GameAnalytics.initialize is called last, after these settings.
     */
    private void _initGA() {
        GAImei.readImei();
        GameAnalytics.setEnabledInfoLog(true);
        GameAnalytics.setEnabledVerboseLog(true);
        i0.b(new d_2() {
            @Override
            public void a(com.ironsource.mediationsdk.p1.b_2 impressionData) {
                GameAnalytics.addImpressionIronSourceEvent(m.f(), impressionData.a());
            }
        });
        GameAnalytics.configureAutoDetectAppVersion(true);
        GameAnalytics.initialize(mActivity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");
    }

    private void _initIronSource() {
        i0.a(mActivity, "YOUR_IRONSOURCE_APP_KEY",
                i0.a_2.OFFERWALL, i0.a_2.INTERSTITIAL, i0.a_2.REWARDED_VIDEO, i0.a_2.BANNER);
        com.ironsource.mediationsdk.q1.a_2.b(mActivity);
    }

    /**
     * Uses the device ID that TalkingData reports for the activity as an anonymous profile;
     * TalkingDataGA.init has already run in ThirdPlatformApplication.onCreate, since the
     * Application is created before any activity.
     */
    private void _initTD() {
        TDGAProfile.setProfile(TalkingDataGA.getDeviceId(mActivity))
                .setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    /**
     * The static methods from here on keep no state of their own: each looks up the shared
     * instance and forwards, so those that reach mActivity need init to have run.
     */
    public static void auth(String authType) {
        getInstance().mAuth.auth(authType);
    }

    public static void buyProduct(String productID) {
        getInstance().mPurchase.buyProduct(productID);
    }

    public static void buySubscribeProduct(String productID) {
        getInstance().mPurchase.buySubscribeProduct(productID);
    }

    public static boolean canShare() {
        return getInstance().mShare.canShare();
    }
    public static boolean canShowSplashAd() {
        return getInstance().mAd.canShowSplashAd();
    }
    public static void event(String eventName) {
        getInstance().mAnalytics.event(eventName);
    }

    public static void eventValue(String eventName, String eventValue, int eventCount) {
        getInstance().mAnalytics.eventValue(eventName, eventValue, eventCount);
    }

    public static void eventValueWithParam(String eventName, String eventValue, int eventCount) {
        getInstance().mAnalytics.eventValueWithParam(eventName, eventValue, eventCount);
    }

    public static void eventWithParam(String eventName, String paramsJsonStr) {
        getInstance().mAnalytics.eventWithParam(eventName, paramsJsonStr);
    }

    public static void exitGame() {
        getInstance().mDevice.exitGame();
    }

    public static void fetchConfig() {
        getInstance().mDevice.fetchConfig();
    }

    public static void fetchNetworkTime() {
        getInstance().mDevice.fetchNetworkTime();
    }

    public static String getProductPriceText(String productID) {
        return getInstance().mPurchase.getProductPriceText(productID);
    }

    public static void hideBannerAd(String adPosID) {
        getInstance().mAd.hideBannerAd(adPosID);
    }

    public static boolean isNetworkConnected() {
        return getInstance().mDevice.isNetworkConnected();
    }

    public static boolean isProductReady() {
        return getInstance().mPurchase.isProductReady();
    }

    public static boolean isRewardedVideoAdReady() {
        return getInstance().mAd.isRewardedVideoAdReady();
    }

    public static void listenTransactionCompleted() {
        getInstance().mPurchase.listenTransactionCompleted();
    }

    public static void load(String key) {
        getInstance().mCloudStorage.load(key);
    }

    public static void openURL(String url) {
        getInstance().mDevice.openURL(url);
    }

    public static void preShowRewardedVideoAd(String adPosID) {
        getInstance().mAd.preShowRewardedVideoAd(adPosID);
    }

    public static void pushNotification(String title, String content, String ticker, String group, boolean autoCancel) {
        getInstance().mNotify.pushNotification(title, content, ticker, group, autoCancel);
    }

    public static void requestPermission() {
        getInstance().safeRunScript("cc.director.emit('onRequestPermissionFinish');");
    }

    public static void restoreCompletedTransactions() {
        getInstance().mPurchase.restoreCompletedTransactions();
    }

    public static void save(String key, String data) {
        getInstance().mCloudStorage.save(key, data);
    }

    public static void setClipBoard(String value) {
        getInstance().mDevice.setClipBoard(value);
    }

    public static void share(String shareSubject, String shareText, String sharePic) {
        getInstance().mShare.share(shareSubject, shareText, sharePic);
    }

    public static void showBannerAd(String adPosID) {
        getInstance().mAd.showBannerAd(adPosID);
    }

    public static void showRewardedVideoAd(String adPosID) {
        getInstance().mAd.showRewardedVideoAd(adPosID);
    }

    public static void showSplashAd()
    {
        getInstance().mAd.showSplashAd();
    }

    /**
     * Stores the activity first, since every later step reads mActivity. The SDK setup runs before
     * the feature objects' init because mAd.init passes listeners to i0, and those listeners call
     * GameAnalytics.
     */
    public void init(Cocos2dxActivity pActivity) {
        mActivity = pActivity;

        StoragePermission.verifyStoragePermissions(mActivity);

        _initGA();
        _initIronSource();
        _initTD();

        mDevice.init(this);
        mAnalytics.init(this);
        mAd.init(this);
        mAuth.init(this);
        mCloudStorage.init(this);
        mPurchase.init(this);
        mNotify.init(this);
        mLog.init(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAuth.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the flag before anything else so that scripts scheduled from here on are queued. The
     * hide event and notifications are posted straight to the GL thread, bypassing safeRun, so the
     * flag just set does not hold them back.
     */
    public void onPause() {
        mIsPaused = true;
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.director.emit('onAndroidHide');"));
                NotificationUtil.showNotifications(mActivity);
            }
        });
        i0.a(mActivity);
        mAd.onPause();
        mDevice.onPause();
        mAnalytics.onPause();
    }

    /**
     * Clears the flag first, so the show event is posted directly and ahead of the queued
     * runnables posted at the end of this method; the script sees onAndroidShow before anything
     * held during the pause.
     */
    public void onResume() {
        mIsPaused = false;
        safeRunScript("cc.director.emit('onAndroidShow');");
        NotificationUtil.clearAllNotifyMsg(mActivity);
        i0.b(mActivity);
        mAd.onResume();
        mDevice.onResume();
        mAnalytics.onResume();

        //call back later
        for (Runnable runnable: mCallbackQueue
             ) {
            // Posts in arrival order; the queue is emptied only after the loop, since removing
            // during a for-each over a LinkedList throws ConcurrentModificationException.
            mActivity.runOnGLThread(runnable);
        }
        mCallbackQueue.clear();
    }

    //-----------------------------------UITools-------------------------------
    public void runOnUIThread(Runnable runnable) {
        // Posts to the Handler's thread and returns at once; the feature objects use it for SDK
        // calls, while results go back through safeRun.
        mHandler.post(runnable);
    }

    //-----------------------------------Tools-------------------------------
    public void safeRun(Runnable runnable) {
        // Queued work is kept, not dropped: for example, an ad-closed callback arriving while
        // paused emits its script only after onResume.
        if (mIsPaused) {
            mCallbackQueue.add(runnable);
        } else {
            mActivity.runOnGLThread(runnable);
        }
    }
    /**
     * The string is passed unchanged to evalString on the GL thread; callers build it with
     * String.format, so any inserted value must already form a valid JavaScript literal.
     */
    public void safeRunScript(final String script) {
        safeRun(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
