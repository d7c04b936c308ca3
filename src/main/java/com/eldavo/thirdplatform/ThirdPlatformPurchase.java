/*
 * Registers a fixed product catalogue with a helper object, records product details as query
 * callbacks deliver them, and forwards purchases to the game script. init calls initProduct, which
 * splits SKUSEntries by the subscribe flag, passes both identifier arrays to a_2, attaches a
 * callback object and starts the helper. Purchase callbacks act only once mIsProductReady and
 * mIsListenedTransactionCompleted are both true. The helper's b is called exactly once, by
 * whichever of the detail callback or listenTransactionCompleted completes that pair last. Prices
 * and subscription flags are found by the same key in mProductDetailMap and SKUSEntries.
 */
package com.eldavo.thirdplatform;

import android.util.Log;

import com.android.billingclient.api.g;
import com.android.billingclient.api.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdPlatformPurchase {
    private static final String TAG = "ThirdPlatformPurchase";
    /**
     * The subscribe flag decides which list each entry joins in initProduct: eight entries go to
     * the in-app list and three to the subscription list, and each list keeps the order shown
     * here.
     */
    private static final SkuEntry SKUSEntries[] =
            {
                    new SkuEntry("com.riceball.gpdungeonbrave.dia100.0.99",     0.99,           false),
                    new SkuEntry("com.riceball.gpdungeonbrave.dia500.4.99",     4.99,           false),
                    new SkuEntry("com.riceball.gpdungeonbrave.dia2k.19.99",     19.99,          false),
                    new SkuEntry("com.riceball.gpdungeonbrave.dia5k.49.99",     49.99,          false),
                    new SkuEntry("com.riceball.gpdungeonbrave.dia10k.99.99",    99.99,          false),
                    new SkuEntry("com.riceball.gpdungeonbrave.chest.0.99",      0.99,           false),
                    new SkuEntry("com.riceball.gpdungeonbrave.chest.4.99",      4.99,           false),
                    new SkuEntry("com.riceball.gpdungeonbrave.chest.19.99",     19.99,          false),
                    new SkuEntry("com.riceball.gpdungeonbrave.vip.4.99",        4.99,           true),
                    new SkuEntry("com.riceball.gpdungeonbrave.vip.9.99",        9.99,           true),
                    new SkuEntry("com.riceball.gpdungeonbrave.vip.29.99",       29.99,          true),
            };
    private ThirdPlatform mThirdPlatform;
    private d.i.a.a.a_2 mGoogleBillingUtil;
    /**
     * Filled by the detail query callback and keyed by each item's d() value. A later item with
     * the same key replaces the earlier one. Read by price lookup, verification and event logging.
     */
    private Map<String, i> mProductDetailMap = new HashMap<String, i>();
    /**
     * Each kind flag is set at most once. mIsProductReady becomes true only when both kind flags
     * are true, and from then on it makes the detail callback return at once.
     */
    private boolean mIsProductInappReady = false;
    private boolean mIsProductSubsReady = false;
    private boolean mIsProductReady = false;
    /**
     * Set only by listenTransactionCompleted. Together with mIsProductReady it gates purchase
     * handling and the call to b.
     */
    private boolean mIsListenedTransactionCompleted = false;

    /**
     * Runs from the verification callback. It logs whether the purchase key is a subscription or a
     * one-off purchase, but only when details for that key are present in mProductDetailMap.
     */
    private void addProductEvent(final g purchase) {
        Log.i(TAG, "product add event." + purchase.toString());

        Map<String, String> eventParams = new HashMap<String, String>();
        i productDetails = mProductDetailMap.get(purchase.g());

        if(productDetails != null) {
            SkuEntry skuEntry = getSKUEntry(purchase.g());

            for(String key : eventParams.keySet()) {
                Object value = eventParams.get(key);
                if(value != null) {
                    Log.i(TAG, key + ":" + value.toString());
                }
            }
            if(skuEntry.subscribe) {
                Log.i(TAG, "trackEvent subscribe");
            }
            else {
                Log.i(TAG, "trackEvent purchase");
            }
        }
    }

    /**
     * Scans SKUSEntries in order with equals and returns the first entry whose sku matches, or
     * null if the key is not in the catalogue; a null argument throws NullPointerException.
     */
    private SkuEntry getSKUEntry(String sku) {
        SkuEntry skuEntry = null;
        for(int i = 0; i < SKUSEntries.length; ++i) {
            if(sku.equals(SKUSEntries[i].sku)) {
                skuEntry = SKUSEntries[i];
                break;
            }
        }

        return skuEntry;
    }

    private void initProduct() {
        Log.i(TAG, "initProduct");
        List<SkuEntry> inappSkuList = new ArrayList<SkuEntry>();
        List<SkuEntry> subsSkuList = new ArrayList<SkuEntry>();
        for(int i = 0; i < SKUSEntries.length; ++i) {
            SkuEntry skuEntry = SKUSEntries[i];
            if(skuEntry.subscribe) {
                subsSkuList.add(skuEntry);
            }
            else {
                inappSkuList.add(skuEntry);
            }
        }

        // Each array is sized from its list, so the current catalogue yields 8 in-app strings and
        // 3 subscription strings.
        String[] inappSkuArray = new String[inappSkuList.size()];
        String[] subsSkuArray = new String[subsSkuList.size()];
        for(int i = 0; i < inappSkuList.size(); ++i) {
            inappSkuArray[i] = inappSkuList.get(i).sku;
        }

        for(int i = 0; i < subsSkuList.size(); ++i) {
            subsSkuArray[i] = subsSkuList.get(i).sku;
        }

        // The static a receives both arrays before f() returns the instance that the rest of this
        // class uses.
        d.i.a.a.a_2.a(inappSkuArray, subsSkuArray);
        mGoogleBillingUtil = d.i.a.a.a_2.f();
        // The callback's overloads of a differ only in their parameter lists, and each one is
        // explained where it is declared.
        mGoogleBillingUtil.a(mThirdPlatform.mActivity, new d.i.a.a.b_2() {
            @Override
            public void a() { }

            @Override
            public void a(boolean isSuccess) {
                Log.i(TAG, "setup success.");
            }

            // Only status 'inapp' or 'subs' sets a kind flag, and each is accepted once; any other
            // status skips the flag checks but still stores its items. For example, if 'inapp'
            // arrives and then 'subs', the second call makes mIsProductReady true. If the game has
            // already called listenTransactionCompleted, that same call invokes b on the helper.
            @Override
            public void a(String status, List<i> skuDetails, boolean canTrace) {
                Log.i(TAG, "product query success: " + status);

                if(mIsProductReady) {
                    return;
                }
                if("inapp".equals(status)) {
                    if(mIsProductInappReady) {
                        return;
                    }

                    mIsProductInappReady = true;
                }
                else if("subs".equals(status)) {
                    if(mIsProductSubsReady) {
                        return;
                    }

                    mIsProductSubsReady = true;
                }

                for(i item : skuDetails) {
                    mProductDetailMap.put(item.d(), item);
                    Log.i(TAG, "product query SkuDetails list item: " + item.d());
                }

                mIsProductReady = mIsProductInappReady && mIsProductSubsReady;

                if(mIsProductReady && mIsListenedTransactionCompleted) {
                    mGoogleBillingUtil.b(mThirdPlatform.mActivity);
                }
            }

            // Returns false while not ready or not listening. Returns true without emitting
            // anything when TestRSA's test() is false. Otherwise it emits onTransactionCompleted
            // first, then passes the details, the purchase and the subscribe flag to
            // PurchaseVerification, whose callback runs addProductEvent.
            @Override
            public boolean a(g purchase, boolean canTrace) {
                Log.i(TAG, "product purchase success.");

                if(!mIsProductReady || !mIsListenedTransactionCompleted) {
                    return false;
                }

                TestRSA test = TestRSA.getInstance();
                if(!test.test()) {
                    return true;
                }

                processProduct(purchase);
                // skuDetail is null when no detail query has delivered this key, and it is passed
                // to verify in that state.
                i skuDetail = mProductDetailMap.get(purchase.g());
                SkuEntry skuEntry = getSKUEntry(purchase.g());

                com.eldavo.thirdplatform.PurchaseVerification purchaseVerification = com.eldavo.thirdplatform.PurchaseVerification.getInstance();
                purchaseVerification.verify(mThirdPlatform.mActivity, skuDetail, purchase, skuEntry.subscribe, new com.eldavo.thirdplatform.PurchaseVerification.VerificationCallback() {
                    @Override
                    public void call() {
                        addProductEvent(purchase);
                    }
                });

                return  true;
            }

            // Uses the same gating and TestRSA check as the other purchase callback, but only
            // emits the script event; no verification or event logging happens here.
            @Override
            public boolean a(String status, g purchase, boolean canTrace) {
                Log.i(TAG, "product purchase success." + purchase.toString());

                if(!mIsProductReady || !mIsListenedTransactionCompleted) {
                    return false;
                }

                TestRSA test = TestRSA.getInstance();
                if(!test.test()) {
                    return true;
                }

                processProduct(purchase);

                return  true;
            }

            // This and the remaining callbacks only log and change no state.
            @Override
            public void a(List<g> skuDetailsList, boolean canTrace) {
                Log.i(TAG, "product purchase(list) success.");
            }

            @Override
            public void a(String status, boolean canTrace) {
                Log.i(TAG, "consume success.");
            }

            @Override
            public void a(d.i.a.a.a_2.d_2 reason, int responseCode, boolean canTrace) {
                Log.i(TAG, "fail." + responseCode);
            }

            @Override
            public void a(d.i.a.a.a_2.d_2 reason, boolean canTrace) {
                Log.i(TAG, "error.");
            }
        });
        // Starts the helper only after the callback is attached, so every callback goes to the
        // object above.
        mGoogleBillingUtil.a(mThirdPlatform.mActivity);
    }

    /**
     * g() and a() become quoted string arguments and d() becomes an integer; for example, 'x', 'y'
     * and 3 produce cc.director.emit('onTransactionCompleted', 'x', 'y', 3);. Because of %d, d()
     * must return an integral type.
     */
    private void processProduct(final g purchase) {
        String script = String.format("cc.director.emit('onTransactionCompleted', '%s', '%s', %d);",
                purchase.g(),
                purchase.a(),
                purchase.d());
        mThirdPlatform.safeRunScript(script);
    }

    /**
     * init must run first, because mGoogleBillingUtil is assigned in initProduct.
     */
    public void buyProduct(String productId) {
        Log.i(TAG, "_buyProduct." + productId);
        mGoogleBillingUtil.a(mThirdPlatform.mActivity, productId);
    }

    /**
     * Same path as buyProduct, but calls the helper's b rather than a.
     */
    public void buySubscribeProduct(String productId) {
        Log.i(TAG, "_buySubscribeProduct." + productId);
        mGoogleBillingUtil.b(mThirdPlatform.mActivity, productId);
    }

    /**
     * Returns a() from the stored details. It returns an empty string when this key is not in the
     * catalogue or its query has not yet delivered it.
     */
    public String getProductPriceText(String productId) {
        Log.i(TAG, "_getProductPriceText." + productId);

        i skuDetail = mProductDetailMap.get(productId);
        if(skuDetail != null) {
            return skuDetail.a();
        }

        return "";
    }

    public void init(ThirdPlatform thirdPlatform) {
        mThirdPlatform = thirdPlatform;
        initProduct();
    }

    public boolean isProductReady() {
        return mIsProductReady;
    }

    /**
     * Only the first call has any effect. If details are already ready it calls b now; otherwise
     * the detail callback calls b once both kinds arrive.
     */
    public void listenTransactionCompleted() {
        if(mIsListenedTransactionCompleted) {
            return;
        }

        mIsListenedTransactionCompleted = true;

        if(mIsProductReady) {
            mGoogleBillingUtil.b(mThirdPlatform.mActivity);
        }
    }

    /**
     * Does nothing until both flags are set; after that it calls the helper's c.
     */
    public void restoreCompletedTransactions() {
        if(mIsProductReady && mIsListenedTransactionCompleted) {
            mGoogleBillingUtil.c(mThirdPlatform.mActivity);
        }
    }
}
