/*
 * Contract for decoding a rectangle of an image of known width and height into a bitmap, with
 * optional options and a nullable result.
 */
package decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

interface RegionDecoder {
    val width: Int
    val height: Int
    fun decodeRegion(rect: Rect, options: BitmapFactory.Options?): Bitmap?
}
