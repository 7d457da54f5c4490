/*
 * Supplies the theme catalogue as JSON and as parsed ThemeConfig objects. loadConfig reads the
 * cached theme_config.json at once, then downloads a fresh copy in the background and reads it
 * again. getConfigJson reads the cache lazily when loadConfig has not run. getThemes turns the
 * "themes" array into ThemeConfig entries, marking likes through ThemeConstants.isLiked.
 */
package com.welrovan.theme.store.config;

import android.content.Context;

import com.model.s.launcher.LauncherApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ThemeConfigService {
    public static final int FLAG = 0;
    public static final String URL = "https://res.example/themes/";
    /**
     * Written by loadConfig and its background task, and read by getConfigJson; null means no
     * cached file has been read.
     */
    static String configJson;

    /** Fetches the theme config into the cache in the background; until then the cached one serves. */
    public static void loadConfig(Context context) {
        // The cached copy is read first, so callers get the previous config while the download
        // runs.
        configJson = read(context);
        com.lib.request.Request.background(() -> {
            com.lib.request.Request.save(context, URL, new File(context.getCacheDir(), "theme_config.json"));
            // Re-read after the save, so the new file replaces the value only once it is on disk.
            configJson = read(context);
        });
    }

    public static String getConfigJson() {
        // Falls back to the application context, so calls before loadConfig still see a cached
        // file.
        if (configJson == null) configJson = read(LauncherApplication.getContext());
        return configJson;
    }

    public static String readMineThemes() {
        return getConfigJson();
    }

    static String read(Context context) {
        File file = new File(context.getCacheDir(), "theme_config.json");
        try {
            // Returns null both for a missing file and for any read error, which getThemes treats
            // as no themes.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static java.util.ArrayList<themedata.ThemeConfig> getThemes() {
        java.util.ArrayList<themedata.ThemeConfig> themes = new java.util.ArrayList<>();
        String json = getConfigJson();
        // No config yields an empty list, never null.
        if (json == null) return themes;
        try {
            org.json.JSONArray array = new org.json.JSONObject(json).getJSONArray("themes");
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                themedata.ThemeConfig theme = new themedata.ThemeConfig();
                theme.themeName = o.optString("theme_name");
                // id and name both take the theme name, so themes are told apart by name, not by
                // theme_id.
                theme.id = theme.name = theme.themeName;
                theme.themeId = o.optInt("theme_id");
                theme.likeCount = o.optInt("theme_like");
                theme.zipSize = theme.size = o.optDouble("zip_size");
                theme.favorite = com.welrovan.theme.ThemeConstants.isLiked(LauncherApplication.getContext(), theme.themeName);
                // Only a prime_tag of exactly 1 marks a theme as prime; a missing tag reads as 0.
                theme.isPrime = o.optInt("prime_tag") == 1;
                org.json.JSONArray previews = o.optJSONArray("theme_preview");
                for (int j = 0; previews != null && j < previews.length(); j++) {
                    // Uri.encode escapes everything except letters, digits and the listed
                    // characters, so a space becomes %20 while slashes, colons and query marks
                    // stay.
                    theme.previews.add(android.net.Uri.encode(previews.getString(j), "-![.:/,%?&=]"));
                }
                // The first preview doubles as the list image; with no previews, previewUrl is
                // left unset.
                if (!theme.previews.isEmpty()) theme.previewUrl = theme.previews.get(0);
                org.json.JSONArray categories = o.optJSONArray("category_name");
                for (int j = 0; categories != null && j < categories.length(); j++) theme.categories.add(categories.getString(j));
                org.json.JSONArray tags = o.optJSONArray("tag_category");
                for (int j = 0; tags != null && j < tags.length(); j++) theme.tags.add(tags.getString(j));
                theme.zipUrl = android.net.Uri.encode(o.optString("zip_url"), "-![.:/,%?&=]");
                theme.isOnline = true;
                theme.imgFilePath = app.util.image.FileUtils.THEME_PATH;
                theme.packageName = "com.welrovan.theme." + theme.themeName;
                // position is the index in the JSON array, not in the returned list.
                theme.position = i;
                themes.add(theme);
            }
        } catch (Exception e) {
            // A parse error stops the loop, and the themes parsed before it are still returned.
            e.printStackTrace();
        }
        return themes;
    }
}
