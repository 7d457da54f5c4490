/*
 * A process-wide singleton that lays a full-screen, click-through tint over other apps, styled by
 * the pref_eye_protection preferences. The view and window parameters are built lazily on the
 * first show, showOverlay adds the view once under the isShowing guard, and removeOverlay takes it
 * off. startOverlay shows it once even with the preference off, while refreshOverlay follows the
 * preference.
 */
package overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

public final class FingerprintYesClickListener {
    private static FingerprintYesClickListener sInstance;
    public final Context context;
    public boolean forceShow;
    public boolean isShowing;
    public View overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    private FingerprintYesClickListener(Context context) {
        this.context = context;
    }

    public static FingerprintYesClickListener getInstance(Context context) {
        // Only the application context is kept, so the singleton holds no Activity; whichever
        // context arrives first is used for the life of the process.
        if (sInstance == null) sInstance = new FingerprintYesClickListener(context.getApplicationContext());
        return sInstance;
    }

    public static int toOverlayColor(int percent) {
        // Turns a percent into alpha over fixed RGB 180, 120, 20: 50 gives 127, because 127.5 is
        // truncated.
        return Color.argb((int) (percent * 2.55f), 180, 120, 20);
    }

    public void initOverlay() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlayView = new View(context);
        int alpha = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color", 64);
        // The stored value is an alpha from 0 to 255 that is turned into a percent and back: the
        // default 64 becomes 25 percent and then alpha 63.
        overlayView.setBackgroundColor(toOverlayColor((int) (alpha / 2.55)));
        // Apps on API 26 and later must use TYPE_APPLICATION_OVERLAY for such windows; older
        // releases use TYPE_SYSTEM_ALERT.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Not touchable and not focusable let touches and keys pass through to the apps beneath
        // the full-screen tint.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT);
        // The default dim amount of 0 leaves the content behind undimmed.
        layoutParams.dimAmount = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_eye_protection_brightness", 0);
    }

    public void showOverlay() {
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
        // Returns unless startOverlay forced this call or the preference is on; the force flag is
        // cleared so it covers one call only.
        if (!forceShow && !enabled) return;
        forceShow = false;
        // Color and dim are read only when these fields are first built, and later shows reuse
        // them, so changed color or brightness preferences are not picked up here.
        if (overlayView == null || windowManager == null || layoutParams == null) initOverlay();
        if (!isShowing) {
            windowManager.addView(overlayView, layoutParams);
            isShowing = true;
        }
    }

    public void startOverlay() {
        forceShow = true;
        showOverlay();
    }

    public void removeOverlay() {
        if (isShowing) {
            windowManager.removeView(overlayView);
            isShowing = false;
        }
    }

    public void refreshOverlay() {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false)) {
            showOverlay();
        } else {
            removeOverlay();
        }
    }
}
