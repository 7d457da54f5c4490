/*
 * A single process-wide mode integer, 0 until something assigns it.
 */
package config;

public class ConfigConstants {
    public static int mode;
}
