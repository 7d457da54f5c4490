/*
 * Dispatches a click to one of several screens or widgets, chosen by the kind code given at
 * construction. Each branch casts target to the type that kind expects, so a mismatched pair
 * throws ClassCastException on the first click. The branches reach into a public field or method
 * of the target: they toggle a switch, refresh the weather, launch a stored clock intent or open
 * the system image picker. Kind 19 draws the placed photo, cuts it to the frame's mask, lays the
 * frame over it, writes the result as PNG, broadcasts the widget id and then closes the crop
 * screen.
 */
package actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.widget.rahmen.CropPhotoActivity;
import com.model.s10.launcher.R;

import java.io.FileOutputStream;

import com.model.s.widget.SamsungWeatherClockView;

public final class AdaptWallpaperClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match kind, because every branch casts it
     * without checking.
     */
    public final Object target;
    public final int kind;

    public AdaptWallpaperClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            ((SamsungWeatherClockView) target).refreshWeather();
        } else if (kind == 19) {
            savePhotoInFrame(view);
        } else if (kind == 14) {
            ((app.widget.SwitchIosWidget) target).mVibrateToggle.toggle();
        } else if (kind == 12 || kind == 13) {
            // Kinds 12 and 13 share the launch logic but read clockIntent from two different
            // widget classes; a null intent means the tap does nothing.
            Intent clockIntent = kind == 12 ? ((app.widget.DigitalClock4x2Widget) target).clockIntent
                    : ((app.widget.DigitalClockWidget) target).clockIntent;
            if (clockIntent != null) {
                // Any failure to start the activity, such as no app handling the intent, is
                // swallowed, so the tap simply does nothing.
                try {
                    view.getContext().startActivity(clockIntent);
                } catch (Exception ignored) {
                }
            }
        } else if (kind == 17) {
            // Same launch-and-swallow pattern as kinds 12 and 13, but the intent comes from the
            // 4x4 clock widget's clickIntent.
            Intent clockIntent = ((app.clock.widget.ClockWidgetIos4x4) target).clickIntent;
            if (clockIntent != null) {
                try {
                    view.getContext().startActivity(clockIntent);
                } catch (Exception ignored) {
                }
            }
        } else if (kind == 16) {
            ((com.model.s.widget.clock.ClockSettingActivity) target).binding.wallpaperColorSwitch.toggle();
        } else if (kind == 20) {
            com.midelor.wallpaperwall.WallpaperWallPreviewActivity activity = (com.midelor.wallpaperwall.WallpaperWallPreviewActivity) target;
            // With no picker launcher held by the activity the click is ignored; otherwise the
            // system picker opens, limited to images.
            if (activity.mPickMediaLauncher != null) {
                activity.mPickMediaLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder()
                        .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            }
        }
    }

    /** The photo as placed, cut to the frame's mask with the frame on top, saved for the widget. */
    private void savePhotoInFrame(View view) {
        CropPhotoActivity activity = (CropPhotoActivity) target;
        View panel = activity.surfaceView;
        // Only the action button saves, and only once the panel has a size, since createBitmap
        // throws on a zero width or height; any other view, or an unmeasured panel, just closes
        // the activity.
        if (view.getId() == R.id.action && panel.getWidth() > 0 && panel.getHeight() > 0) {
            Bitmap out = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // The panel's current drawing, with the photo as the user placed it, becomes the base
            // of the output bitmap.
            panel.draw(canvas);
            Paint maskPaint = new Paint();
            // DST_IN keeps existing pixels only where the layer drawn next is opaque, scaled by
            // its alpha; saveLayer routes every draw until restore through this paint.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.saveLayer(null, maskPaint);
            Drawable mask = activity.getDrawable(activity.maskResId);
            mask.setBounds(0, 0, out.getWidth(), out.getHeight());
            mask.draw(canvas);
            // restore composites the mask layer onto the bitmap and so cuts the photo to the
            // mask's shape; the frame is drawn after this so the mask does not clip it.
            canvas.restore();
            Drawable front = activity.getDrawable(activity.frameResId);
            front.setBounds(0, 0, out.getWidth(), out.getHeight());
            front.draw(canvas);
            // The PNG goes to the per-widget file from PhotoFrameStore; the quality value 100 has
            // no effect for PNG, which is lossless.
            try (FileOutputStream fos = new FileOutputStream(PhotoFrameStore.photoFile(activity, activity.widgetId))) {
                out.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                // A write failure returns before both the broadcast and finish, so the crop screen
                // stays open.
                return;
            }
            // The broadcast is limited to this app's package and carries the widget id under which
            // the file was saved.
            activity.sendBroadcast(new Intent("com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")
                    .setPackage(activity.getPackageName()).putExtra("widget_id", activity.widgetId));
        }
        activity.finish();
    }
}
