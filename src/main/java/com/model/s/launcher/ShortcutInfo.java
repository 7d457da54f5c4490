package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

/** A desktop icon that starts an intent. */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Bitmap mIcon;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo app) {
        title = app.title;
        intent = new Intent(app.intent);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        mIcon = app.iconBitmap;
    }

    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null) mIcon = iconCache.getIcon(intent);
        return mIcon;
    }

    public void setIcon(Bitmap icon) {
        mIcon = icon;
    }

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }

    public Intent.ShortcutIconResource iconResource;

    public ShortcutInfo(ComponentName component, IconCache iconCache) {
        intent = AppInfo.makeLaunchIntent(component);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        title = iconCache.getTitle(component);
        mIcon = iconCache.getIcon(intent);
    }

    public String getPackageName() {
        if (intent == null) return null;
        return intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
    }

    /** A copy of the given shortcut, not yet in the database. */
    public ShortcutInfo(android.content.Context context, ShortcutInfo info) {
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        rank = info.rank;
        title = info.title;
        user = info.user;
        intent = info.intent == null ? null : new Intent(info.intent);
        iconResource = info.iconResource;
        mIcon = info.mIcon;
    }
}
