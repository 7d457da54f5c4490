/*
 * Turns one seek bar's movement into a live change on the setting activity and its preview
 * renderer. Type 0 drives the corner radius, and any other type drives animation speed.
 */
package app.lighteffect.ui;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class SeekBarChangeHandler implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final RGBLightSettingActivity presenter;

    public SeekBarChangeHandler(RGBLightSettingActivity presenter, int id) {
        this.type = id;
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (type) {
            case 0:
                // progress seek bar change
                presenter.radius = progress;
                RGBLightRenderer dataHandler = presenter.previewView.getRenderer();
                // Comparing first skips a refresh when the renderer already has this radius.
                if (dataHandler.radius != progress) {
                    dataHandler.radius = progress;
                    dataHandler.refresh();
                }
                break;
            default:
                // speed seek bar change
                if (progress == 0) {
                    presenter.duration = 0;
                    presenter.previewView.getRenderer().setDuration(0);
                    break;
                }
                // Progress 91 to 100 leaves the duration as it was. Otherwise higher progress
                // means a shorter cycle: 70 gives (100 - 70) * 100 = 3000, and 90 gives the
                // shortest, 1000.
                if (progress > 90) {
                    break;
                }
                presenter.duration = (100 - progress) * 100;
                presenter.previewView.getRenderer().setDuration(presenter.duration);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
