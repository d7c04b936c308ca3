/*
 * Part of the stand-in for the store's billing (a billing service, not rebuilt), under the app's
 * shrunk names.
 */
package d.i.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.g;
import com.android.billingclient.api.i;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing helper. The store's products and price texts are in products.properties beside
 * this file. It answers unpaid: a buy fails with USER_CANCELED, unless paid is set (only tests
 * set it); then a buy makes a purchase, which stays owned until a listener consumes it.
 */
public class a_2 {
    private static final String TAG = "BillingStandIn";
    public static final int USER_CANCELED = 1;

    /** The tags that failure and error callbacks carry. */
    public enum d_2 { SETUP, QUERY, PURCHASE, HISTORY }

    public static boolean paid = false;

    private static String[] sInAppIds = new String[0];
    private static String[] sSubsIds = new String[0];
    private static a_2 sInstance;

    private final Properties mCatalogue = new Properties();
    private final List<b_2> mListeners = new ArrayList<b_2>();
    /** Owned purchases, not yet consumed, with their product type. */
    private final Map<g, String> mOwned = new LinkedHashMap<g, String>();
    private final List<g> mHistory = new ArrayList<g>();

    private a_2() {
        try (InputStream in = a_2.class.getResourceAsStream("products.properties")) {
            mCatalogue.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the products to query; the next f() gives a helper for them. */
    public static void a(String[] inAppIds, String[] subsIds) {
        sInAppIds = inAppIds;
        sSubsIds = subsIds;
        sInstance = null;
    }

    public static a_2 f() {
        if (sInstance == null) {
            sInstance = new a_2();
        }
        return sInstance;
    }

    public void a(Activity activity, b_2 listener) {
        mListeners.add(listener);
    }

    /**
     * Connects to the store, then queries the in-app and the subscription products; like the
     * store's, the answers come later, on the main thread.
     */
    public void a(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (b_2 listener : mListeners) {
                listener.a(true);
            }
            query("inapp", sInAppIds);
            query("subs", sSubsIds);
        });
    }

    private void query(String type, String[] ids) {
        List<i> details = new ArrayList<i>();
        for (String id : ids) {
            String price = mCatalogue.getProperty(id);
            if (price != null) {
                details.add(new i(id, price));
            }
        }
        for (b_2 listener : mListeners) {
            listener.a(type, details, true);
        }
    }

    public void a(Activity activity, String productId) {
        buy(productId, "inapp");
    }

    public void b(Activity activity, String productId) {
        buy(productId, "subs");
    }

    private void buy(String productId, String type) {
        Log.i(TAG, "buy " + type + " " + productId + (paid ? " (paid)" : " (unpaid)"));
        if (!paid || mCatalogue.getProperty(productId) == null) {
            for (b_2 listener : mListeners) {
                listener.a(d_2.PURCHASE, USER_CANCELED, true);
            }
            return;
        }
        long time = System.currentTimeMillis();
        String orderId = "GPA.0000-" + (mHistory.size() + 1);
        String json;
        try {
            json = new JSONObject().put("orderId", orderId).put("productId", productId)
                    .put("purchaseTime", time).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        g purchase = new g(productId, orderId, time, json);
        mHistory.add(purchase);
        mOwned.put(purchase, type);
        for (b_2 listener : mListeners) {
            if (listener.a(purchase, true)) {
                consume(purchase);
            }
        }
    }

    /** Rechecks the owned purchases; each one a listener accepts is consumed. */
    public void b(Activity activity) {
        for (Map.Entry<g, String> owned : new ArrayList<Map.Entry<g, String>>(mOwned.entrySet())) {
            for (b_2 listener : mListeners) {
                if (listener.a(owned.getValue(), owned.getKey(), true)) {
                    consume(owned.getKey());
                }
            }
        }
    }

    /** The purchase history. */
    public void c(Activity activity) {
        for (b_2 listener : mListeners) {
            listener.a(new ArrayList<g>(mHistory), true);
        }
    }

    private void consume(g purchase) {
        if (mOwned.remove(purchase) != null) {
            for (b_2 listener : mListeners) {
                listener.a(purchase.g(), true);
            }
        }
    }
}
