/*
 * The three-argument constructor runs the no-argument one first, then replaces its shortcut item
 * type with the application type and records the component and label. It builds the launch intent
 * before the icon lookup, since the icon is fetched by that intent. makeShortcut wraps the info in
 * a ShortcutInfo.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/** An app of the drawer. */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public ComponentName componentName;
    public Bitmap iconBitmap;

    public AppInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public AppInfo(ComponentName component, CharSequence label, IconCache iconCache) {
        this();
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        componentName = component;
        title = label;
        intent = makeLaunchIntent(component);
        iconBitmap = iconCache.getIcon(intent);
    }

    public static Intent makeLaunchIntent(ComponentName component) {
        // NEW_TASK with RESET_TASK_IF_NEEDED brings an app's existing task forward rather than
        // stacking the app on the launcher's task.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }

    public int specialTag;
}
