/*
 * Applies a theme with the ios package as the one built-in package; any other package is sent as a
 * theme file.
 */
package com.model.s.launcher.guide;

final class FingerprintYesClickListener extends LoveThemeRunnable {
    FingerprintYesClickListener(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        super(activity, info, "com.model.s10.launcher.ios");
    }
}
