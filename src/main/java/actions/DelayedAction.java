/*
 * For kind 4, restarts the weather refresh on the weather clock view: it posts to the view's
 * queue, cancels and clears any running refresh animation, then requests fresh weather.
 */
package actions;

import com.model.s.widget.SamsungWeatherClockView;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelayedAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 4) {
            SamsungWeatherClockView view = (SamsungWeatherClockView) target;
            // Posting to the view means the animator and the refresh are handled on the view's UI
            // thread, whatever thread calls run.
            view.post(() -> {
                if (view.refreshAnimator != null) {
                    view.refreshAnimator.cancel();
                    view.refreshAnimator = null;
                }
                view.refreshWeather();
            });
        }
    }
}
