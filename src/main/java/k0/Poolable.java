package k0;

/**
 * Single-method contract for objects that can be handed back with offer.
 */
public interface Poolable {
    void offer();
}
