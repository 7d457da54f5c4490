/*
 * Exposes the theme root directory path, taken from FileUtils.THEME_PATH when the class is
 * initialized.
 */
package storage;

import app.util.image.FileUtils;

public final class ThemeStorePaths {
    public static final String themeRoot = FileUtils.THEME_PATH;
}
