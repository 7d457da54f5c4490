/*
 * Runnable that finishes a change chosen by kind: turning Wi-Fi on or off, setting a theme icon,
 * or marking a chosen theme as applied in one of three theme list views. For the list views, value
 * is the position of the chosen ThemeConfig. The task clears the applied flag of the previously
 * applied entry and records the new package, and it broadcasts an apply-theme intent only when the
 * package changes. The two wallpaper kinds run twice: the first run sets the wallpaper and reposts
 * the same task after 500 ms, and a flag on the view makes the second run skip straight to
 * applying the theme.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.util.AppUtil;

import app.switches.ThemeIconHolder;

import themedata.ThemeConfig;

import analytics.Analytics;

import toggle.WifiHolder;

import util.DisplayUtils;

public final class ThemeApplyTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The holder's location state is captured when the task is built, so the icon reflects the
     * state at the moment of the change even if the post runs later.
     */
    public ThemeApplyTask(ThemeIconHolder holder) {
        this.kind = 1;
        this.target = holder;
        this.value = holder.locationState();
    }

    public ThemeApplyTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 4 always applies the theme at position 1 of the view's list.
     */
    public ThemeApplyTask(MineThemeView target) {
        this.kind = 4;
        this.target = target;
        this.value = 1;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                WifiHolder holder = (WifiHolder) this.target;
                // A value of 1 turns Wi-Fi on, and any other value turns it off.
                holder.wifiManager.setWifiEnabled(this.value == 1);
                break;
            }
            case 1: {
                ThemeIconHolder holder = (ThemeIconHolder) this.target;
                // Value indexes iconResIds directly, so it must lie within that array's bounds.
                holder.icon.setImageResource(holder.iconResIds[this.value]);
                break;
            }
            case 2: {
                MineIconPackView packView = (MineIconPackView) this.target;
                ThemeConfig item = (ThemeConfig) packView.themeItems.get(this.value);
                try {
                    // With no current package recorded, the event is logged and every state update
                    // below is skipped, but any progress dialog is still dismissed and the adapter
                    // notified.
                    if (packView.currentPackage == null) {
                        Analytics.logEvent(packView.context, "ThemeStore", "applyTheme_mApplyThemePkg_is_null");
                    }
                    if (packView.currentPackage != null) {
                        if (!packView.currentPackage.equals(item.packageName)) {
                            // Kind 2 saves the new package only when it differs from the current
                            // one, before broadcasting the apply intent limited to this app's own
                            // package.
                            ThemeConstants.saveThemePackage(packView.getContext(), item.packageName);
                            Intent intent = new Intent(
                                packView.context.getPackageName() + ".ACTION_APPLY_THEME"
                            );
                            intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                            intent.putExtra("EXTRA_THEME_PKG", item.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", item.name);
                            intent.setPackage(packView.context.getPackageName());
                            packView.context.sendBroadcast(intent);
                        }

                        // The previous entry is cleared only when its package has a known
                        // position; the chosen entry then becomes the applied one.
                        if (packView.positionByPackage.get(packView.currentPackage) != null) {
                            int prevIndex = (Integer) packView.positionByPackage.get(packView.currentPackage);
                            ((ThemeConfig) packView.themeItems.get(prevIndex)).applied = false;
                        }

                        packView.currentPackage = item.packageName;
                        item.applied = true;
                    }
                } catch (Exception ignored) {
                    // A failure anywhere in the update is logged as an analytics event, and the
                    // code then falls through to the dialog and adapter cleanup.
                    Analytics.logEvent(packView.context, "ThemeStore", "applyTheme_run_ex");
                }
                if (packView.progressDialog != null) {
                    packView.progressDialog.dismiss();
                }
                if (packView.adapter != null) {
                    packView.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                MineThemeTabView themeTabView = (MineThemeTabView) this.target;
                ThemeConfig item = (ThemeConfig) themeTabView.themes.get(this.value);
                String pkg = item.packageName;

                try {
                    // resName stays empty for ordinary theme packages, so they skip the adapter
                    // drawable lookup. Each of the four adapter packages sets its own drawable
                    // name and swaps pkg for this app's package, so both lookups below search this
                    // app's resources.
                    String resName = "";
                    Context themeContext;
                    // the bundled wallpaper adapters take their wallpaper from this app's own resources
                    if (TextUtils.equals(pkg, "com.model.s10.launcher.wallpaper_adapter1")) {
                        resName = "theme_adapater_wallpaper_1";
                        themeContext = themeTabView.getContext();
                        pkg = themeContext.getPackageName();
                    } else if (TextUtils.equals(pkg, "com.model.s10.launcher.wallpaper_adapter2")) {
                        resName = "theme_adapater_wallpaper_2";
                        themeContext = themeTabView.getContext();
                        pkg = themeContext.getPackageName();
                    } else if (TextUtils.equals(pkg, "com.model.s10.launcher.wallpaper_adapter3")) {
                        resName = "theme_adapater_wallpaper_3";
                        themeContext = themeTabView.getContext();
                        pkg = themeContext.getPackageName();
                    } else if (TextUtils.equals(pkg, "com.model.s10.launcher.wallpaper_adapter4")) {
                        resName = "theme_adapater_wallpaper_4";
                        themeContext = themeTabView.getContext();
                        pkg = themeContext.getPackageName();
                    } else {
                        // Flag 2 is Context.CONTEXT_IGNORE_SECURITY. A missing package throws into
                        // the catch, which skips the wallpaper and goes on to apply the theme.
                        themeContext = themeTabView.context.createPackageContext(pkg, 2);
                    }
                    Resources resources = themeContext.getResources();
                    if (!TextUtils.isEmpty(resName)) {
                        int resId = resources.getIdentifier(resName, "drawable", pkg);
                        // Trace: on the first run, stopped is false, so the wallpaper is set,
                        // stopped becomes true and the task reposts itself. On the second run,
                        // stopped is true, so both wallpaper branches are skipped, stopped is
                        // reset to false and the theme is applied.
                        if (resId > 0 && !themeTabView.stopped) {
                            AppUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, resId);
                            // run again shortly to apply the theme once the wallpaper is set
                            themeTabView.stopped = true;
                            themeTabView.postDelayed(this, 500L);
                            return;
                        }
                    }
                    // When there is no adapter drawable, or on the second run, the theme's
                    // theme_wallpaper string names the drawable to use.
                    int wallpaperStringId = resources.getIdentifier("theme_wallpaper", "string", pkg);
                    if (wallpaperStringId > 0) {
                        String alt = resources.getString(wallpaperStringId);
                        int altId = resources.getIdentifier(alt, "drawable", pkg);
                        if (altId > 0 && !themeTabView.stopped) {
                            AppUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, altId);
                            themeTabView.stopped = true;
                            themeTabView.postDelayed(this, 500L);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopped is reset here so the next theme chosen on this view starts with a fresh
                // wallpaper step.
                themeTabView.stopped = false;

                // When no package has been applied yet, nothing is broadcast or saved, but the
                // progress dialog is still dismissed and the list refreshed.
                if (themeTabView.appliedPackage != null) {
                    try {
                        if (!themeTabView.appliedPackage.equals(item.packageName)) {
                            // Unlike kinds 2 and 4, this broadcast uses a fixed action and a fixed
                            // target package rather than ones built from the context's package
                            // name.
                            Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", item.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", item.name);
                            intent.setPackage("com.model.s10.launcher");
                            themeTabView.context.sendBroadcast(intent);
                        }
                        // The stored position is mirrored against the list: with 5 themes and a
                        // stored 1, entry 5 - 1 - 1 = 3 is the one cleared.
                        int prevIndex = themeTabView.indexByPackage.get(themeTabView.appliedPackage) == null ? 1 : themeTabView.themes.size() - 1 - (Integer) themeTabView.indexByPackage.get(themeTabView.appliedPackage);
                        ((ThemeConfig) themeTabView.themes.get(prevIndex)).applied = false;
                        themeTabView.appliedPackage = item.packageName;
                        // Unlike kind 2, the package and the theme name are saved even when the
                        // chosen theme was already the applied one.
                        ThemeConstants.saveThemePackage(themeTabView.context, themeTabView.appliedPackage);
                        ThemeConstants.saveThemeName(themeTabView.context, item.name);
                        item.applied = true;
                        themeTabView.themeAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                }
                themeTabView.dismissProgressAndRefresh();
                break;
            }
            default: {
                MineThemeView themeView = (MineThemeView) this.target;
                ThemeConfig item = (ThemeConfig) themeView.themes.get(this.value);
                String pkg = item.packageName;
                Context themeContext = themeView.context;
                try {
                    // Kind 4 always loads the theme package's own context with
                    // CONTEXT_IGNORE_SECURITY and has no adapter packages.
                    Context ctx = themeContext.createPackageContext(pkg, 2);
                    Resources resources = ctx.getResources();
                    int wallpaperStringId = resources.getIdentifier("theme_wallpaper", "string", pkg);
                    if (wallpaperStringId > 0) {
                        String resName = resources.getString(wallpaperStringId);
                        int resId = resources.getIdentifier(resName, "drawable", pkg);
                        // This is the same two-run pattern as kind 3, guarded by wallpaperApplied:
                        // the first run sets the wallpaper and reposts, and the second finds the
                        // flag set and moves on.
                        if (resId > 0 && !themeView.wallpaperApplied) {
                            DisplayUtils.setWallpaper(themeContext, resources, resId);
                            // run again shortly to apply the theme once the wallpaper is set
                            themeView.wallpaperApplied = true;
                            themeView.postDelayed(this, 500L);
                            return;
                        }
                    }
                    // The flag is reset both when no wallpaper was set and after a failure, so the
                    // next selection starts with a fresh wallpaper step.
                    themeView.wallpaperApplied = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    themeView.wallpaperApplied = false;
                }

                try {
                    if (themeView.appliedPackage == null) {
                        MobclickThemeReceiver.logEvent(themeView.context, "applyTheme_mApplyThemePkg_is_null");
                    }
                    if (themeView.appliedPackage != null) {
                        if (!themeView.appliedPackage.equals(item.packageName)) {
                            Intent intent = new Intent(themeView.context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", item.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", item.name);
                            intent.setPackage(themeView.context.getPackageName());
                            themeView.context.sendBroadcast(intent);
                        }
                        // Here the stored position is used as it is, without kind 3's mirroring,
                        // to find the previous entry to clear.
                        int prevIndex = themeView.indexByPackage.get(themeView.appliedPackage) == null ? 1 : (Integer) themeView.indexByPackage.get(themeView.appliedPackage);
                        ((ThemeConfig) themeView.themes.get(prevIndex)).applied = false;
                        themeView.appliedPackage = item.packageName;
                        item.applied = true;
                    }
                } catch (Exception e) {
                    MobclickThemeReceiver.logEvent(themeView.context, "applyTheme_run_ex");
                }
                // The view is refreshed whether the apply step succeeded, failed or was skipped.
                themeView.refresh();
                break;
            }
        }
    }
}
