/*
 * Runs as a service that puts the notification centre and control centre panels on screen as
 * overlay windows. onCreate builds both panels, adds each one hidden at the top of the screen, and
 * only then publishes the service in the two static fields. onDestroy clears those fields first,
 * then removes the windows and releases the volume bars' observers. The show methods expand one
 * panel and collapse the other.
 */
package com.model.s.notificationtoolbar;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.controlcenter.ControlCenterPanel;

public class OverlayService extends Service {
    /**
     * Both static fields always hold the same value and are non-null only between onCreate and
     * onDestroy.
     */
    public static OverlayService sInstance;
    public static OverlayService instance;
    public NotificationCenterView notificationCenterView;
    public ControlCenterPanel controlCenterView;
    private WindowManager mWindowManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        notificationCenterView = new NotificationCenterView(this);
        // notificationCenter is a second name for the same view.
        notificationCenter = notificationCenterView;
        controlCenterView = new ControlCenterPanel(this, true);
        addPanel(notificationCenterView);
        addPanel(controlCenterView);
        sInstance = instance = this;
    }

    private void addPanel(View panel) {
        // Added hidden; setExpanded later makes a panel visible.
        panel.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each panel is full width at its own
        // height; FLAG_NOT_FOCUSABLE leaves key input with the window underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-1, -2,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        mWindowManager.addView(panel, lp);
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown, so callers going through the static fields stop reaching a
        // service whose panels are going away.
        sInstance = instance = null;
        mWindowManager.removeView(notificationCenterView);
        mWindowManager.removeView(controlCenterView);
        controlCenterView.mediaSeekBar.release();
        // ringtoneSeekBar is null when the panel was built without an Activity host.
        if (controlCenterView.ringtoneSeekBar != null) controlCenterView.ringtoneSeekBar.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean showNotificationPanel() {
        if (notificationCenterView == null) return false;
        // Collapsing the other panel first leaves at most one panel expanded.
        controlCenterView.setExpanded(false);
        notificationCenterView.setExpanded(true);
        return true;
    }

    public boolean showControlPanel() {
        if (controlCenterView == null) return false;
        notificationCenterView.setExpanded(false);
        controlCenterView.setExpanded(true);
        return true;
    }

    /** The battery widget's notification icon: shows the notification centre, false when it can't. */
    public boolean isNotificationCenterShowing() {
        return showNotificationPanel();
    }

    /** The battery widget's control icon: shows the control centre, false when it can't. */
    public boolean isControlCenterShowing() {
        return showControlPanel();
    }

    public View getView() {
        return notificationCenterView;
    }

    public NotificationCenterView notificationCenter;
}
