/*
 * Background task with two jobs chosen by type. Type 0 builds suggestions for the launcher. It
 * parses the theme config JSON into ThemeConfig objects, keeps only themes not yet on disk, picks
 * up to four of them and picks up to six available wallpapers at random. It then stores both lists
 * on the Launcher, copies them into the static lists of ToolboxActivity and broadcasts a change
 * intent. Any other type applies only to users that AppUtil reports as old: it deletes a set of
 * tracking preferences and records a version number and the install time.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.toolboxlib.ToolboxActivity;
import com.model.s.launcher.util.AppUtil;

import app.util.image.FileUtils;
import comparator.ThemeComparator;
import toolbox.ThemeItem;
import prefs.PreferenceHelper;
import themedata.ThemeConfig;
import themedata.WallpaperItem2;
import likes.LikeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final public class LikeClickListener implements Runnable {
    public final int type;
    public final Launcher launcher;

    public LikeClickListener(Launcher launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                Launcher _this = this.launcher;
                int i = ThemeConfigService.FLAG;
                ArrayList<ThemeConfig> themeList = new ArrayList<>();
                String themeJson = null;
                // A failed config read is swallowed and leaves themeJson null. No themes are
                // suggested then, but the wallpaper step still runs.
                try {
                    themeJson = ThemeConfigService.getConfigJson();
                } catch (Exception e) {
                }
                if (themeJson != null) {
                    ArrayList<ThemeConfig> availableThemes = new ArrayList<>();
                    // Any exception from here on is printed and ends the theme step. themeList
                    // stays empty if the failure happens inside the parsing loop, because themes
                    // are only added to it after the loop.
                    try {
                        // The root object must contain a "themes" array; if it does not,
                        // getJSONArray throws and the catch below handles it.
                        JSONArray themesArray = new JSONObject(themeJson).getJSONArray("themes");
                        for (int index = 0; index < themesArray.length(); index++) {
                            JSONObject themeObject = themesArray.getJSONObject(index);
                            ThemeConfig themeConfig = new ThemeConfig();
                            // optString, optInt and optDouble fall back to "", 0 and NaN when a
                            // key is missing, so these reads never throw.
                            themeConfig.themeName = themeObject.optString("theme_name");
                            themeConfig.savePath = FileUtils.themeDir;
                            themeConfig.themeId = themeObject.optInt("theme_id");
                            themeConfig.likeCount = themeObject.optInt("theme_like");
                            themeConfig.zipSize = themeObject.optDouble("zip_size");
                            // A prime_tag of 1 means prime; any other value, or a missing key,
                            // means not prime.
                            themeConfig.isPrime = themeObject.optInt("prime_tag") == 1;
                            ArrayList<String> previews = themeConfig.previews;
                            // previews is the list the new ThemeConfig already owns, so it is
                            // cleared and refilled in place.
                            previews.clear();
                            // Unlike the opt reads above, getJSONArray throws when "theme_preview"
                            // is missing, and that ends parsing for all the remaining themes.
                            JSONArray themePreviewArray = themeObject.getJSONArray("theme_preview");
                            for (int themeIndex = 0; themeIndex < themePreviewArray.length(); themeIndex++) {
                                String preview = themePreviewArray.getString(themeIndex);
                                int previewFlag = ThemeConstants.FLAG;
                                // Uri.encode percent-encodes everything except letters, digits,
                                // the unreserved marks and the listed characters. A URL therefore
                                // keeps its separators while a space becomes %20, so "a b.png"
                                // turns into "a%20b.png".
                                preview = Uri.encode(preview, "-![.:/,%?&=]");
                                previews.add(preview);
                            }
                            if (previews != null) {
                                // The first preview becomes previewUrl, and below, the first
                                // category becomes category.
                                themeConfig.previewUrl = (String) previews.get(0);
                            }
                            ArrayList<String> categories = themeConfig.categories;
                            categories.clear();
                            JSONArray categoryArray = themeObject.getJSONArray("category_name");
                            for (int categoryIndex = 0; categoryIndex < categoryArray.length(); categoryIndex++) {
                                categories.add(categoryArray.getString(categoryIndex));
                            }
                            if (categories != null) {
                                themeConfig.category = (String) categories.get(0);
                            }
                            ArrayList<String> tags = themeConfig.tags;
                            tags.clear();
                            JSONArray tagArray = themeObject.getJSONArray("tag_category");
                            for (int tagIndex = 0; tagIndex < tagArray.length(); ++tagIndex) {
                                tags.add(tagArray.getString(tagIndex));
                            }
                            String zipUrl = themeObject.optString("zip_url");
                            int zipFlag = ThemeConstants.FLAG;
                            // The same encoding as the previews, so query and path separators in
                            // the download URL survive.
                            zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
                            themeConfig.zipUrl = zipUrl;
                            themeConfig.isOnline = true;
                            themeConfig.packageName = "com.welrovan.theme." + themeConfig.themeName;
                            // A theme counts as installed when savePath plus the name after the
                            // "com.welrovan.theme." prefix exists. Only themes that are not
                            // installed are suggested.
                            boolean isThemeInstalled = new File(themeConfig.savePath + themeConfig.packageName.substring(19)).exists();
                            if (!isThemeInstalled) {
                                // position records the theme's index in the JSON array, taken
                                // before any filtering or sorting.
                                themeConfig.position = index;
                                availableThemes.add(themeConfig);
                            }
                        }
                        // put the first "Latest" theme in front, then fill up from a shuffled top five
                        for (ThemeConfig themeConfig : availableThemes) {
                            // Only the first match is taken, and category is read from the first
                            // entry of category_name.
                            if (themeConfig.category.equalsIgnoreCase("Latest")) {
                                themeList.add(themeConfig);
                                break;
                            }
                        }
                        // ThemeComparator with argument 4 sets the order; the first five themes
                        // after sorting form the pool to pick from.
                        Collections.sort(availableThemes, new ThemeComparator(4));
                        // subList is a view, so shuffling it also reorders those entries inside
                        // availableThemes. Math.min keeps the range valid when fewer than five
                        // themes remain.
                        List<ThemeConfig> topThemes = availableThemes.subList(0, Math.min(5, availableThemes.size()));
                        Collections.shuffle(topThemes);
                        // With a Latest theme and eight candidates, themeList gets that theme and
                        // then three of the shuffled top five, four in all. With no Latest theme
                        // and only two candidates, it gets both.
                        for (int topIndex = 0; topIndex < topThemes.size() && themeList.size() < 4; topIndex++) {
                            themeList.add(topThemes.get(topIndex));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Assigned even when parsing failed, so the launcher then holds an empty list in
                // place of the previous suggestions.
                _this.suggestThemeDataBeans = themeList;
                int wallpaperFlag = WpaperConfigService.FLAG;
                ArrayList<WallpaperItem2> wallpaperList = new ArrayList<>();
                String wallpaperConfig = LikeManager.getWallpaperConfig();
                // A null or empty wallpaper config skips this step and leaves wallpaperList empty.
                if (wallpaperConfig != null && wallpaperConfig.length() != 0) {
                    // Copied into a new ArrayList, so the removal and shuffle below act on this
                    // copy and not on the list that parseWallpapers returned.
                    ArrayList<WallpaperItem2> wallpapers = new ArrayList<>(LikeManager.parseWallpapers(wallpaperConfig));
                    Iterator<WallpaperItem2> it = wallpapers.iterator();
                    // Wallpapers whose available flag is false are removed through the iterator,
                    // which avoids ConcurrentModificationException.
                    while (it.hasNext()) {
                        if (!it.next().available) {
                            it.remove();
                        }
                    }
                    Collections.shuffle(wallpapers);
                    // Takes at most six items. From ten available wallpapers it takes the first
                    // six after shuffling; from three, it takes all three.
                    for (i = 0; i < wallpapers.size() && i < 6; i++) {
                        wallpaperList.add(wallpapers.get(i));
                    }
                }
                _this.suggestWallpaperBeans = wallpaperList;
                ArrayList<ThemeItem> themeItems = new ArrayList<>();
                for (ThemeConfig themeConfig : _this.suggestThemeDataBeans) {
                    // When this build flag is set, every suggested theme is marked prime, and the
                    // change is made on the ThemeConfig objects held in suggestThemeDataBeans.
                    if (Utilities.IS_IOS_REAL_LAUNCHER) {
                        themeConfig.isPrime = true;
                    }
                    // Each ThemeItem carries only the name and preview URL. The loop below
                    // likewise turns each themedata wallpaper into a toolbox.WallpaperItem2 with
                    // only a name and URL.
                    themeItems.add(new ThemeItem(themeConfig.themeName, themeConfig.previewUrl));
                }
                ArrayList<toolbox.WallpaperItem2> wallpaperItems = new ArrayList<>();
                for (WallpaperItem2 wallpaperItem2 : _this.suggestWallpaperBeans) {
                    wallpaperItems.add(new toolbox.WallpaperItem2(wallpaperItem2.name, wallpaperItem2.url));
                }
                // The static lists are cleared and refilled rather than replaced, so any code
                // holding a reference to them sees the new items.
                ToolboxActivity.themeItems.clear();
                ToolboxActivity.themeItems.addAll(themeItems);
                ToolboxActivity.wallpaperItems.clear();
                ToolboxActivity.wallpaperItems.addAll(wallpaperItems);
                Intent intent = new Intent("theme_wallpaper_items_change");
                // setPackage limits delivery to receivers in com.model.s10.launcher, and those
                // receivers must register for this exact action string.
                intent.setPackage("com.model.s10.launcher");
                _this.sendBroadcast(intent);
                break;
            default:
                BitmapDrawable bitmapDrawable1 = Launcher.sBackgroundIconBelow;
                Launcher launcher = this.launcher;
                // Only users that AppUtil.isOldUser reports are migrated; for everyone else this
                // branch does nothing.
                if (AppUtil.isOldUser(launcher)) {
                    // The value from getPrefName, held in date, is passed as the first argument to
                    // every remove call below.
                    String date = PreferenceHelper.getPrefName(launcher);
                    PreferenceHelper prefHelper = PreferenceHelper.getInstance(launcher);
                    prefHelper.remove(date, "pref_ga_already_track_date");
                    prefHelper.remove(date, "pref_ga_oneday_open_app_num");
                    prefHelper.remove(date, "pref_ga_oneday_open_app_num_string");
                    prefHelper.remove(date, "pref_ga_oneday_open_app_times");
                    prefHelper.remove(date, "pref_ga_oneday_install_app_times");
                    prefHelper.remove(date, "pref_ga_oneday_uninstall_app_times");
                    prefHelper.remove(date, "is_show_sidebar_guide");
                    prefHelper.remove(date, "pref_ga_oneday_open_folder_times");
                    prefHelper.remove(date, "pref_ga_first_run_day_and_hour");
                    prefHelper.remove(date, "pref_ga_is_oneday_retention_sent");
                    prefHelper.remove(date, "pref_ga_is_sevenday_retention_sent");
                    prefHelper.commit();
                    // Records 105 under key_primary_version and the current time under
                    // key_current_version_install_time. Editor.commit writes synchronously on the
                    // calling thread.
                    PreferenceManager.getDefaultSharedPreferences(launcher)
                            .edit()
                            .putInt("key_primary_version", 105)
                            .putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
                }
                break;
        }
    }
}
