/*
 * Part of the stand-in for the store's billing (a billing service, not rebuilt), under the app's
 * shrunk names.
 */
package com.android.billingclient.api;

/**
 * A purchase. The stand-in can't sign as the store does, so its signature is empty.
 */
public class g {
    private final String mProductId;
    private final String mOrderId;
    private final long mPurchaseTime;
    private final String mOriginalJson;

    public g(String productId, String orderId, long purchaseTime, String originalJson) {
        mProductId = productId;
        mOrderId = orderId;
        mPurchaseTime = purchaseTime;
        mOriginalJson = originalJson;
    }

    /** The order id. */
    public String a() {
        return mOrderId;
    }

    /** The signed data. */
    public String b() {
        return mOriginalJson;
    }

    /** The store's signature of the signed data. */
    public String c() {
        return "";
    }

    public long d() {
        return mPurchaseTime;
    }

    /** The product id. */
    public String g() {
        return mProductId;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + mOriginalJson;
    }
}
