/*
 * Fetches the current time by sending a HEAD request to the URL from the time_server_url string
 * resource and reading the Date header of the response. The work runs on a new background thread
 * that start() launches. init must run before start, because fetch reads mUrl and mListener, which
 * only init sets. On success the listener gets the header's time in milliseconds since the epoch,
 * on that background thread; a missing header or an I/O failure is logged, and then the listener
 * is not called.
 */
package com.eldavo.thirdplatform;

import android.content.Context;
import android.util.Log;

import com.baidu.sakurayatai.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the time server named by the time_server_url setting for the current time, off the UI
 * thread, and hands the time of its Date header to the listener; a failure is only logged.
 */
public class FetchNetworkTimeRequest {
    private static final String TAG = "FetchNetworkTimeRequest";
    /**
     * Used for both the connect timeout and the read timeout, so a server that does not answer
     * ends the attempt after about ten seconds in each phase.
     */
    private static final int TIMEOUT_MS = 10000;

    private String mUrl;
    private Listener mListener;

    public interface Listener {
        void onComplete(long time);
    }

    public void init(Context context, Listener listener) {
        mUrl = context.getString(R.string.time_server_url);
        mListener = listener;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }).start();
    }

    private void fetch() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection)new URL(mUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // HEAD asks for headers only, since the Date header is all that is read.
            connection.setRequestMethod("HEAD");
            // getResponseCode sends the request and reads the response. Its status is ignored, so
            // an error response that still carries a Date header also yields a time.
            connection.getResponseCode();
            long time = connection.getDate();
            // getDate returns 0 when the response has no Date header, so 0 means there is no time
            // to report.
            if (time == 0) {
                Log.w(TAG, "no Date header from " + mUrl);
                return;
            }
            mListener.onComplete(time);
        } catch (IOException e) {
            Log.w(TAG, "fetching the time from " + mUrl + " failed", e);
        } finally {
            if (connection != null) {
                // Runs on every outcome, including the early return and the caught exception, so
                // the connection is always released.
                connection.disconnect();
            }
        }
    }
}
