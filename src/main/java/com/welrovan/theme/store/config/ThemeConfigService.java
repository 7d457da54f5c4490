package com.welrovan.theme.store.config;

import android.content.Context;

import com.model.s.launcher.LauncherApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ThemeConfigService {
    public static final int FLAG = 0;
    static String configJson;

    public static void loadConfig(Context context) {
        configJson = read(context);
    }

    public static String getConfigJson() {
        if (configJson == null) configJson = read(LauncherApplication.getContext());
        return configJson;
    }

    public static String readMineThemes() {
        return getConfigJson();
    }

    static String read(Context context) {
        File file = new File(context.getCacheDir(), "theme_config.json");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
