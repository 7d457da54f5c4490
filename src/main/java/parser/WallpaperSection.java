/*
 * Scans a decimal number in s from start up to end, stores the index where the scan stopped in
 * pos, and returns the parsed float.
 */
package parser;

public class WallpaperSection {
    public int pos;

    public float parseNumber(int start, int end, String s) {
        int i = start;
        if (i < end && (s.charAt(i) == '+' || s.charAt(i) == '-')) i++;
        int digits = 0;
        while (i < end && Character.isDigit(s.charAt(i))) { i++; digits++; }
        if (i < end && s.charAt(i) == '.') {
            i++;
            while (i < end && Character.isDigit(s.charAt(i))) { i++; digits++; }
        }
        // A lone sign or dot has no digits, so the method returns NaN and leaves pos unchanged.
        if (digits == 0) return Float.NaN;
        // An exponent is taken only when a digit follows it: in "-1.5e3px" pos ends at 6 and the
        // value is -1500, while in "2em" only the 2 is read.
        if (i < end && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < end && (s.charAt(j) == '+' || s.charAt(j) == '-')) j++;
            if (j < end && Character.isDigit(s.charAt(j))) {
                while (j < end && Character.isDigit(s.charAt(j))) j++;
                i = j;
            }
        }
        pos = i;
        return Float.parseFloat(s.substring(start, i));
    }
}
