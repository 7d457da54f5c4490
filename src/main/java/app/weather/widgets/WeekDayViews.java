/*
 * Groups four views for one day entry: a day label, low and high texts, and an icon, all fixed at
 * construction.
 */
package app.weather.widgets;

import android.widget.ImageView;
import android.widget.TextView;

public final class WeekDayViews {
    public final TextView dayView;
    public final TextView lowView;
    public final TextView highView;
    public final ImageView iconView;

    public WeekDayViews(TextView dayView, TextView lowView, TextView highView, ImageView iconView) {
        this.dayView = dayView;
        this.lowView = lowView;
        this.highView = highView;
        this.iconView = iconView;
    }
}
