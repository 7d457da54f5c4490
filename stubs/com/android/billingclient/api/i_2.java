// Stand-in for Google Play Billing (not served by Maven Central): BillingResult (a = response code).
package com.android.billingclient.api;

public final class i_2 {
    public int a;
}
