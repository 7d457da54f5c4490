package runnable;

import java.util.Calendar;

import com.model.s.widget.clock.ClockView;

public final class RefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ClockView view = (ClockView) target;
            if (view.animating) {
                return;
            }
            view.secondHand.setRotation(Calendar.getInstance().get(Calendar.SECOND) * 6f);
            view.removeCallbacks(this);
            view.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    }
}
