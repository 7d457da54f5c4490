package app.theme;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.theme.store.view.ThemeAppBarLayout;

import java.util.Objects;

public class ActivityResultCallback2 implements OnApplyWindowInsetsListener, Runnable, androidx.activity.result.ActivityResultCallback<java.util.List<android.net.Uri>> {
    public final Object target;
    public final int kind;

    public ActivityResultCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ThemeAppBarLayout bar = (ThemeAppBarLayout) target;
        WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(bar) ? insets : null;
        if (!Objects.equals(bar.getWindowInsets(), newInsets)) {
            bar.setWindowInsets(newInsets);
            bar.requestLayout();
        }
        return insets;
    }

    @Override
    public void run() {
        if (kind == 7) ((app.widget.CalendarWidget) target).scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(java.util.List<android.net.Uri> uris) {
        com.midelor.wallpaperwall.WallpaperWallPreviewActivity activity = (com.midelor.wallpaperwall.WallpaperWallPreviewActivity) target;
        new Thread(() -> {
            java.io.File dir = new java.io.File(activity.getExternalFilesDir(null), "wallpaper_wall");
            dir.mkdirs();
            for (android.net.Uri uri : uris) {
                java.io.File file = new java.io.File(dir, "wallpaper_image_" + new java.text.SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS").format(new java.util.Date()) + ".png");
                try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    java.nio.file.Files.copy(in, file.toPath());
                    activity.selectedImages.add(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(() -> {
                activity.mBinding.selectImgLabel.setText(activity.getString(com.model.s10.launcher.R.string.wallpaper_select_img_label, activity.selectedImages.size()));
                activity.mAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
