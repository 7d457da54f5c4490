/*
 * Changes how PreviewAdapter draws previews for four fixed package names. Each one is mapped to a
 * theme_preview_color_N drawable in the tab view's app resources, decoded and stretched to fill
 * the image. Any other package, or a drawable that is missing, falls back to the inherited
 * setPreview.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welrovan.theme.store.MineThemeTabView;
import themedata.ThemeConfig;

import java.util.List;

public final class MineThemePreviewAdapter extends PreviewAdapter {

    public final MineThemeTabView tabView;

    public MineThemePreviewAdapter(MineThemeTabView mineThemeTabView, Context context, List list) {
        super(context, list);
        this.tabView = mineThemeTabView;
    }

    @Override
    public final void setPreview(ImageView imageView, ThemeConfig config, int position) {
        Bitmap bitmap;
        String pkgName = config.packageName;
        // Stays -1 for every other package name, which reaches the default branch and then the
        // superclass.
        byte index = -1;
        switch (pkgName) {
            case "com.model.s10.launcher.wallpaper_adapter1":
                index = 0;
                break;
            case "com.model.s10.launcher.wallpaper_adapter2":
                index = 1;
                break;
            case "com.model.s10.launcher.wallpaper_adapter3":
                index = 2;
                break;
            case "com.model.s10.launcher.wallpaper_adapter4":
                index = 3;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // getIdentifier returns 0 for a missing drawable, which leaves bitmap null and
                // hands the work to the superclass.
                int identifier = this.tabView.context.getResources().getIdentifier("theme_preview_color_1", "drawable", this.tabView.context.getPackageName());
                if (identifier > 0) {
                    // BitmapFactory decodes at the resource's full density-scaled size, with no
                    // downsampling to the card size.
                    bitmap = BitmapFactory.decodeResource(this.tabView.context.getResources(), identifier);
                    break;
                }
                bitmap = null;
                break;
            case 1:
                int identifier2 = this.tabView.context.getResources().getIdentifier("theme_preview_color_2", "drawable", this.tabView.context.getPackageName());
                if (identifier2 > 0) {
                    bitmap = BitmapFactory.decodeResource(this.tabView.context.getResources(), identifier2);
                    break;
                }
                bitmap = null;
                break;
            case 2:
                int identifier3 = this.tabView.context.getResources().getIdentifier("theme_preview_color_3", "drawable", this.tabView.context.getPackageName());
                if (identifier3 > 0) {
                    bitmap = BitmapFactory.decodeResource(this.tabView.context.getResources(), identifier3);
                    break;
                }
                bitmap = null;
                break;
            case 3:
                int identifier4 = this.tabView.context.getResources().getIdentifier("theme_preview_color_4", "drawable", this.tabView.context.getPackageName());
                if (identifier4 > 0) {
                    bitmap = BitmapFactory.decodeResource(this.tabView.context.getResources(), identifier4);
                    break;
                }
                bitmap = null;
                break;
            default:
                bitmap = null;
                break;
        }
        if (bitmap != null) {
            // FIT_XY stretches the decoded image to the view's bounds, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            return;
        }
        super.setPreview(imageView, config, position);
    }
}
