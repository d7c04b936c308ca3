package com.eldavo.thirdplatform;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.g;
import com.android.billingclient.api.i;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature over its signed data with the app's Google Play licence key and
 * calls back only when it holds.
 */
public class PurchaseVerification {
    private static final String TAG = "PurchaseVerification";
    /** The app's base64 Google Play licence public key; a placeholder until the real key is set. */
    private static final String GOOGLE_PLAY_LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    private static PurchaseVerification mInstance = null;

    public interface VerificationCallback {
        void call();
    }

    public static PurchaseVerification getInstance() {
        if (mInstance == null) {
            mInstance = new PurchaseVerification();
        }
        return mInstance;
    }

    public void verify(Activity activity, i skuDetail, g purchase, boolean subscribe, VerificationCallback callback) {
        try {
            byte[] encodedKey = Base64.decode(GOOGLE_PLAY_LICENSE_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(purchase.b().getBytes(StandardCharsets.UTF_8));
            if (signature.verify(Base64.decode(purchase.c(), Base64.DEFAULT))) {
                callback.call();
                return;
            }
            Log.w(TAG, "verification failed: bad signature for " + purchase.g());
        } catch (Exception e) {
            Log.w(TAG, "verification failed for " + purchase.g() + " (subscribe " + subscribe + ")", e);
        }
    }
}
