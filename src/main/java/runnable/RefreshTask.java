/*
 * A final subclass of refresh.RefreshTask that adds no behavior of its own.
 */
package runnable;

public final class RefreshTask extends refresh.RefreshTask {
    public RefreshTask(Object target, int kind) {
        super(target, kind);
    }
}
