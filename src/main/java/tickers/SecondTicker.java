package tickers;

import com.model.s.widget.SamsungWeatherClockView;

public final class SecondTicker implements Runnable {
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
            app.clock.widget.ClockWidgetIos4x4 widget = (app.clock.widget.ClockWidgetIos4x4) target;
            java.util.Calendar now = java.util.Calendar.getInstance();
            int minute = now.get(java.util.Calendar.MINUTE);
            float hour = now.get(java.util.Calendar.HOUR) * 30f + minute / 2f;
            float minutes = minute * 6f + now.get(java.util.Calendar.SECOND) / 10f;
            widget.binding.clockHour1.setRotation(hour);
            widget.binding.clockHour2.setRotation(hour);
            widget.binding.clockHour3.setRotation(hour);
            widget.binding.clockHour4.setRotation(hour);
            widget.binding.clockMinute1.setRotation(minutes);
            widget.binding.clockMinute2.setRotation(minutes);
            widget.binding.clockMinute3.setRotation(minutes);
            widget.binding.clockMinute4.setRotation(minutes);
        } else if (kind == 18) {
            ((android.view.View) target).setVisibility(android.view.View.VISIBLE);
        }
    }
}
