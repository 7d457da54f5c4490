package clock;

import android.view.View;

import com.example.search.SearchActivity;

public final class ClockTickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ClockTickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((SearchActivity) target).hotWordCard.container.setVisibility(View.GONE);
        }
    }
}
