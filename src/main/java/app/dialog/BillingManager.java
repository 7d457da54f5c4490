/*
 * Holds a listener and a connected flag; startConnection sets the flag and runs the callback at
 * once, on the calling thread. purchase sends the product id to the client and passes the outcome
 * to handlePurchases, which records prime status only when the result check passes and the
 * purchase list is non-empty.
 */
package app.dialog;

public class BillingManager {
    public final Listener listener;
    public boolean connected;

    public BillingManager(Listener listener) {
        this.listener = listener;
    }

    public void startConnection(Runnable onConnected) {
        // connected is set before the callback, so code in onConnected already sees it as true.
        connected = true;
        onConnected.run();
    }

    public interface Listener {
        void onBillingClientSetupFinished();
    }

    public void purchase(String productId) {
        handlePurchases(this, client.launchBillingFlow(productId), null);
    }

    /** A purchase update: an OK answer (0) with purchases stores prime, as the theme store does. */
    public static void handlePurchases(BillingManager manager, com.android.billingclient.api.i_2 result, java.util.List<?> purchases) {
        if (result.a == 0 && purchases != null && !purchases.isEmpty()) {
            // Uses the application context, so the prime mark does not depend on which screen
            // handled the purchase.
            com.welrovan.theme.store.KKStoreTabHostActivity.markPrimeUser(com.model.s.launcher.LauncherApplication.getContext());
        }
    }

    private final com.android.billingclient.api.a_2 client = new com.android.billingclient.api.a_2();
}
