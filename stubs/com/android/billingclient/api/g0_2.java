// Stand-in for Google Play Billing (not served by Maven Central): BillingResults (m = service timeout).
package com.android.billingclient.api;

public final class g0_2 {
    public static final i_2 m = new i_2();

    static {
        m.a = -3;
    }
}
