package androidx.appcompat.widget;

import app.clock.widget.ClockWidgetIos;
import com.model.s.widget.clock.ClockView;

public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ClockView view = (ClockView) target;
            if (view.secondHandTask != null) {
                view.post(view.secondHandTask);
            }
        } else if (kind == 22) {
            ClockWidgetIos widget = (ClockWidgetIos) target;
            if (widget.onScreenTicker != null) {
                widget.post(widget.onScreenTicker);
            }
        }
    }
}
