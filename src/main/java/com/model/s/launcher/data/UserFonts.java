/*
 * Reads the user's chosen font from preferences. It returns null when no path is stored, when the
 * file no longer exists, or when the font fails to load. Separately, it walks folders to collect
 * .ttf and .otf files. Another thread can stop a scan through a volatile flag, and once set the
 * flag stays set for that instance.
 */
package com.model.s.launcher.data;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.io.File;

public class UserFonts {
    public static Typeface getTypefaceFromPref(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_user_font_path", null);
        if (path == null || !new File(path).exists()) return null;
        try {
            return Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int getTypefaceStyleFromPref(Context context) {
        // Defaults to Typeface.NORMAL when no style has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_user_font_style", Typeface.NORMAL);
    }

    private volatile boolean mStopScan;

    public void scan(File dir, java.util.List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (mStopScan) return;
            String name = f.getName().toLowerCase();
            // Recurses into subfolders. After StopScaning, the folder being read returns at its
            // next entry, and each enclosing loop then sees the flag on its next entry and returns
            // as well.
            if (f.isDirectory()) scan(f, found);
            else if (name.endsWith(".ttf") || name.endsWith(".otf")) found.add(f);
        }
    }

    public void StopScaning() {
        mStopScan = true;
    }
}
