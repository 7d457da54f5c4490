// Stand-in for Google Play Billing (not served by Maven Central): product of a details query (b = product type).
package com.android.billingclient.api;

public final class s_2 {
    public String b;
}
