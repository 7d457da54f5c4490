// Stand-in for Google Play Billing (not served by Maven Central): BillingClientImpl (k = log a billing event; records nothing).
package com.android.billingclient.api;

public class a_2 {
    public void k(Object event) {
    }
}
