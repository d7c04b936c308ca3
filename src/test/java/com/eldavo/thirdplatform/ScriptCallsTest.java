/*
 * Robolectric tests of bridge calls that the game's script makes: login, cloud saving,
 * configuration, network state, links, clipboard, sharing, device details, the date picker and
 * network time. Each is checked by the script it emits or by the Android state it changes. The
 * network time tests serve the time from a local HTTP server on the port in the time_server_url
 * resource. They wait for log lines because the fetch runs on another thread.
 */
package com.eldavo.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.widget.DatePicker;

import com.baidu.sakurayatai.R;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import timeserver.TimeServer;

public class ScriptCallsTest extends GameTest {
    @Test
    public void authSucceedsOnlyAnonymously() {
        ThirdPlatform.auth("anonymous");
        // Only the anonymous method succeeds. The empty string fails, and the result then carries
        // a single false argument.
        assertEquals("cc.director.emit('onAuthResult', true, 'null', 'null');", lastScript());
        ThirdPlatform.auth("");
        assertEquals("cc.director.emit('onAuthResult', false);", lastScript());
    }

    @Test
    public void cloudSaveAndLoadFail() {
        ThirdPlatform.save("slot", "{}");
        ThirdPlatform.load("slot");
        // Both cloud calls report false, in call order, right after the start-up script.
        assertEquals(Arrays.asList("cc.director.emit('onSaveResult', false);", "cc.director.emit('onLoadResult', false);"),
                scripts().subList(1, 3));
    }

    @Test
    public void configExitAndPermissionEmitTheirScripts() {
        ThirdPlatform.fetchConfig();
        ThirdPlatform.exitGame();
        ThirdPlatform.requestPermission();
        // The config script carries an empty object, and exitGame ends the game through the script
        // with cc.game.end(). The three scripts are entries 1 to 3.
        assertEquals(Arrays.asList("cc.director.emit('onConfigChanged', {})", "cc.game.end();",
                "cc.director.emit('onRequestPermissionFinish');"), scripts().subList(1, 4));
    }

    @Test
    public void networkStateFollowsConnectivityManager() {
        assertTrue(ThirdPlatform.isNetworkConnected());
        // With no active network info, the bridge reports that there is no connection.
        shadowOf((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(ThirdPlatform.isNetworkConnected());
    }

    @Test
    public void openURLStartsAView() {
        ThirdPlatform.openURL("https://example.com/help");
        // openURL starts an ACTION_VIEW intent on the given address; Robolectric records the
        // intent without launching anything.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/help"), started.getData());
    }

    @Test
    public void setClipBoardPutsTheText() {
        ThirdPlatform.setClipBoard("code-123");
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text becomes the first item of the primary clip.
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareIsUnavailable() {
        assertFalse(ThirdPlatform.canShare());
        ThirdPlatform.share("subject", "text", "pic.png");
        // share sends nothing to the script while sharing is unavailable.
        assertEquals(1, scripts().size());
    }

    @Test
    public void deviceInfoComesFromBuild() {
        ThirdPlatformDevice device = ThirdPlatform.getInstance().mDevice;
        assertEquals(Build.BRAND, device.getDeviceBrand());
        assertEquals(Build.MODEL, device.getDeviceModel());
        assertEquals(Build.VERSION.RELEASE, device.getSystemVersion());
        // The GAID is the empty string here.
        assertEquals("", device.getGAID());
    }

    @Test
    public void datePickerSendsThePickedDate() {
        // The dialog is created on the UI thread, so scripts() idles the looper before the dialog
        // is looked up. Month 11 is the twelfth month, since months count from 0.
        ThirdPlatform.getInstance().mDevice.openDatePickerDialog(2026, 11, 18);
        scripts();
        DatePickerDialog dialog = (DatePickerDialog)ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        assertEquals(Arrays.asList(2026, 11, 18), Arrays.asList(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));

        dialog.updateDate(2027, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Setting 2027, 0, 5 and pressing the positive button emits those numbers unchanged, so
        // January reaches the script as 0.
        assertEquals("cc.director.emit('onDatePickerResult', 2027, 0, 5);", lastScript());
    }

    @Test
    public void networkTimeComesFromTheTimeServer() throws Exception {
        HttpServer server = TimeServer.start(new URL(activity.getString(R.string.time_server_url)).getPort());
        try {
            // The Date header has whole-second precision, so the lower bound is cut to whole
            // seconds; a clock at 1234 ms gives a bound of 1000 ms.
            long before = System.currentTimeMillis() / 1000 * 1000;
            ThirdPlatform.fetchNetworkTime();
            assertTrue(awaitLog("ThirdPlatformDevice", "fetchNetworkTime complete"));
            // Strips the script down to its single number, the time in milliseconds.
            long time = Long.parseLong(lastScript().replaceAll("cc.director.emit\\('onNetworkTimeChanged', (\\d+)\\)", "$1"));
            assertTrue(time >= before && time <= System.currentTimeMillis());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void networkTimeIsNotSentWhenTheServerIsDown() throws Exception {
        // No server listens on that port in this test, so the fetch fails and is logged, and no
        // script is sent beyond the start-up one.
        ThirdPlatform.fetchNetworkTime();
        String url = activity.getString(R.string.time_server_url);
        assertTrue(awaitLog("FetchNetworkTimeRequest", "fetching the time from " + url + " failed"));
        assertEquals(1, scripts().size());
    }
}
