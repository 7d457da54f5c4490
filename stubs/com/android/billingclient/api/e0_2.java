// Stand-in for Google Play Billing (not served by Maven Central): billing log event of a failed call.
package com.android.billingclient.api;

public final class e0_2 {
    public static Object a(int reason, int operation, i_2 result) {
        return result;
    }
}
