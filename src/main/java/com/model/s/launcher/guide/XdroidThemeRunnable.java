/*
 * Sends every theme package unchanged, because a null builtInPkg makes each one count as built in.
 */
package com.model.s.launcher.guide;

class XdroidThemeRunnable extends LoveThemeRunnable {
    XdroidThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        super(activity, info, null);
    }
}
