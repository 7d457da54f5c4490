package billingtasks;

import java.util.Calendar;

import app.clock.widget.ClockWidgetIos;
import app.dialog.BillingManager;

public final class BillingSetupTask implements Runnable {
    public final Object target;
    public final int kind;

    public BillingSetupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((BillingManager) target).connected = true;
        } else if (kind == 17) {
            ClockWidgetIos widget = (ClockWidgetIos) target;
            widget.secondView.setRotation(Calendar.getInstance().get(Calendar.SECOND) * 6f);
            widget.removeCallbacks(this);
            widget.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    }
}
