/*
 * Shows the theme passed in the theme_data extra. On apply it saves the theme's package and name
 * to the default preferences, broadcasts an apply action to this app only, and closes.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

import themedata.ThemeConfig;

public class ThemeApplyActivity extends AppCompatActivity {
    public boolean applyDone;
    public ThemeConfig theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_apply_activity);
        // The caller must put a ThemeConfig under theme_data; nothing here handles its absence.
        theme = (ThemeConfig) getIntent().getSerializableExtra("theme_data");
        ((TextView) findViewById(R.id.theme_name)).setText(theme.name);
        Button apply = findViewById(R.id.theme_apply);
        apply.setOnClickListener(v -> {
            // Preferences are written before the broadcast, so a receiver calling
            // getAppliedThemePackage already sees the new package.
            ThemeConstants.saveThemePackage(this, theme.packageName);
            ThemeConstants.saveThemeName(this, theme.name);
            // The action is prefixed with this app's package name, so receivers must register for
            // that exact string.
            Intent intent = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
            intent.putExtra("EXTRA_THEME_NAME", theme.name);
            // Limits delivery to this app's own receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            applyDone = true;
            finish();
        });
    }
}
