// Stand-in for Google Play Billing (not served by Maven Central): PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface q_2 {
    void e(i_2 result, List<?> purchases);
}
