/*
 * Immutable x/y pair that gives the position of one item in a shape layout.
 */
package freestyle.widgets;

public final class ShapePoint {
    public final float x;
    public final float y;

    public ShapePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
