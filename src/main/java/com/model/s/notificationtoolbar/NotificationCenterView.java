/*
 * A dark panel at least half the screen high that slides down into view from above or back up out
 * of it.
 */
package com.model.s.notificationtoolbar;

import android.content.Context;
import android.widget.FrameLayout;

public class NotificationCenterView extends FrameLayout {
    public boolean isShowing;

    public NotificationCenterView(Context context) {
        super(context);
        setBackgroundColor(0xE6202020);
        setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 2);
    }

    public void setExpanded(boolean expanded) {
        isShowing = expanded;
        // Made visible first so the slide can be seen. The end action reads isShowing when it
        // finishes, so a later call that reverses the state decides the final visibility.
        setVisibility(VISIBLE);
        animate().translationY(expanded ? 0 : -getHeight()).setDuration(250)
                .withEndAction(() -> setVisibility(isShowing ? VISIBLE : GONE)).start();
    }

    public void setOpen(boolean open) {
        setExpanded(open);
    }

    public final java.util.ArrayList<android.service.notification.StatusBarNotification> notifications = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;
}
