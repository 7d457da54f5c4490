/*
 * Click listener keyed by kind: 14 finishes the target activity, and 11 opens the 4x4 clock
 * widget's stored click intent.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;

import app.clock.widget.ClockWidgetIos4x4;

public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            ((Activity) target).finish();
        } else if (kind == 11) {
            ClockWidgetIos4x4 widget = (ClockWidgetIos4x4) target;
            if (widget.clickIntent != null) {
                // A null intent skips the launch, and a launch failure is swallowed, so the tap
                // does nothing.
                try {
                    widget.getContext().startActivity(widget.clickIntent);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
