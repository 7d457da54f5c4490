/*
 * Shares one zero-length char array so callers need not allocate their own.
 */
package util;

public final class CharArrays {
    public static final char[] chars = new char[0];
}
