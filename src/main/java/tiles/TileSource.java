/*
 * Describes a tiled image source: its dimensions, tile size, rotation, frame and a per-tile bitmap
 * transform.
 */
package tiles;

import android.graphics.Bitmap;

import frame.BitmapFrame;

public interface TileSource {
    Bitmap applyTransform(Bitmap bitmap, int x, int y, int level);

    int getSize();

    int getHeight();

    int getWidth();

    int getRotation();

    BitmapFrame getFrame();
}
