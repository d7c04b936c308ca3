/*
 * Part of the stand-in for the store's billing (a billing service, not rebuilt), under the app's
 * shrunk names.
 */
package d.i.a.a;

import com.android.billingclient.api.g;
import com.android.billingclient.api.i;

import java.util.List;

/** Hears the billing helper. */
public interface b_2 {
    /** The store disconnected. */
    void a();
    void a(boolean setupSuccess);
    /** Details found for the products of one type, "inapp" or "subs". */
    void a(String type, List<i> details, boolean canTrace);
    /** A purchase made; true consumes it. */
    boolean a(g purchase, boolean canTrace);
    /** A purchase still owned, found by a recheck; true consumes it. */
    boolean a(String type, g purchase, boolean canTrace);
    void a(List<g> history, boolean canTrace);
    void a(String productId, boolean canTrace);
    void a(a_2.d_2 tag, int responseCode, boolean canTrace);
    void a(a_2.d_2 tag, boolean canTrace);
}
