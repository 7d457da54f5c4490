/*
 * An immutable value object holding one integer seed.
 */
package palette;

public class ColorScheme {
    public final int seed;

    public ColorScheme(int seed) {
        this.seed = seed;
    }
}
