/*
 * Robolectric tests of start-up, pause and resume through the AppActivity that GameTest builds.
 * Start-up is checked for library initialization logs, the storage permission request, the
 * notification channel, the wake lock and the first script. Pausing emits onAndroidHide, releases
 * the wake lock and holds back script callbacks; resuming emits onAndroidShow, then delivers the
 * held callbacks and takes the wake lock again.
 */
package com.eldavo.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.gameanalytics.sdk.GameAnalytics;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

public class LifecycleTest extends GameTest {
    @Test
    public void startSetsUpEveryPart() {
        // The manifest's Application subclass is in use; its start logs the MultiDex install that
        // the next assertion checks.
        assertTrue(activity.getApplication() instanceof ThirdPlatformApplication);
        assertTrue(logs("MultiDex").contains("Installing application"));
        assertTrue(logs("AppsFlyer_5.4.3").contains("Initializing AppsFlyer SDK: (v5.4.3.50)"));
        // The first TalkingData line is its init call, which includes the GooglePlay channel.
        assertTrue(logs(TalkingDataGA.TAG).get(0).startsWith("init YOUR_TALKINGDATA_APP_ID GooglePlay"));
        // A fresh Robolectric app has not granted storage, so start-up requests it, including
        // write access.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(logs(GameAnalytics.TAG).contains("initialize YOUR_GAMEANALYTICS_GAME_KEY build 1.0"));
        assertTrue(ThirdPlatform.isRewardedVideoAdReady());
        assertTrue(ThirdPlatform.isProductReady());
        NotificationManager notifications = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel created at start is named from the app_name string, which reads Game here.
        assertEquals("Game", shadowOf(notifications).getNotificationChannels().get(0).getName().toString());
        // Start-up takes a wake lock that stays held while the game runs.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The only script sent at start is onAndroidShow; other tests count their scripts from
        // this single entry.
        assertEquals(Arrays.asList("cc.director.emit('onAndroidShow');"), scripts());
    }

    @Test
    public void storagePermissionIsNotAskedWhenGranted() {
        // The grant is made on the application and the check runs against a plain Activity, so the
        // game's own start-up request does not affect what is recorded.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        StoragePermission.verifyStoragePermissions(other);
        assertNull(shadowOf(other).getLastRequestedPermission());
    }

    @Test
    public void callbacksMadeWhilePausedWaitForResume() {
        controller.pause();
        // The auth result is not sent while paused; the last script is still the onAndroidHide
        // from the pause.
        ThirdPlatform.auth("anonymous");
        assertEquals("cc.director.emit('onAndroidHide');", lastScript());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The pause is passed on to the ad SDK, which logs onPause.
        assertTrue(logs("AdSdkStandIn").contains("onPause"));

        controller.resume();
        List<String> scripts = scripts();
        // The entries are 0 show, 1 hide, 2 show, 3 auth, so on resume onAndroidShow goes out
        // before the held callback.
        assertEquals(Arrays.asList("cc.director.emit('onAndroidShow');",
                "cc.director.emit('onAuthResult', true, 'null', 'null');"), scripts.subList(2, 4));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void notificationsShowOnPauseAndClearOnResume() {
        ThirdPlatform.pushNotification("Energy", "Your energy is full", "ticker", "group", true);
        ThirdPlatform.pushNotification("Chest", "A chest is ready", "ticker", "group", true);
        NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pushing only holds the notifications; none is posted while the game runs.
        assertEquals(0, shadowOf(manager).size());

        controller.pause();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Pausing posts both in push order, so the second one pushed is the second one shown.
        assertEquals(2, shown.size());
        assertEquals("Chest", shown.get(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A chest is ready", shown.get(1).extras.getString(Notification.EXTRA_TEXT));

        controller.resume();
        // Resuming cancels every posted notification.
        assertEquals(0, shadowOf(manager).size());
    }
}
