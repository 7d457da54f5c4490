/*
 * Runs one UI action on the target, chosen by kind. Kind 10 cancels and clears a weather clock
 * view's refresh animator. Kind 11 turns a widget's analog clock hands to the current time. Kind
 * 18 makes the target view visible, and any other kind does nothing.
 */
package tickers;

import com.model.s.widget.SamsungWeatherClockView;
import com.model.s10.launcher.R;

public class SecondTicker implements Runnable {
    public final Object target;
    public final int kind;

    public SecondTicker(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            SamsungWeatherClockView view = (SamsungWeatherClockView) target;
            if (view.refreshAnimator != null) {
                view.refreshAnimator.cancel();
                view.refreshAnimator = null;
            }
        } else if (kind == 11) {
            android.view.View widget = (android.view.View) target;
            java.util.Calendar now = java.util.Calendar.getInstance();
            int minute = now.get(java.util.Calendar.MINUTE);
            // Hour hands turn 30 degrees per hour plus half a degree per minute, so 3:30 gives 90
            // + 15 = 105 degrees.
            float hour = now.get(java.util.Calendar.HOUR) * 30f + minute / 2f;
            // Minute hands turn 6 degrees per minute plus a tenth of a degree per second.
            float minutes = minute * 6f + now.get(java.util.Calendar.SECOND) / 10f;
            for (int id : new int[]{R.id.clock_hour_1, R.id.clock_hour_2, R.id.clock_hour_3, R.id.clock_hour_4}) {
                widget.findViewById(id).setRotation(hour);
            }
            for (int id : new int[]{R.id.clock_minute_1, R.id.clock_minute_2, R.id.clock_minute_3, R.id.clock_minute_4}) {
                widget.findViewById(id).setRotation(minutes);
            }
        } else if (kind == 18) {
            ((android.view.View) target).setVisibility(android.view.View.VISIBLE);
        }
    }
}
