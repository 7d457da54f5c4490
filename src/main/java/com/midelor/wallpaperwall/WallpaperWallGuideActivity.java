/*
 * Shows the wallpaper-wall guide layout with status and navigation bars styled, and attaches a
 * click action to the start view.
 */
package com.midelor.wallpaperwall;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickActionListener;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import util.WindowUtils;

public class WallpaperWallGuideActivity extends ToolbarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_wall_guide_layout);
        WindowUtils.applyStatusBar(getWindow());
        WindowUtils.applyNavigationBar(getWindow());
        View startView = findViewById(R.id.wallpaper_wall_start);
        // findViewById returns null when the layout lacks this id; the listener is then skipped
        // rather than causing a crash.
        if (startView != null) {
            startView.setOnClickListener(new ClickActionListener(this, 12));
        }
    }
}
