/*
 * Two shape states: ShapePagerAdapter sets NONE for an empty key and DEFAULT otherwise.
 */
package shape;

public enum ShapeKey {
    NONE,
    DEFAULT
}
