/*
 * Shows the framed picture stored for one widget id, or an add-photo drawable when no file exists.
 * It reloads on construction, on every attach, and on each matching broadcast received while
 * attached.
 */
package com.model.s.widget.rahmen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s10.launcher.R;

import java.io.File;

/** Widget 8087: shows the photo that CropPhotoActivity placed in a frame for this widget id. */
public class RahmenWidgetView extends LauncherKKWidgetHostView {
    public final int widgetId;
    public final ImageView photoView;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other widget ids are ignored; a missing extra reads as -1.
            if (intent.getIntExtra("widget_id", -1) == widgetId) loadPhoto();
        }
    };

    public RahmenWidgetView(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadPhoto();
    }

    public void loadPhoto() {
        File file = PhotoFrameStore.photoFile(getContext(), widgetId);
        // isFile is false for a missing path or a directory, and both show the placeholder.
        if (file.isFile()) {
            // The whole file is decoded on the calling thread; a file BitmapFactory cannot decode
            // gives null and leaves the ImageView empty.
            photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            photoView.setImageResource(R.drawable.add_photo_frame);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and unregistered on every detach. The pair must stay
        // balanced, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        ContextCompat.registerReceiver(getContext(), receiver,
                new IntentFilter("com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Reloading on attach picks up a photo stored while the view was detached and could not
        // hear the broadcast.
        loadPhoto();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }
}
