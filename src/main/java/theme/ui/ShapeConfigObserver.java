/*
 * Holds a reference to a ThemeConfigFragment and has no behavior of its own.
 */
package theme.ui;

public final class ShapeConfigObserver {
    public final ThemeConfigFragment fragment;

    public ShapeConfigObserver(ThemeConfigFragment fragment) {
        this.fragment = fragment;
    }
}
