/*
 * Lists the themes available on the device in a grid and applies or previews the one tapped.
 * loadThemes rebuilds the shared themes list from a JSON catalogue of downloaded themes whose
 * folders exist on disk. It then appends built-in entries that depend on the launcher build and
 * finally reverses the list, while indexByPackage keeps each entry's position from before that
 * reversal. onShow creates the adapter over the list the first time, refresh reloads it in place,
 * and taps open either a preview screen or a dialog of apply, share and rate actions. Applying a
 * file theme broadcasts it to the launcher and sets its bundled wallpaper in the background when
 * one exists.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import broadcast.ThemeChangeReceiver;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.FileUtil;
import com.model.s10.launcher.R;

import app.theme.wallpaper.LoadingDialog;

import comparator.ThemeComparator;

import app.util.image.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import themedata.ThemeConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.ProtectionSettings;

import app.callback.ThemeApplyTask;

import app.theme.wallpaper.MineThemePreviewAdapter;
import app.theme.wallpaper.MineThemeShareListener;
import app.theme.wallpaper.WallpaperTask;

public class MineThemeTabView extends TabView implements AdapterView.OnItemClickListener {
    public final Context context;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Maps package name to the entry's index before loadThemes reversed themes; size - 1 - index
     * gives its place in the displayed order.
     */
    public HashMap indexByPackage;
    /**
     * Displayed theme entries; the same instance is cleared and refilled by loadThemes, so an
     * adapter holding it sees new contents after notifyDataSetChanged.
     */
    public ArrayList themes;

    /**
     * Package of the applied theme, either a full package name or a name without the theme prefix;
     * isCurrentTheme accepts both forms.
     */
    public String appliedPackage;

    public LoadingDialog progressDialog;
    public ThemeChangeReceiver applyReceiver;
    public GridView gridView;
    public MineThemePreviewAdapter themeAdapter;
    /**
     * Starts true so the first onShow builds the list and adapter; release sets it false so later
     * shows do not rebuild.
     */
    public boolean adapterStale = true;
    public boolean stopped = false;


    public MineThemeTabView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public MineThemeTabView(Context context, AttributeSet atts, int defStyleAttr) {
        super(context, atts, defStyleAttr);
        this.context = context;
        // Inflates the list layout with this view as its parent.
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        this.gridView = (GridView) this.findViewById(R.id.grid_view);
        this.gridView.setOnItemClickListener(this);
        this.indexByPackage = new HashMap();
        // One receiver instance handles both the uninstall and the apply action; release
        // unregisters it once, which drops both filters.
        this.applyReceiver = new ThemeChangeReceiver(this, 1);
        try {
            ContextCompat.registerReceiver(this.context, this.applyReceiver, new IntentFilter("uninstall_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this.context, this.applyReceiver, new IntentFilter(this.getContext().getPackageName() + ".ACTION_APPLY_THEME"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void release() {
        // themeAdapter is recycled here, so release relies on onShow having created it.
        this.adapterStale = false;
        this.themeAdapter.recycle();
        this.themes.clear();
        this.indexByPackage.clear();
        // Unregister failures are logged instead of thrown, so the host's destroy carries on.
        try {
            this.context.unregisterReceiver(this.applyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShow() {
        // The previous adapter, if any, is recycled before a new one is built over the freshly
        // loaded list.
        if (this.adapterStale) {
            this.loadThemes();

            if (this.themeAdapter != null) {
                this.themeAdapter.recycle();
            }

            this.themeAdapter = new MineThemePreviewAdapter(this, this.context, this.themes);
            this.gridView.setAdapter(this.themeAdapter);
            this.gridView.setOnItemClickListener(this);

            this.adapterStale = false;
        }
        Activity activity = (Activity)this.context;
    }

    @Override
    public final void onHide() {
        Activity activity = (Activity)this.context;
    }

    @Override
    public final void setPackageName(String packageName) {
        // A null package falls back to this app's own package name, so appliedPackage is never
        // null afterwards.
        this.appliedPackage = packageName;
        if(this.appliedPackage==null) {
            this.appliedPackage = this.context.getPackageName();
        }
    }

    @Override
    public final void refresh() {
        // Reloads into the existing list and notifies the adapter without creating a new one;
        // before onShow has created it, only the list is rebuilt.
        this.loadThemes();
        if(this.themeAdapter!=null) {
            this.themeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Closes the loading dialog if it is showing and redraws the grid so the changed applied flags
     * appear.
     */
    public final void dismissProgressAndRefresh() {
        if(this.progressDialog!=null&&this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        if(this.themeAdapter!=null) {
            this.themeAdapter.notifyDataSetChanged();
        }
    }

    public final void applyThemeAt(int position) {
        ThemeConfig config = (ThemeConfig)this.themes.get(position);
        // Tapping the entry already applied does nothing.
        if (!config.applied) {
            Context context = this.context;
            this.progressDialog = new LoadingDialog(context, R.layout.progress_loading_layout);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setCancelable(true);
            Window window = this.progressDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = 17;
            }

            this.progressDialog.show();

            if (config.isFileTheme) {
                // Finds the previously applied entry. indexByPackage holds positions from before
                // the reversal, so with 5 themes and a stored index of 1 the entry sits at 5 - 1 -
                // 1 = 3. If the applied package has no entry, index 1 is used.
                int appliedIndex = indexByPackage.get(this.appliedPackage) == null ? 1 : this.themes.size() - 1 - (int) indexByPackage.get(this.appliedPackage);
                ((ThemeConfig) this.themes.get(appliedIndex)).applied = false;
                // The applied flag moves to the tapped entry before the broadcast, so the grid
                // shows it on the next redraw.
                this.appliedPackage = config.packageName;
                config.applied = true;
                // strip the "com.welrovan.theme." prefix
                String fileName = config.packageName.substring(19);
                // The launcher gets the folder name, full package and display name in a broadcast
                // limited to its package; for "com.welrovan.theme.Pink love" the file name is
                // "Pink love".
                Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                intent.putExtra("EXTRA_THEME_PKG", config.packageName);
                intent.putExtra("EXTRA_THEME_NAME", config.name);
                intent.setPackage("com.model.s10.launcher");
                context.sendBroadcast(intent);

                // The wallpaper folder name drops every space from the theme name: "Pink love"
                // gives THEME_PATH + "Pinklove/wallpaper.jpg".
                String wallpaperFolderName = config.name.replace(" ","").trim();

                String wallpaperTargetPath = FileUtils.THEME_PATH + wallpaperFolderName + "/wallpaper.jpg";

                if (FileUtils.exists(wallpaperTargetPath)) {
                    // When the bundled wallpaper exists it is set on a pool thread; otherwise the
                    // dialog is closed and the grid refreshed at once.
                    WallpaperTask wallpaperTask = new WallpaperTask(MineThemeTabView.this, 0);
                    wallpaperTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wallpaperTargetPath);
                } else {
                    dismissProgressAndRefresh();
                }
            } else {
                // Non-file themes are applied by ThemeApplyTask, posted to run on this view 100 ms
                // later; this method leaves the loading dialog showing.
                postDelayed(new ThemeApplyTask(position, 3, this), 100L);
            }
        }
    }

    /**
     * True when packageName equals appliedPackage, or equals it with the theme prefix added, so
     * appliedPackage "Pink love" matches "com.welrovan.theme.Pink love".
     */
    public final boolean isCurrentTheme(String packageName) {
        return TextUtils.equals(packageName, this.appliedPackage) || TextUtils.equals(packageName, "com.welrovan.theme." + this.appliedPackage);
    }

    public final void loadThemes() {
        // Both collections are reused rather than replaced, keeping the adapter's reference to
        // themes valid.
        if (this.themes != null) {
            this.themes.clear();
        } else {
            this.themes = new ArrayList();
        }

        if (this.indexByPackage == null) {
            this.indexByPackage = new HashMap();
        } else {
            this.indexByPackage.clear();
        }

        String configJson = null;

        try {
            // A failed read leaves configJson null, and then only the built-in entries are listed.
            configJson = ThemeConfigService.readMineThemes();
        } catch (Exception e) {

        }

        Context context = this.context;
        if (configJson != null) {
            ArrayList loaded = new ArrayList();

            int index = 0;

            // All catalogue parsing sits in one try: the first malformed entry ends the loop, and
            // entries already collected in loaded are kept.
            try {
                JSONObject root = new JSONObject(configJson);
                JSONArray themeArray = root.getJSONArray("themes");
                index = 0;

                while (index < themeArray.length()) {
                    JSONObject themeJson = themeArray.getJSONObject(index);
                    ThemeConfig item = new ThemeConfig();
                    ArrayList categories = item.categories;
                    ArrayList previews = item.previews;
                    item.name = themeJson.optString("theme_name");
                    item.themePath = FileUtils.THEME_PATH;
                    item.themeId = themeJson.optInt("theme_id");
                    item.likeCount = themeJson.optInt("theme_like");
                    previews.clear();
                    JSONArray values = themeJson.getJSONArray("theme_preview");

                    int j;
                    for (j = 0; j < values.length(); ++j) {
                        String previewPath = values.getString(j);
                        final int previewStyle = ThemeConstants.PREVIEW_STYLE;

                        String resource = previewPath;
                        // Each preview path is URI-encoded while the listed characters are left as
                        // they are, so separators such as / : ? & = survive.
                        previews.add(Uri.encode(resource, "-![.:/,%?&=]"));
                    }

                    if (previews != null) {
                        // The first preview and the first category become the entry's thumbnail
                        // and category; an empty array makes get(0) throw into the outer catch.
                        item.previewUrl = (String) previews.get(0);
                    }

                    categories.clear();
                    values = themeJson.getJSONArray("category_name");

                    for (j = 0; j < values.length(); ++j) {
                        categories.add(values.getString(j));
                    }

                    if (categories != null) {
                        item.category = (String) categories.get(0);
                    }

                    item.zipUrl = themeJson.optString("zip_url");
                    item.isFileTheme = true;
                    // Downloaded themes are keyed by the prefix plus their display name; their
                    // folder on disk is that key with the prefix cut off again.
                    item.packageName = "com.welrovan.theme." + item.name;
                    item.applied = this.isCurrentTheme(item.packageName);
                    item.liked = ThemeConstants.isThemeLiked(context, item.name);
                    String fileName = item.packageName.substring(19);

                    //check theme dir
                    File file = new File(item.themePath + fileName);
                    // Entries whose folder is missing from the theme path are dropped. Before
                    // Android Q the SD-card theme path is tried as a fallback, and the folder's
                    // modification time is kept with the entry.
                    if (file.exists()) {
                        item.lastModified = file.lastModified();
                        loaded.add(item);
                        //check SD theme dir

                    } else if (!Utilities.ATLEAST_Q) {
                        try {
                            item.themePath = FileUtil.getSDCardThemePath();
                            file = new File(item.themePath + fileName);
                            if (file.exists()) {
                                item.lastModified = file.lastModified();
                                loaded.add(item);
                            }
                        } catch (Exception e) {

                        }
                    }

                    ++index;
                }
            } catch (Exception e) {

            }

            try {
                // Downloaded entries are sorted with ThemeComparator, then copied into themes
                // while their pre-reversal positions are recorded; loaded is cleared once copied.
                Collections.sort(loaded, new ThemeComparator(1));
                index = 0;

                while (true) {
                    if (index >= loaded.size()) {
                        loaded.clear();
                        break;
                    }

                    this.indexByPackage.put(((ThemeConfig) loaded.get(index)).packageName, this.themes.size());
                    ThemeConfig sorted = (ThemeConfig) loaded.get(index);
                    this.themes.add(sorted);
                    ++index;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Built-in entries follow the downloaded ones; each takes the current list size as its
        // position, which is its index once added.
        ThemeConfig theme = new ThemeConfig();
        theme.name = context.getString(R.string.native_theme);
        theme.packageName = "native";
        theme.applied = this.isCurrentTheme(theme.packageName);
        theme.position = this.themes.size();
        this.themes.add(theme);
        this.indexByPackage.put(theme.packageName, theme.position);
        //android default
        theme = new ThemeConfig();
        theme.name = context.getString(R.string.android_default_theme);

        // The default theme's package follows the launcher model setting: the iOS and S10 models
        // get their own packages, and any other value falls back to androidL.
        String launcherModel = SettingData.getLauncherModel(context);
        if (Utilities.IS_LOVER_LAUNCHER) {
            theme.name = "Colorful love";
        }
        switch (launcherModel) {
            case "launcher_model_ios":
                theme.packageName = "com.model.s10.launcher.ios";
                if (Utilities.IS_OS14_LAUNCHER) {
                    theme.name = "Black & light texture";
                }
                break;
            case "launcher_model_s10":
                theme.packageName = "com.model.s10.launcher.s8.unity";
                break;
            default:
                theme.packageName = "com.model.s10.launcher.androidL";
                break;
        }
        theme.applied = this.isCurrentTheme(theme.packageName);
        theme.position = this.themes.size();
        this.themes.add(theme);
        this.indexByPackage.put(theme.packageName, theme.position);

        // In each build-specific branch the last entry is built but added by the shared lines
        // after the chain, which is why the plain else branch reverses and returns early with
        // nothing pending.
        if (Utilities.IS_XDROID_LAUNCHER) {
            theme = new ThemeConfig();
            theme.name = "Violet";
            theme.packageName = "com.model.s10.launcher.wallpaper_adapter4";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Royal Blue";
            theme.packageName = "com.model.s10.launcher.wallpaper_adapter3";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Forest Green";
            theme.packageName = "com.model.s10.launcher.wallpaper_adapter2";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Cherry";
            theme.packageName = "com.model.s10.launcher.wallpaper_adapter1";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
        } else if (Utilities.IS_OS14_LAUNCHER) {
            theme = new ThemeConfig();
            theme.name = "Black & purple gradient";
            theme.packageName = "com.welrovan.theme.Black & purple gradient";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Black & color";
            theme.packageName = "com.welrovan.theme.Black & color";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Black & white";
            theme.packageName = "com.welrovan.theme.Black & white";

            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
        } else if (Utilities.IS_LOVER_LAUNCHER) {
            theme = new ThemeConfig();
            theme.name = "Nature love";
            theme.packageName = "com.welrovan.theme.Nature love";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Neon love";
            theme.packageName = "com.welrovan.theme.Neon love";
            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
            this.themes.add(theme);
            this.indexByPackage.put(theme.packageName, theme.position);

            theme = new ThemeConfig();
            theme.name = "Pink love";
            theme.packageName = "com.welrovan.theme.Pink love";

            theme.applied = this.isCurrentTheme(theme.packageName);
            theme.position = this.themes.size();
            theme.isFileTheme = true;
        } else {
            Collections.reverse(this.themes);
            return;
        }

        // Adds the last extra entry of whichever branch ran.
        this.themes.add(theme);
        this.indexByPackage.put(theme.packageName, theme.position);

        // Reversal puts the last-added entries first. Example: downloaded A and B, then native and
        // default, give [A, B, native, default] with A at 0; displayed as [default, native, B, A],
        // applyThemeAt maps A's stored 0 to 4 - 1 - 0 = 3.
        Collections.reverse(this.themes);

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions past the end of the list are ignored.
        if (position < this.themes.size()) {
            ThemeConfig config = (ThemeConfig) this.themes.get(position);

            // File themes, the androidL default on the lover build and the iOS default on the OS14
            // build open the preview screen instead of the action dialog.
            if (config.isFileTheme || (Utilities.IS_LOVER_LAUNCHER && TextUtils.equals(config.packageName, "com.model.s10.launcher.androidL")) || (Utilities.IS_OS14_LAUNCHER && TextUtils.equals(config.packageName, "com.model.s10.launcher.ios"))) {
                ArrayList previews = ThemePreviewActivity.loadedPreviews;
                ProtectionSettings.openThemePreview(this.context, config);
                return;
            }

            // Other entries get a dialog whose apply, share and rate items are handled by
            // MineThemeShareListener with the tapped position and theme name.
            String themeName = ((ThemeConfig) this.themes.get(position)).name;
            ArrayList items = new ArrayList();
            items.add(this.context.getString(R.string.theme_apply));
            items.add(this.context.getString(R.string.theme_share));
            items.add(this.context.getString(R.string.theme_rate));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, Analytics.getDialogTheme(this.context));
            builder.setItems((CharSequence[]) items.toArray(new String[0]), new MineThemeShareListener(this, position, themeName)).show();
        }
    }

    public static int currentIndex;
}
