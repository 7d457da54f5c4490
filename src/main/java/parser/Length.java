/*
 * An immutable pair of a float value and an integer unit code.
 */
package parser;

public class Length {
    public final float value;
    public final int unit;

    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
