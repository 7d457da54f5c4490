/*
 * Shows a theme's name and preview image, its like count and liked state, and starts a download
 * when onAdRewarded is called. Like values are read from ThemeConstants by theme id, with the
 * theme's own likeCount as the default until a count is saved. The download button goes through
 * ThemeDownloadRewardClickListener, and onAdRewarded runs DownloadThemeTask on the thread pool to
 * fetch the zip into the theme folder.
 */
package com.welrovan.theme.store;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

import ads.AdPlacement;
import app.clicks.ClickActionListener;
import app.theme.wallpaper.DownloadThemeTask;
import app.theme.wallpaper.LoadingDialog;
import app.theme.wallpaper.ThemeDownloadRewardClickListener;
import app.util.image.FileUtils;
import themedata.ThemeConfig;

public class ThemeDownloadActivity extends AppCompatActivity {
    public ThemeConfig theme;
    public int likeCount;
    public boolean liked;
    public TextView likeCountView;
    public ImageView likeIcon;
    public boolean rewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_download_activity);
        // The caller must put a ThemeConfig under theme_data; nothing here handles its absence.
        theme = (ThemeConfig) getIntent().getSerializableExtra("theme_data");
        ((TextView) findViewById(R.id.theme_name)).setText(theme.themeName);
        Glide.with(this).load(theme.previewUrl).into((ImageView) findViewById(R.id.image_view));
        likeCountView = findViewById(R.id.theme_like_num);
        likeIcon = findViewById(R.id.theme_like_icon);
        // Example: with nothing saved for theme id 12 this is theme.likeCount; once a count is
        // saved under count_12, the saved value wins.
        likeCount = ThemeConstants.getLikeCount(this, theme.likeCount, theme.themeId);
        liked = ThemeConstants.isLiked(this, theme.themeId);
        likeCountView.setText(String.valueOf(likeCount));
        likeIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        // Like taps go to ClickActionListener with code 10; the count and icon are set here only
        // once.
        findViewById(R.id.theme_like).setOnClickListener(new ClickActionListener(this, 10));
        findViewById(R.id.download_button).setOnClickListener(new ThemeDownloadRewardClickListener(this,
                getApplication(), new AdPlacement(), new LoadingDialog(this, R.layout.download_progress_content_dialog)));
    }

    public void onAdRewarded() {
        // Set before the task starts, so it stays true even if the download later fails.
        rewarded = true;
        // THREAD_POOL_EXECUTOR lets the download run alongside other AsyncTasks instead of queuing
        // on the serial default.
        new DownloadThemeTask(this, theme.zipUrl, FileUtils.THEME_PATH, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
