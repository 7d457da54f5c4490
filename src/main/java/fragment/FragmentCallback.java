/*
 * Callback interface with a single method that signals that a fragment has finished.
 */
package fragment;

public interface FragmentCallback {
    void onFinish();
}
