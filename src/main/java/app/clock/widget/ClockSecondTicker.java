package app.clock.widget;

import java.util.Calendar;

public final class ClockSecondTicker implements Runnable {
    public final ClockWidgetIos4x2 widget;

    public ClockSecondTicker(ClockWidgetIos4x2 widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        float hour = now.get(Calendar.HOUR) * 30f + minute / 2f;
        float minutes = minute * 6f + now.get(Calendar.SECOND) / 10f;
        widget.binding.clockHour1.setRotation(hour);
        widget.binding.clockHour2.setRotation(hour);
        widget.binding.clockHour3.setRotation(hour);
        widget.binding.clockHour4.setRotation(hour);
        widget.binding.clockMinute1.setRotation(minutes);
        widget.binding.clockMinute2.setRotation(minutes);
        widget.binding.clockMinute3.setRotation(minutes);
        widget.binding.clockMinute4.setRotation(minutes);
    }
}
