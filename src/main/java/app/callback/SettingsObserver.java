/*
 * ContentObserver that reacts to a settings change in one of three ways, fixed by its constructor:
 * it re-applies a wallpaper holder's state, reloads a theme icon on the main thread, or moves a
 * media seek bar to the current volume.
 */
package app.callback;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Handler;

import com.model.s.switchwidget.util.MediaSeekBar;

import java.lang.ref.WeakReference;

import app.switches.ThemeIconHolder;

import toggle.WallpaperHolder;

public final class SettingsObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public SettingsObserver(MediaSeekBar bar, Handler handler) {
        super(handler);
        this.kind = 2;
        this.target = bar;
    }

    public SettingsObserver(ThemeIconHolder holder) {
        super(null);
        this.kind = 1;
        this.target = holder;
    }

    /**
     * The wallpaper holder is held through a WeakReference, and the no-argument Handler binds to
     * the calling thread's looper, so that thread must have one.
     */
    public SettingsObserver(WallpaperHolder holder) {
        super(new Handler());
        this.kind = 0;
        this.target = new WeakReference<>(holder);
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0: {
                super.onChange(selfChange);
                WallpaperHolder holder = (WallpaperHolder) ((WeakReference) this.target).get();
                if (holder != null) {
                    // Only states 0 and 1 are pushed back through updateState; any other state, or
                    // a cleared reference, does nothing.
                    switch (holder.getState()) {
                        case 0: {
                            holder.updateState(0);
                            break;
                        }
                        case 1: {
                            holder.updateState(1);
                            break;
                        }
                    }
                }
                break;
            }
            case 1: {
                super.onChange(selfChange);
                ThemeIconHolder holder = (ThemeIconHolder) this.target;
                // The observer was built with a null handler, so the icon update is posted to the
                // activity's main looper rather than run on the notifying thread.
                new Handler(((Activity) holder.activity).getMainLooper()).post(new ThemeApplyTask(holder));
                break;
            }
            case 2: {
                MediaSeekBar bar = (MediaSeekBar) this.target;
                // Stream 3 is AudioManager.STREAM_MUSIC, so the bar follows the media volume.
                int val = bar.audioManager.getStreamVolume(3);
                bar.seekBar.setProgress(val);
                break;
            }
        }
    }
}
