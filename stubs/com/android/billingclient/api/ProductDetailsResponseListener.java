// Stand-in for Google Play Billing (not served by Maven Central): ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    /**
     * The list is typed List<Object> in this stub, where Play Billing passes a
     * List<ProductDetails>.
     */
    void onProductDetailsResponse(i_2 result, List<Object> productDetails);
}
