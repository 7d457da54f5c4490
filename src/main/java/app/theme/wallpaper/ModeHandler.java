/*
 * One Handler class serves three kinds of target, chosen by mode. Mode 0 shows wallpaper-set
 * results on a WallpaperSetActivity. Mode 1 refreshes the music progress of a ControlCenterPanel.
 * Any other value passes each message to a wrapped Handler. target is cast on every message, so it
 * must be the type its mode expects.
 */
package app.theme.wallpaper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.model.s10.launcher.R;

public final class ModeHandler extends Handler {
    public final Object target;
    public final int mode;

    /**
     * Wrapping form: mode 2 reaches the default branch, which forwards every message.
     */
    public ModeHandler(final Handler target) {
        mode = 2;
        this.target = target;
    }

    public ModeHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                // 1001 hides the watting view, the same view SetWallpaperTask makes visible, and
                // shows the failure toast. 1002 shows the success toast.
                if (msg.what == 1001) {
                    ((WallpaperSetActivity) target).findViewById(R.id.watting).setVisibility(View.INVISIBLE);
                    Toast.makeText(((WallpaperSetActivity) target).getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }

                if (msg.what == 1002) {
                    Toast.makeText(((WallpaperSetActivity) target).getApplicationContext(), R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                }
                super.handleMessage(msg);
                break;
            case 1:
                if (msg.what == 0) {
                    final ControlCenterPanel controlCenterPanel = (ControlCenterPanel) target;
                    // Progress updates only when all of these hold: the music layout is visible, a
                    // controller exists, the duration is known and positive, playback is on, and
                    // the position is not negative. Otherwise the message has no effect.
                    if (controlCenterPanel.musicLayout.getVisibility() == View.VISIBLE && controlCenterPanel.remoteController != null) {
                        Long duration = controlCenterPanel.mediaDuration;
                        if (duration != null && duration > 0) {
                            long pos = controlCenterPanel.remoteController.getEstimatedMediaPosition();
                            if (controlCenterPanel.playing && pos >= 0) {
                                // The position is scaled by 255 against the duration, with the
                                // product computed as long before the int cast. Example: pos 30000
                                // of duration 120000 gives 255 * 30000 / 120000 = 63.
                                controlCenterPanel.progressBar.setProgress((int) (255 * pos / controlCenterPanel.mediaDuration));
                                // A position of exactly 0 shows "--:--" rather than a formatted
                                // time.
                                controlCenterPanel.positionText.setText(pos > 0 ? ControlCenterPanel.formatTime(pos) : "--:--");
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                // BadTokenException from the wrapped handler is caught and dropped here rather
                // than escaping to the looper.
                try {
                    ((Handler) target).handleMessage(msg);
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
        }
    }
}
