package android.support.v4.media;

import android.graphics.Bitmap;

import java.util.Objects;

public final class a_2 {
    public static void y(Bitmap bitmap) {
        Objects.requireNonNull(bitmap);
    }
}
