package loader;

/**
 * Immutable pair of a target object and an int kind, stored for callers to read.
 */
public final class LoadCallback {
    public final Object target;
    public final int kind;

    public LoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
