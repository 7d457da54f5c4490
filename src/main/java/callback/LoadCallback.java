/*
 * Thin subclass that passes target and kind unchanged to app.callbacks.LoadCallback.
 */
package callback;

public final class LoadCallback extends app.callbacks.LoadCallback {
    public LoadCallback(Object target, int kind) {
        super(target, kind);
    }
}
