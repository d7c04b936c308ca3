/*
 * Part of the stand-in for the store's billing (a billing service, not rebuilt), under the app's
 * shrunk names.
 */
package com.android.billingclient.api;

/** A product's details. */
public class i {
    private final String mProductId;
    private final String mPrice;

    public i(String productId, String price) {
        mProductId = productId;
        mPrice = price;
    }

    public String a() {
        return mPrice;
    }

    public String d() {
        return mProductId;
    }
}
