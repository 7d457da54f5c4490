package com.liveeffectlib.preview;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.io.IOException;

public class PreviewActivity extends AppCompatActivity {

    public WallpaperItem wallpaperItem;
    public boolean adRewarded;

    public static void start(Context context, WallpaperItem item, boolean newTask) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("extra_wallpaper_item", item);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_preview_activity);
        wallpaperItem = getIntent().getParcelableExtra("extra_wallpaper_item");
        ImageView image = findViewById(R.id.live_preview_image);
        Glide.with(this).load(wallpaperItem.previewUrl).into(image);
        findViewById(R.id.live_preview_apply).setOnClickListener(v -> applyWallpaper());
    }

    private void applyWallpaper() {
        Glide.with(this).asBitmap().load(wallpaperItem.previewUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                try {
                    WallpaperUtils.realSetWallpaper(PreviewActivity.this, bitmap, null,
                            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    Toast.makeText(PreviewActivity.this, R.string.live_preview_applied, Toast.LENGTH_SHORT).show();
                    finish();
                } catch (IOException e) {
                    Toast.makeText(PreviewActivity.this, R.string.live_preview_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(PreviewActivity.this, R.string.live_preview_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public boolean wallpaperApplied;

    public static void startPreview(Context context, WallpaperItem item, boolean newTask) {
        start(context, item, newTask);
    }
    public boolean rewarded;
}
