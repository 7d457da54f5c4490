/*
 * Decodes bitmaps downsampled toward a requested size. decodeFile, decodeResource and loadFromUri
 * first read only the bounds. They then compute a power-of-two sample size with sampleSize and
 * decode again with the same options. decodeUri works differently: it decodes at full size, then
 * scales to an exact size.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapLoader {

    /**
     * The bounds pass allocates no pixels and only fills outWidth and outHeight for sampleSize.
     */
    public static Bitmap decodeFile(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeResource(Resources resources, int id, int width, int height) {
        // A non-positive resource id returns null without decoding anything.
        if (id <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    /**
     * Keeps doubling the sample while halving once more still meets both targets. For 4000x3000
     * toward 1000x700: 2 gives 2000x1500 and 4 gives 1000x750, but 8 would give width 500, so the
     * result is 4. A zero or negative width or height gives 1, which means full size.
     */
    static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int size = 1;
        while (width > 0 && height > 0 && options.outWidth / (size * 2) >= width && options.outHeight / (size * 2) >= height) {
            size *= 2;
        }
        return size;
    }

    public static Bitmap loadFromUri(Context context, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes it. Try-with-resources
            // closes each one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap loadFromPath(int width, int height, String path) {
        return decodeFile(width, height, path);
    }

    /**
     * A null argument is ignored, and errors raised by close are swallowed.
     */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static Bitmap decodeUri(Context context, Uri uri, int width, int height) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Scales to exactly width by height, so the aspect ratio can change. A width or height
            // of zero or less makes createScaledBitmap throw, which is caught and returns null.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            return null;
        }
    }
}
