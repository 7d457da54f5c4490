/*
 * Opens an image by URI for use as a wallpaper and returns the stream paired with a connection
 * slot.
 */
package com.model.s.launcher.theme.store.util;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class WallpaperUtil {

    /** Opens a local image; remote addresses are not fetched, so they give no stream. */
    public static Pair<InputStream, HttpURLConnection> readWallpaper(Context context, Uri uri) {
        InputStream in = null;
        if (uri != null && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            try {
                in = context.getContentResolver().openInputStream(uri);
            } catch (Exception ignored) {
            }
        }
        // The connection half is always null. The stream is null for a null or web URI or when
        // opening fails; otherwise the caller must close it.
        return new Pair<>(in, null);
    }
}
