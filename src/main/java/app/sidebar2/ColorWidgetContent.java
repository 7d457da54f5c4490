/*
 * Clock text for a sidebar widget. updateRunnable writes the weekday, day and 24-hour time only
 * while active is set, and a positive contentHeight forces an exact height.
 */
package app.sidebar2;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

public class ColorWidgetContent extends TextView {
    public boolean active;
    public final Runnable updateRunnable = () -> {
        if (active) setText(DateFormat.format("EEE d  HH:mm", System.currentTimeMillis()));
    };

    public ColorWidgetContent(Context context) {
        super(context);
    }

    public int contentHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
