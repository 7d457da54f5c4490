/*
 * A Runnable whose kind selects the target type: kind 9 moves a ClockView's second hand every
 * second, kind 13 refreshes a SearchBarWidget's date every minute, and kind 15 fills a
 * SearchActivity's hot word card once. The two timed kinds post themselves again, so a single post
 * keeps them running.
 */
package refresh;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import com.example.search.SearchActivity;
import com.model.s.widget.clock.ClockView;

import search.widget.SearchBarWidget;

public class RefreshTask implements Runnable {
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
                // No new tick is posted while the clock animates, so the loop stays stopped until
                // something posts this task again.
                return;
            }
            // Six degrees per second: at 15 seconds the hand points at 90 degrees.
            view.secondHand.setRotation(Calendar.getInstance().get(Calendar.SECOND) * 6f);
            view.removeCallbacks(this);
            // Removing first keeps only one tick pending, and the delay lands on the next whole
            // second, for example 750 ms when 250 ms of the current second have passed.
            view.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        } else if (kind == 13) {
            SearchBarWidget widget = (SearchBarWidget) target;
            widget.updateDateText();
            widget.handler.removeCallbacks(this);
            // Same alignment per minute: 45 s into the minute gives a 15 s delay.
            widget.handler.postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
        } else if (kind == 15) {
            SearchActivity activity = (SearchActivity) target;
            activity.hotWordCard.container.removeAllViews();
            for (String word : activity.hotWords) {
                TextView view = new TextView(activity);
                view.setText(word);
                view.setPadding(24, 16, 24, 16);
                // Each word's view puts that word into the search input and runs the search.
                view.setOnClickListener(v -> {
                    activity.searchInput.setText(word);
                    activity.search();
                });
                activity.hotWordCard.container.addView(view);
            }
            activity.hotWordCard.container.setVisibility(View.VISIBLE);
        }
    }
}
