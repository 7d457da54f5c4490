/*
 * Shows one user-picked photo in a widget whose source is stored as a single URI string per
 * widgetId in the launcher's shared preferences. setUri takes a newly picked URI, displays it
 * through updateData, copies it into the external cache with copyToCache and saves the copy's file
 * URI, so later loads read the cached file. updateData tries the URI first and falls back to the
 * plain file path, and attaching to a window reloads the image.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.util.RoundRectImageView;
import com.model.s.launcher.Utilities;
import com.model.s.widget.GalleryPickClickListener;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import bitmap.BitmapLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public final class PhotoWidget extends OSBasicWidget {
    public Uri uri;
    public String path;
    public RoundRectImageView photoView;
    public View photoContainer;
    public int size;
    public final long widgetId;

    public PhotoWidget(Context context, long widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        // path first holds the raw stored string; when that is non-empty it is parsed, and path
        // becomes the URI's path part. An empty stored value leaves uri null and path empty, so
        // updateData shows nothing.
        String uriPath = this.mLauncher.getSharedPrefs().getString("pref_gallery_content_uri_" + widgetId, "");
        this.path = uriPath;
        try {
            if (!TextUtils.isEmpty(uriPath)) {
                Uri parse = Uri.parse(this.path);
                this.uri = parse;
                if (parse != null) {
                    this.path = parse.getPath();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        updateData();
    }

    /**
     * Copies the bytes behind fromUri, without decoding them, into a new .png file in the app's
     * external cache. Returns its absolute path, or null when creating, opening, reading or
     * writing fails or memory runs out.
     */
    public static String copyToCache(Context context, Uri fromUri) {
        try {
            long time = new Date().getTime();
            File photoCacheFile =
                    new File(
                            context.getExternalCacheDir(),
                            time +
                                    ".png");
            // The name is the current time in milliseconds; a copy made in the same millisecond as
            // an earlier one takes the next free millisecond, so each copy gets a new file.
            while (!photoCacheFile.createNewFile()) {
                photoCacheFile = new File(context.getExternalCacheDir(), ++time + ".png");
            }
            OutputStream fos = new FileOutputStream(photoCacheFile);
            // Copies in 4 KB chunks; the loop ends when read returns -1 at the end of the stream.
            byte[] buf = new byte[4096];
            InputStream is = context.getContentResolver().openInputStream(fromUri);
            int len;
            while ((len = (is.read(buf))) > 0) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            return photoCacheFile.getAbsolutePath();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError ex) {
            // give up on the copy and report no path
        }
        return null;
    }

    /**
     * A null URI is ignored. The picked URI is shown first, and the image is copied to the cache
     * only if photoView then has a drawable. Only a successful copy replaces uri with the cached
     * file's URI and saves it under this widget's key. On a failed copy, path becomes null, uri
     * stays the picked one and the stored value is unchanged.
     */
    public void setUri(Uri takeUri) {
        if (takeUri != null) {
            uri = takeUri;
            updateData();
            if (photoView.getDrawable() != null) {
                path = copyToCache(getContext(), uri);
                if (!TextUtils.isEmpty(path)) {
                    uri = Uri.fromFile(new File(path));
                    this.mLauncher.getSharedPrefs().edit().putString("pref_gallery_content_uri_" + widgetId, uri.toString()).commit();
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.photo_widget);
    }

    @Override
    public void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.photo_widget_layout, this.mWidgetContainer, true);
        this.mWidgetContainer.startColor = 0x99eeeeee;
        this.mWidgetContainer.endColor = 0x99eeeeee;
        photoContainer = this.mWidgetContainer.findViewById(R.id.photo_container);
        photoView = this.mWidgetContainer.findViewById(R.id.photo_iv);
        photoView.cornerRadius = 40;
        TextView photoName = this.mWidgetContainer.findViewById(R.id.photo_name);
        TextView photoDate = this.mWidgetContainer.findViewById(R.id.photo_date);
        // Half the screen width; updateData passes it as both the target width and height to
        // BitmapLoader.
        size = getResources().getDisplayMetrics().widthPixels / 2;
        photoView.setOnClickListener(new GalleryPickClickListener(this));
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads the picture from uri or path on every attach.
        updateData();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            photoView.layoutDirty = true;
        }
    }

    @Override
    public void updateData() {
        Bitmap bitmap = null;
        if (uri != null) {
            bitmap = BitmapLoader.loadFromUri(getContext(), uri, size, size);
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
                this.mWidgetContainer.startColor = 0x00000000;
                this.mWidgetContainer.endColor = 0x00000000;
                this.mWidgetContainer.changeIconBitmap = true;
                return;
            }
        }

        if (!TextUtils.isEmpty(this.path) && new File(this.path).exists()) {
            bitmap = null;
            // On API 29 exactly, the path is first turned into a content URI by
            // Utilities.getUriFromFilePath and loaded through it; other versions read the file
            // directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                Uri contentUri = Utilities.getUriFromFilePath(getContext(), this.path);
                if (contentUri != null) {
                    bitmap = BitmapLoader.loadFromUri(getContext(), contentUri, size, size);
                }
            } else {
                bitmap = BitmapLoader.loadFromPath(size, size, this.path);
            }
            // This runs even when loading returned null, which clears the image view.
            photoView.setImageBitmap(bitmap);
            this.mWidgetContainer.startColor = 0x00000000;
            this.mWidgetContainer.endColor = 0x00000000;
            this.mWidgetContainer.changeIconBitmap = true;
        }
    }
}
