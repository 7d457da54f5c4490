/*
 * Describes a widget provider about to be placed: it keeps the provider info, sets item type 4 and
 * takes the title from the provider's label.
 */
package com.model.s.launcher.widget;

import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppWidgetProviderInfo;

public class PendingAddWidgetInfo extends ItemInfo {
    public final LauncherAppWidgetProviderInfo info;

    public PendingAddWidgetInfo(Launcher launcher, LauncherAppWidgetProviderInfo info) {
        this.info = info;
        itemType = 4;
        title = info.loadLabel(launcher.getPackageManager());
    }
}
