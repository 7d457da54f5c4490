package observer;

public final class ShapeConfigObserver {
    public final Object target;
    public final int kind;

    public ShapeConfigObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
