/*
 * Robolectric tests of the in-app purchase path. They cover the product catalogue and its price
 * texts, buys that fail or complete depending on the paid switch in d.i.a.a.a_2, and when a
 * completed transaction reaches the script. A completion is delivered only after
 * listenTransactionCompleted and once products are ready. GameTest resets the switch to unpaid
 * before each test.
 */
package com.eldavo.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PurchaseTest extends GameTest {
    private static final String GEMS = "com.riceball.gpdungeonbrave.dia100.0.99";
    private static final String VIP = "com.riceball.gpdungeonbrave.vip.4.99";
    /**
     * Regex for the completion script. GEMS.replace turns each dot into an escaped dot so it
     * matches literally, the order id must be GPA.0000-1, and the final argument is any run of
     * digits.
     */
    private static final String COMPLETED = "cc\\.director\\.emit\\('onTransactionCompleted', '" + GEMS.replace(".", "\\.")
            + "', 'GPA\\.0000-1', \\d+\\);";

    private static List<String> purchaseLogs() {
        return logs("ThirdPlatformPurchase");
    }

    @Test
    public void catalogueGivesPriceTexts() {
        assertTrue(ThirdPlatform.isProductReady());
        assertEquals("$0.99", ThirdPlatform.getProductPriceText(GEMS));
        assertEquals("$4.99", ThirdPlatform.getProductPriceText(VIP));
        assertEquals("", ThirdPlatform.getProductPriceText("unknown.product"));
    }

    @Test
    public void unpaidBuysFail() {
        ThirdPlatform.listenTransactionCompleted();
        ThirdPlatform.buyProduct(GEMS);
        ThirdPlatform.buySubscribeProduct(VIP);
        List<String> logs = purchaseLogs();
        // The VIP buy's fail.1 is the last line and the gems buy's fail.1 is third from last, with
        // one line between them.
        assertEquals("fail.1", logs.get(logs.size() - 1));
        assertEquals("fail.1", logs.get(logs.size() - 3));
        // Failed buys send nothing to the script; only the start-up script is present.
        assertEquals(1, scripts().size());
    }

    @Test
    public void paidBuyCompletesAndVerificationRefuses() {
        d.i.a.a.a_2.paid = true;
        ThirdPlatform.listenTransactionCompleted();
        ThirdPlatform.buyProduct(GEMS);
        assertTrue(lastScript().matches(COMPLETED));
        // The script still gets the completion, although the first PurchaseVerification line
        // reports failure for this product.
        assertTrue(logs("PurchaseVerification").get(0).startsWith("verification failed for " + GEMS));
        // After the failed verification, no product add event is logged, yet the purchase is still
        // consumed.
        assertFalse(purchaseLogs().stream().anyMatch(line -> line.startsWith("product add event.")));
        assertTrue(purchaseLogs().contains("consume success."));
    }

    @Test
    public void purchaseWaitsUntilTheGameListens() {
        d.i.a.a.a_2.paid = true;
        ThirdPlatform.buyProduct(GEMS);
        // The buy was made before listening, so the completion is held back and the start-up
        // script is the only one.
        assertEquals(1, scripts().size());

        ThirdPlatform.listenTransactionCompleted();
        assertTrue(lastScript().matches(COMPLETED));
        // listenTransactionCompleted delivers exactly the one held completion.
        assertEquals(2, scripts().size());
    }

    @Test
    public void purchaseWaitsUntilProductsAreReady() throws Exception {
        // forgetBridge drops the bridge that GameTest started. The new activity is only created,
        // so when the buy is made the products are not ready yet, even though the purchase itself
        // succeeds.
        forgetBridge();
        AppActivity starting = Robolectric.buildActivity(AppActivity.class).create().get();
        d.i.a.a.a_2.paid = true;
        ThirdPlatform.listenTransactionCompleted();
        ThirdPlatform.buyProduct(GEMS);
        assertFalse(ThirdPlatform.isProductReady());
        assertTrue(purchaseLogs().contains("product purchase success."));

        // scripts() idles the main looper, which lets the products load and the held completion go
        // out.
        scripts();
        assertTrue(ThirdPlatform.isProductReady());
        assertTrue(lastScript().matches(COMPLETED));
    }

    @Test
    public void restoreReadsTheHistoryOnceListening() {
        // Before listening, restore does not read the purchase history.
        ThirdPlatform.restoreCompletedTransactions();
        assertFalse(purchaseLogs().contains("product purchase(list) success."));
        ThirdPlatform.listenTransactionCompleted();
        ThirdPlatform.restoreCompletedTransactions();
        assertTrue(purchaseLogs().contains("product purchase(list) success."));
    }

    @Test
    public void rsaSelfTestPasses() {
        // TestRSA signs and checks its own data with a key pair it generates itself.
        assertTrue(TestRSA.getInstance().test());
    }
}
