/*
 * Single-method callback; onSuccess takes no arguments and returns nothing, so it carries no
 * result data.
 */
package store;

public interface StoreCallback {
    void onSuccess();
}
