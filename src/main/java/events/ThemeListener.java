/*
 * Single-method callback with no arguments or result, called on theme change.
 */
package events;

public interface ThemeListener {
    void onThemeChanged();
}
