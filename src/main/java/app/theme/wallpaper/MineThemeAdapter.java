/*
 * Shows the user's themes in a grid of cards, each sized from the screen width and column count,
 * with a preview image, the theme name and an overlay on the applied theme. getView chooses each
 * card's image in order. A theme that is not online first gets a bundled preview drawable from
 * loadPreviewBitmap, or else its app icon on a cached random color. A saved preview file then
 * replaces that image, and if there is none a preview URL is loaded through Glide. loadBitmap and
 * loadPreviewBitmap share bitmapCache, which holds one slot per package name. Tapping a card's
 * image opens ThemeApplyActivity with the theme, its list index and its icon background color, and
 * recycle() must be the last call because it drops the context, inflater and list.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.util.image.FileUtils;
import bitmap.BitmapLoader;
import common.AdCallback;
import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;

public final class MineThemeAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Holds ThemeConfig items and is set to null by recycle(), after which getCount reports 0.
     */
    public List themes;
    public final int itemHeight;
    public final int itemWidth;
    public final PackageManager packageManager;
    /**
     * Fallback drawable names, tried in this order when a theme package has no theme_preview1
     * string.
     */
    public static final String[] PREVIEW_NAMES = new String[]{"theme_preview1", "theme_preview", "preview1", "themepreview"};
    public Context context;
    public LayoutInflater inflater;
    /**
     * Maps a package name to a one-element Bitmap array. The array is stored before decoding, so a
     * decode that yields null leaves an empty slot that is tried again on the next bind.
     */
    public final HashMap bitmapCache;
    /**
     * App icons rendered to bitmaps, kept for themes that have no bundled preview drawable.
     */
    public final HashMap iconCache;
    /**
     * The background color drawn once for each package, so a card keeps its color across rebinds
     * and the apply screen gets the same value.
     */
    public final HashMap colorCache;
    public final Integer[] BG_COLORS = new Integer[]{-9122305, -1379187, -80821, -1399809};
    /**
     * Stays -1 until getView binds an applied theme, and the last applied theme bound wins.
     */
    public int selectedPosition = -1;
    public ThemeConfig selectedTheme;

    public MineThemeAdapter(Context context, List themes) {
        super();
        this.context = context;
        this.bitmapCache = new HashMap();
        this.iconCache = new HashMap();
        this.colorCache = new HashMap();
        this.packageManager = context.getPackageManager();
        this.themes = themes;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        int integer = this.context.getResources().getInteger(R.integer.theme_grid_columns_latest);
        // Width is the screen width minus (columns + 1) gaps of 14 dp, split across the columns.
        // For example, with 3 columns, 1080 px and density 3: (1080 - 4*14*3) / 3 = 912 / 3 = 304.
        this.itemWidth = (int) (((float) AdCallback.screenWidth - ((float) ((integer + 1) * 14)) * AdCallback.density) / ((float) integer));
        // Cards keep a fixed aspect ratio, so 304 * 1.78 = 541.12, truncated to 541.
        this.itemHeight = (int) (((float) this.itemWidth) * 1.78f);
    }

    /**
     * Decodes the preview file at path str, scaled to the card size, and caches it under the
     * package name of the theme at position i.
     */
    public final Bitmap loadBitmap(int i, String str) {
        String str2 = ((ThemeConfig) this.themes.get(i)).packageName;
        Bitmap[] bitmapArr = (Bitmap[]) this.bitmapCache.get(str2);
        if (bitmapArr == null) {
            bitmapArr = new Bitmap[1];
            this.bitmapCache.put(str2, bitmapArr);
        }
        if (bitmapArr[0] == null) {
            bitmapArr[0] = BitmapLoader.decodeFile(this.itemWidth, this.itemHeight, str);
            // If the file cannot be decoded it is deleted, so that FileUtils.exists fails next
            // time and the card stops sending this path back here. Any error from the delete is
            // ignored.
            if (bitmapArr[0] == null) {
                try {
                    new File(str).delete();
                } catch (Exception e) {
                }
            }
        }
        return bitmapArr[0];
    }

    /**
     * Finds and decodes the preview drawable for package str, caching the result under that name.
     */
    public final Bitmap loadPreviewBitmap(String str) {
        int identifier;
        Bitmap[] bitmapArr = (Bitmap[]) this.bitmapCache.get(str);
        Context context = this.context;
        if (bitmapArr == null) {
            // Guards calls made after recycle(), when the list is gone.
            if (this.themes == null) {
                return null;
            }
            try {
                // Flag 2 is CONTEXT_IGNORE_SECURITY. If the package is not installed the exception
                // is swallowed and context stays this adapter's own, so the lookups below run
                // against this app's resources.
                context = this.context.createPackageContext(str, 2);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (context == null) {
                return null;
            }
            bitmapArr = new Bitmap[1];
            this.bitmapCache.put(str, bitmapArr);
        }
        if (bitmapArr[0] == null) {
            Resources resources = context.getResources();
            Resources resources2 = this.context.getResources();
            // Built-in theme ids map to preview drawables shipped in this app and are found by
            // name in its own resources.
            if (str.equals("com.oro.launcher.Native") || str.equals("native")) {
                identifier = resources2.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else if (str.endsWith(".androidL")) {
                identifier = resources2.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
            } else if (str.endsWith(".colortheme")) {
                identifier = resources2.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
            } else if (str.endsWith(".s8")) {
                identifier = resources2.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
            } else if (str.endsWith(".unity")) {
                identifier = resources2.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
            } else if (str.endsWith(".ios")) {
                identifier = resources2.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
            } else {
                // The theme package's own resources are searched here, matching the decode below.
                Context context2 = context;
                resources2 = context2.getResources();
                // A theme can name its preview indirectly: the string resource theme_preview1
                // holds a drawable name. For example, the value "cover" leads to the drawable
                // "cover". When the string is missing the identifier is 0.
                identifier = resources2.getIdentifier("theme_preview1", "string", context2.getPackageName());
                identifier = identifier > 0 ? resources2.getIdentifier(resources2.getString(identifier), "drawable", context2.getPackageName()) : 0;
                if (identifier == 0) {
                    // getIdentifier returns 0 when nothing matches, so the loop stops at the first
                    // name found. If none of the four exist, identifier stays 0.
                    for (int i = 0; i < 4; i++) {
                        identifier = resources2.getIdentifier(PREVIEW_NAMES[i], "drawable", context2.getPackageName());
                        if (identifier > 0) {
                            break;
                        }
                    }
                }
            }
            // The result, which may be null, goes into the cache slot, and getView treats null as
            // "no bundled preview".
            bitmapArr[0] = BitmapLoader.decodeResource(resources, identifier, this.itemWidth, this.itemHeight);
        }
        return bitmapArr[0];
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB
     * bitmap at its intrinsic size.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes can be -1 (for example for color drawables), and createBitmap rejects
        // sizes below 1, so each side is clamped to at least 1 px.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Recycles every ThemeConfig and empties the list. Nothing that uses the context, inflater or
     * list may run after this.
     */
    public final void recycle() {
        this.context = null;
        this.inflater = null;
        for (ThemeConfig themeConfig : (List<ThemeConfig>) this.themes) {
            themeConfig.recycle();
        }
        this.themes.clear();
        this.themes = null;
    }

    /**
     * Shows the saved preview file for the theme at position i, or a placeholder drawable. An
     * unreadable file is also removed through FileUtils.
     */
    public final void setPreview(ImageView imageView, ThemeConfig themeConfig, int i) {
        try {
            Bitmap loadBitmap = loadBitmap(i, themeConfig.previewPath);
            if (loadBitmap == null) {
                imageView.setImageDrawable(new ThemePreviewDrawable(this.context));
                FileUtils.deleteFile(themeConfig.previewPath);
            } else {
                imageView.setImageDrawable(new BitmapDrawable(loadBitmap));
            }
        } catch (OutOfMemoryError e) {
            // When memory runs out, the code requests a collection and shows the placeholder
            // instead of crashing the list.
            System.gc();
            imageView.setImageDrawable(new ThemePreviewDrawable(this.context));
        }
    }

    public final int getCount() {
        return this.themes != null ? this.themes.size() : 0;
    }

    public final Object getItem(int i) {
        return (ThemeConfig) this.themes.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled views are reused as they are, so every view property below is set again on
            // each bind.
            view = this.inflater.inflate(R.layout.mine_theme_view_item, viewGroup, false);
        }
        ThemeConfig themeConfig = (ThemeConfig) this.themes.get(i);
        ImageView imageView = (ImageView) view.findViewById(R.id.mine_theme_pic);
        // The preview and the applied-overlay layout both take the computed card size, so the
        // overlay exactly covers the image.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        imageView.setLayoutParams(layoutParams);
        TextView textView = (TextView) view.findViewById(R.id.mine_theme_name);
        View view2 = (RelativeLayout) view.findViewById(R.id.ic_mine_apply);
        layoutParams = view2.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        view2.setLayoutParams(layoutParams);
        Drawable drawable;
        try {
            // Clears any tinted background left over from an earlier bind of a recycled view.
            imageView.setBackgroundDrawable(null);
            if (!themeConfig.isOnline) {
                Bitmap loadPreviewBitmap = loadPreviewBitmap(themeConfig.packageName);
                if (loadPreviewBitmap != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(loadPreviewBitmap);
                } else {
                    // Without a bundled preview, show the app icon on a random colored background
                    loadPreviewBitmap = (Bitmap) this.iconCache.get(themeConfig.packageName);
                    if (loadPreviewBitmap == null && this.packageManager != null) {
                        try {
                            // getPackageInfo throws if the package is not installed. That
                            // exception is swallowed, the bitmap stays null and the placeholder is
                            // shown.
                            PackageItemInfo applicationInfo = this.packageManager.getPackageInfo(themeConfig.packageName, 0).applicationInfo;
                            if (applicationInfo != null) {
                                Drawable loadIcon = applicationInfo.loadIcon(this.packageManager);
                                if (loadIcon != null) {
                                    loadPreviewBitmap = drawableToBitmap(loadIcon);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (loadPreviewBitmap != null) {
                        Integer color = (Integer) this.colorCache.get(themeConfig.packageName);
                        if (color == null) {
                            // Math.random() is below 1, so the index is 0 to 3 and always within
                            // BG_COLORS.
                            color = this.BG_COLORS[(int) (Math.random() * 4.0d)];
                            this.colorCache.put(themeConfig.packageName, color);
                        }
                        // rect_color_bg is cast to GradientDrawable so it can be tinted with the
                        // theme's color.
                        imageView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rect_color_bg));
                        ((GradientDrawable) imageView.getBackground()).setColor(color.intValue());
                        imageView.setImageBitmap(loadPreviewBitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        this.iconCache.put(themeConfig.packageName, loadPreviewBitmap);
                    } else {
                        imageView.setImageDrawable(new ThemePreviewDrawable(this.context));
                    }
                }
            }
            // A saved preview file takes precedence and overwrites any image set above, but only
            // for themes that are not online. Otherwise a preview URL, if present, is fetched.
            if (FileUtils.exists(themeConfig.previewPath) && !themeConfig.isOnline) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                setPreview(imageView, themeConfig, i);
            } else if (themeConfig.previewUrl != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(themeConfig.previewUrl).placeholder(new ThemePreviewDrawable(this.context))).priority(Priority.HIGH)).into(imageView);
            }
        } catch (OutOfMemoryError e2) {
            System.gc();
            drawable = new ThemePreviewDrawable(this.context);
            imageView.setImageDrawable(drawable);
            imageView.setTag(themeConfig);
            imageView.setOnClickListener(this);
            textView.setText(themeConfig.name);
            view.setTag(themeConfig.packageName);
            if (themeConfig.isApplied) {
                view2.setVisibility(View.VISIBLE);
                // The applied theme is remembered as it is bound, so selectedPosition only
                // reflects cards that getView has bound so far.
                this.selectedPosition = i;
                this.selectedTheme = themeConfig;
            } else {
                view2.setVisibility(View.GONE);
            }
            return view;
        } catch (Exception e3) {
            drawable = new ThemePreviewDrawable(this.context);
            imageView.setImageDrawable(drawable);
            imageView.setTag(themeConfig);
            imageView.setOnClickListener(this);
            textView.setText(themeConfig.name);
            view.setTag(themeConfig.packageName);
            if (themeConfig.isApplied) {
                view2.setVisibility(View.VISIBLE);
                this.selectedPosition = i;
                this.selectedTheme = themeConfig;
            } else {
                view2.setVisibility(View.GONE);
            }
            return view;
        }
        imageView.setTag(themeConfig);
        imageView.setOnClickListener(this);
        textView.setText(themeConfig.name);
        view.setTag(themeConfig.packageName);
        if (themeConfig.isApplied) {
            view2.setVisibility(View.VISIBLE);
            this.selectedPosition = i;
            this.selectedTheme = themeConfig;
        } else {
            view2.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only the preview image carries a ThemeConfig tag. The row view's tag is a package name,
     * which is ignored here.
     */
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof ThemeConfig) {
            ThemeConfig themeConfig = (ThemeConfig) tag;
            // indexOf relies on ThemeConfig equality. A theme that is no longer in the list gives
            // -1, and nothing is opened.
            int indexOf = this.themes.indexOf(themeConfig);
            if (indexOf >= 0) {
                Intent intent = new Intent(this.context, ThemeApplyActivity.class);
                intent.putExtra("theme_data", themeConfig);
                intent.putExtra("position", indexOf);
                // The color is null for themes shown with a bundled preview or a placeholder,
                // since only icon cards store a color.
                intent.putExtra("theme_icon_bg_color", (Serializable) this.colorCache.get(themeConfig.packageName));
                this.context.startActivity(intent);
            }
        }
    }
}
