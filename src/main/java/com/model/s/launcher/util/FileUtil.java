/*
 * Gives fixed folder paths at the root of external storage and reads a package list bundled in the
 * app's assets.
 */
package com.model.s.launcher.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileUtil {

    public static String getBaseBackupPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/S10Launcher/backup";
    }

    public static String getSDCardThemePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/theme/";
    }

    /**
     * Reads one package name per line, trimmed, and skips blank lines.
     */
    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("rank_pkg.txt")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(line.trim())) packages.add(line.trim());
            }
        } catch (IOException e) {
            // Any read failure, including a missing asset, discards the lines already read, so
            // callers get all or nothing.
            packages.clear();
        }
        return packages;
    }
}
