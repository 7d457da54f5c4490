/*
 * Comparator that orders hue values in degrees by how close they are to a fixed hue around the
 * colour wheel.
 */
package iconshape;

import java.util.Comparator;

public final class ShapeItem implements Comparator<Integer> {
    private final int hue;

    public ShapeItem(int hue, int kind) {
        this.hue = hue;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(distance(a), distance(b));
    }

    private int distance(int key) {
        int d = Math.abs(key - hue);
        // Wraps around 360, so with hue 350 a key of 10 has distance 20, which puts it ahead of a
        // key of 300 at distance 50.
        return Math.min(d, 360 - d);
    }
}
