/*
 * Applies a downloaded frame image: decodes the file, sets it as the background of the preview's
 * border_photo view, shows the photo view again, and reloads the preview's saved photo from
 * app-private files when a photo path is set.
 */
package app.landetia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lib.request.Request;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileInputStream;

/** Puts a fetched frame image around the preview's photo. */
public final class FrameDownloadCallback implements Request.DownloadCallback {
    public final LandeTiaPreview preview;

    public FrameDownloadCallback(LandeTiaPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onDownloaded(File file) {
        // A missing file, or one that does not decode as a bitmap, leaves the preview unchanged.
        if (file == null) return;
        Bitmap frame = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (frame == null) return;
        preview.findViewById(R.id.border_photo).setBackground(new BitmapDrawable(preview.getResources(), frame));
        preview.photoView.setVisibility(View.VISIBLE);
        preview.photoView.setClickable(true); // the photo is the frame's slot: it takes taps again
        if (preview.photoPath != null && !preview.photoPath.isEmpty()) {
            // Any failure opening or decoding the saved photo is swallowed, so the frame still
            // shows with whatever image the view already held.
            try (FileInputStream in = preview.context.openFileInput(preview.photoPath)) {
                preview.photoView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ignored) {
            }
        }
    }
}
