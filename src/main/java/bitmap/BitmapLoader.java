package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    public static Bitmap decodeFile(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeResource(Resources resources, int id, int width, int height) {
        if (id <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int size = 1;
        while (width > 0 && height > 0 && options.outWidth / (size * 2) >= width && options.outHeight / (size * 2) >= height) {
            size *= 2;
        }
        return size;
    }
}
