/*
 * Performs one of several small UI updates chosen by kind, casting target to the type that kind
 * expects. Most kinds run once per post; only kinds 12 and 13 repost themselves every second on
 * their view. An unknown kind does nothing, and a target of the wrong type throws
 * ClassCastException.
 */
package widgetactions;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.model.s10.launcher.R;

import app.theme.DeferredActionRunnable;
import app.widget.DigitalClock4x2Widget;
import app.widget.DigitalClockWidget;
import com.example.search.SearchActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s.widget.clock.ClockView;

public class ClockTickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ClockTickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((freestyle.widgets.IconPressListener) target).readyForPress = true;
        } else if (kind == 11) {
            ClockView view = (ClockView) target;
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.MINUTE);
            // The hour hand moves 30 degrees per hour plus half a degree per minute; at 3:40 it
            // sits at 90 + 20 = 110.
            view.hourHand.setRotation(now.get(Calendar.HOUR) * 30f + minute / 2f);
            // The minute hand moves 6 degrees per minute plus a tenth of a degree per second, so
            // 40:30 gives 243.
            view.minuteHand.setRotation(minute * 6f + now.get(Calendar.SECOND) / 10f);
        } else if (kind == 9) {
            DigitalClock4x2Widget widget = (DigitalClock4x2Widget) target;
            Date now = new Date();
            // The hour follows the system 12/24-hour setting; the other fields use the default
            // locale.
            widget.hourText.setText(hourFormat(widget.getContext()).format(now));
            widget.minuteText.setText(new SimpleDateFormat("mm", Locale.getDefault()).format(now));
            widget.weekText.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
            widget.monthText.setText(new SimpleDateFormat("MMM d", Locale.getDefault()).format(now));
        } else if (kind == 10) {
            DigitalClockWidget widget = (DigitalClockWidget) target;
            Date now = new Date();
            widget.hourText.setText(hourFormat(widget.getContext()).format(now));
            widget.minuteText.setText(new SimpleDateFormat("mm", Locale.getDefault()).format(now));
            widget.weekText.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
            widget.monthText.setText(new SimpleDateFormat("MMM d", Locale.getDefault()).format(now));
        } else if (kind == 12 || kind == 13) {
            // Six degrees per second, so at 15 s the hands point to 90.
            float second = Calendar.getInstance().get(Calendar.SECOND) * 6f;
            View widget = (View) target;
            for (int id : new int[]{R.id.clock_second_1, R.id.clock_second_2, R.id.clock_second_3, R.id.clock_second_4}) {
                View hand = widget.findViewById(id);
                if (hand != null) {
                    hand.setRotation(second);
                }
            }
            // Removing first keeps at most one tick pending.
            widget.removeCallbacks(this);
            // Delays to the next whole second: at 250 ms past a second, it waits 750 ms.
            widget.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        } else if (kind == 18) {
            WallpaperWallPreviewActivity activity = (WallpaperWallPreviewActivity) ((DeferredActionRunnable) target).objectTo;
            // The count label, the thumbnail list and the wallpaper cycle are all refreshed from
            // selectedImages.
            activity.mBinding.selectImgLabel.setText(activity.getString(R.string.wallpaper_select_img_label, activity.selectedImages.size()));
            activity.mAdapter.notifyDataSetChanged();
            // start restarts the cycle from the first image.
            activity.binding.wallView.start(activity);
        } else if (kind == 19) {
            ((SearchActivity) target).hotWordCard.container.setVisibility(View.GONE);
        }
    }

    private static SimpleDateFormat hourFormat(Context context) {
        // "HH" gives hours 00 to 23, "hh" gives 01 to 12.
        return new SimpleDateFormat(DateFormat.is24HourFormat(context) ? "HH" : "hh", Locale.getDefault());
    }
}
