/*
 * Sets up the wallpaper-wall preview screen. It inflates the data-binding layout, registers the
 * two top buttons for top-margin handling, and wires the click listeners. The saved image list is
 * loaded into selectedImages and its count is shown in the label above a horizontal RecyclerView.
 * The stored rotation interval is read from the `wallpaper_wall_prefs` file and its radio button
 * is checked before the group listener is attached. Finally it registers a launcher that picks up
 * to 50 images.
 */
package com.midelor.wallpaperwall;

import app.theme.ActivityResultCallback2;

import actions.AdaptWallpaperClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickListener;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

import prefs.PreferenceHelper;

import wallpaperwallui.WallpaperWallInsetsListener;
import wallpaperwallui.WallpaperWallItemDecoration;
import wallpaperwallui.WallpaperWallPreviewAdapter;

import wallpaperwallbinding.WallpaperWallPreviewBindingBase;

import analytics.Analytics;

import app.theme.wallpaper.ToolbarTabListener;

public class WallpaperWallPreviewActivity extends ToolbarActivity {
    /**
     * Assigned in onCreate; null before then.
     */
    public WallpaperWallPreviewBindingBase mBinding;
    /**
     * Stays null if registration throws, because that exception is swallowed in onCreate.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> mPickMediaLauncher;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Final list that onCreate empties and refills, so it holds only the freshly loaded entries.
     */
    public final ArrayList<String> selectedImages = new ArrayList<>();
    public final WallpaperWallPreviewAdapter mAdapter = new WallpaperWallPreviewAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_preview_layout);
        // Must follow setContentView, since mBinding is assigned there.
        getTopMarginViews().add(mBinding.topButton);
        getTopMarginViews().add(mBinding.topActionButton);
        View bottomWrap = findViewById(R.id.bottom_wrap);
        if (bottomWrap != null) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomWrap, new WallpaperWallInsetsListener());
        }

        mBinding.topButton.setOnClickListener(new ClickListener(this, 14));
        mBinding.topActionButton.setOnClickListener(new AdaptWallpaperClickListener(this, 20));
        selectedImages.clear();
        selectedImages.addAll(Analytics.loadImages(this));
        // The count fills the string's format argument; with 3 loaded images the label is
        // formatted with 3.
        mBinding.selectImgLabel.setText(getResources().getString(R.string.wallpaper_select_img_label, selectedImages.size()));
        mBinding.previewList.setAdapter(mAdapter);
        mBinding.previewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.previewList.addItemDecoration(new WallpaperWallItemDecoration(this));

        // Reuse the cached preferences, or open and cache them
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        // The cache is keyed by preference file name, so later callers reuse the same
        // SharedPreferences instance.
        HashMap preferencesCache = preferenceHelper.preferencesCache;
        SharedPreferences sharedPreferences = (SharedPreferences) preferencesCache.get("wallpaper_wall_prefs");
        if (sharedPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = preferenceHelper.context.getSharedPreferences("wallpaper_wall_prefs", 0);
            preferencesCache.put("wallpaper_wall_prefs", sharedPreferences);
        }
        // Values are milliseconds: 600000 = 10 min (also the default when unset), 1800000 = 30
        // min, 3600000 = 1 h, 43200000 = 12 h.
        final long times = sharedPreferences.getLong("interval_times", 600000L);
        if (times == 600000L) {
            mBinding.interval10MinButton.setChecked(true);
        } else if (times == 1800000L) {
            mBinding.interval30MinButton.setChecked(true);
        } else if (times == 3600000L) {
            mBinding.interval1HourButton.setChecked(true);
        } else if (times == 43200000L) {
            mBinding.interval12HourButton.setChecked(true);
        } else {
            // Any other stored value falls back to the 10-minute button.
            mBinding.interval10MinButton.setChecked(true);
        }
        // Attached after the initial setChecked call, so restoring the saved choice does not
        // trigger the listener.
        mBinding.intervalGroup.setOnCheckedChangeListener(new ToolbarTabListener(this, 1));
        try {
            // Registration has to happen while the activity is being created; the picker contract
            // caps selection at 50 items.
            mPickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(50), new ActivityResultCallback2(this, 8));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void setupWindowInsets(View view, boolean pop) {
        // The pop argument is ignored and false is always passed to the superclass.
        super.setupWindowInsets(view, false);
    }

    public final wallpaperwallui.WallpaperWallHolder binding = new wallpaperwallui.WallpaperWallHolder();

    /**
     * Static, so every instance shares this value; this class never assigns it.
     */
    public static int previewFlag;
}
