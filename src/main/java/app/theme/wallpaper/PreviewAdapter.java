/*
 * List adapter that shows installed themes with a name, an applied mark and a preview image.
 * getView reuses recycled rows and hands the image to setPreview. setPreview prefers a decoded
 * preview file, cached by package name, then falls back to the package's app icon, then to a
 * generic preview drawable.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;

public class PreviewAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw list; every element must be a ThemeConfig, or getView fails the cast.
     */
    public final List themes;
    /**
     * Decoded previews keyed by package name, kept until recycle is called.
     */
    private final HashMap<String, Bitmap> previews = new HashMap<>();

    public PreviewAdapter(Context context, List themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mine_theme_view_item, parent, false);
        }
        ThemeConfig theme = (ThemeConfig) themes.get(position);
        ((TextView) view.findViewById(R.id.mine_theme_name)).setText(theme.name != null ? theme.name : theme.label);
        // The mark shows when the theme is applied or merely selected.
        view.findViewById(R.id.ic_mine_apply).setVisibility(theme.applied || theme.selected ? View.VISIBLE : View.GONE);
        setPreview(view.findViewById(R.id.mine_theme_pic), theme, position);
        return view;
    }

    public void setPreview(ImageView imageView, ThemeConfig config, int position) {
        Bitmap bitmap = previews.get(config.packageName);
        // On a cache miss the file is decoded only if it exists; a failed decode is not cached, so
        // it is retried on the next bind.
        if (bitmap == null && config.previewPath != null && new File(config.previewPath).exists()) {
            bitmap = BitmapFactory.decodeFile(config.previewPath);
            if (bitmap != null) previews.put(config.packageName, bitmap);
        }
        // Reset on every bind because a reused view may still carry CENTER from an icon it showed
        // before.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        try {
            // A package that cannot be found throws, which leads to the generic drawable.
            Drawable icon = context.getPackageManager().getApplicationIcon(config.packageName);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageDrawable(icon);
        } catch (Exception e) {
            imageView.setImageDrawable(new ThemePreviewDrawable(context));
        }
    }

    public void recycle() {
        // Drops only the cached references; bitmaps already set on views stay shown.
        previews.clear();
    }
}
