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
        }
    }
}
