/*
 * Part of the stand-in for the ad SDK (an ad service, not rebuilt), under the app's shrunk names.
 */
package com.ironsource.mediationsdk.u1;

import com.ironsource.mediationsdk.r1.c_2;
import com.ironsource.mediationsdk.t1.n;

/** The rewarded-video listener. */
public interface a0 {
    void a(boolean available);
    void b(n placement);
    void c(c_2 error);
    void e();
    void f();
    void g();
    void h();
    void a(n placement);
}
