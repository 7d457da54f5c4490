/*
 * Builds a detail bean from the intent's wallpaper item, hands it to the detail fragment, and
 * wires the Set button to the set screen.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.beans.WallapaperDataBeans;

import theme.ui.WallpaperDetailFragment;
import themedata.WallpaperItem2;

/** Hosts WallpaperDetailFragment for the wallpaper of the "wallpaper_data" extra; Set opens its set screen. */
public class WallpaperDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        WallpaperItem2 item = (WallpaperItem2) getIntent().getSerializableExtra("wallpaper_data");
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            WallapaperDataBeans data = new WallapaperDataBeans();
            data.id = item.id;
            data.name = item.name;
            // Both url fields get the item's url, so readers of either one see the same value.
            data.url = data.sourceUrl = item.url;
            data.imageUrl = item.imageUrl;
            // A missing image url becomes an empty string, never null, matching the bean's
            // default.
            data.WallpaperThumbUri = item.imageUrl != null ? item.imageUrl : "";
            data.path = item.path;
            data.likeCount = item.likeCount;
            data.isPrime = item.isPrime;
            Bundle arguments = new Bundle();
            arguments.putSerializable("wallpaper_data", data);
            WallpaperDetailFragment fragment = new WallpaperDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.wallpaper_detail_container, fragment).commit();
        }
        // The original item goes on, not the bean, together with its prime flag, which
        // WallpaperSetActivity reads to choose how setting is gated.
        findViewById(R.id.wallpaper_detail_set).setOnClickListener(v -> startActivity(new Intent(this, WallpaperSetActivity.class)
                .putExtra("wallpaper_data", item).putExtra("isPrimeWallpaper", item.isPrime)));
    }
}
