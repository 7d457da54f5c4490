// Stand-in for Google Play Billing (not served by Maven Central): BillingClientImpl (k = log a billing event, records nothing; launchBillingFlow answers BILLING_UNAVAILABLE, so nothing is bought).
package com.android.billingclient.api;

public class a_2 {
    public void k(Object event) {
    }

    public i_2 launchBillingFlow(String productId) {
        i_2 result = new i_2();
        result.a = 3;
        return result;
    }
}
