/*
 * Bundles the three views of one forecast row, a time label, an icon and a temperature label,
 * fixed at construction.
 */
package widgets;

import android.widget.ImageView;
import android.widget.TextView;

public class HourlyForecastItem {
    public final TextView timeTv;
    public final ImageView iconIv;
    public final TextView tempTv;

    public HourlyForecastItem(TextView timeTv, ImageView iconIv, TextView tempTv) {
        this.timeTv = timeTv;
        this.iconIv = iconIv;
        this.tempTv = tempTv;
    }
}
