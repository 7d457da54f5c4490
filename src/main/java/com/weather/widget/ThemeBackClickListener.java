/*
 * One click listener with three behaviours chosen by kind, and the target must be the type that
 * kind expects or the cast throws. Kind 2 applies the theme previewed in ThemePreviewActivity. It
 * records its names in SettingData, broadcasts the apply action to this app only, sets the theme's
 * wallpaper if the file exists, then posts a follow-up task on the clicked view. Kind 5 saves a
 * ThemeConfigFragment's config and goes back. Kind 1 finishes an Activity. Any other kind ignores
 * the click.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import app.tasks.ViewTaskRunnable;
import themedata.ThemeConfig;

public final class ThemeBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ThemeBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ThemePreviewActivity activity = (ThemePreviewActivity) target;
            ThemeConfig bean = activity.bean;
            activity.getBinding().applyProgress.setVisibility(View.VISIBLE);
            // The package name is derived from the bean's name, which is also used as file name
            // and app name.
            String pkg = "com.welrovan.theme." + bean.name;
            SettingData.setThemePackageName(activity, pkg);
            SettingData.setThemeFileName(activity, bean.name);
            SettingData.setThemeAppName(activity, bean.name);
            // setPackage keeps the broadcast inside this app's own receivers.
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME")
                    .putExtra("EXTRA_THEME_FILE_NAME", bean.name)
                    .putExtra("EXTRA_THEME_PKG", pkg)
                    .putExtra("EXTRA_THEME_NAME", bean.name)
                    .setPackage(activity.getPackageName()));
            // the theme's own wallpaper, as the Mine screen's file themes set it
            java.io.File wallpaper = new java.io.File(activity.fileRoot, "wallpaper.jpg");
            // Without a wallpaper file, the current wallpaper is left as it is.
            if (wallpaper.exists()) {
                // The image is cropped to the suggested wallpaper size before being set, and that
                // size is then saved.
                android.graphics.PointF size = WallpaperUtils.getWallpaperSuggest(activity.getResources(), activity.getWindowManager());
                WallpaperUtils.realSetWallpaper(activity, WallpaperUtils.cropWallpaperBitmap(
                        android.graphics.BitmapFactory.decodeFile(wallpaper.getPath()), size, null), size);
                WallpaperUtils.saveSuggestWallpaperDimension(activity);
            }
            // Posting runs the task after the current click handling finishes on the UI thread.
            view.post(new ViewTaskRunnable(activity, 15));
        } else if (kind == 5) {
            theme.ui.ThemeConfigFragment fragment = (theme.ui.ThemeConfigFragment) target;
            // Saving happens before going back, so the config is stored before the fragment
            // leaves.
            fragment.getConfig().save(fragment.requireContext());
            fragment.requireActivity().onBackPressed();
        } else if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
