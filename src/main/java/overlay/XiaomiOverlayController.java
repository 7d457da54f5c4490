/*
 * A second singleton tint overlay that uses the same color and dim preferences but is placed as a
 * TYPE_TOAST window. showOverlay adds it whenever it is called, with no preference check, and
 * refreshFilter is the call that follows pref_eye_protection by showing or removing it. The view
 * and the window parameters are built together on the first show and reused afterward.
 */
package overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

public final class XiaomiOverlayController {
    private static XiaomiOverlayController sInstance;
    public final Context context;
    public boolean isShowing;
    public View overlayView;
    public final WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    private XiaomiOverlayController(Context context) {
        this.context = context;
        // The WindowManager is fetched once here, so it is ready before any view exists.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static XiaomiOverlayController getInstance(Context context) {
        // Keeps only the application context; the first caller's context stays for the whole
        // process.
        if (sInstance == null) sInstance = new XiaomiOverlayController(context.getApplicationContext());
        return sInstance;
    }

    public static int toOverlayColor(int percent) {
        // 100 percent gives alpha 255 and 0 gives a fully transparent tint, over fixed RGB 180,
        // 120, 20.
        return Color.argb((int) (percent * 2.55f), 180, 120, 20);
    }

    public void createOverlayView() {
        overlayView = new View(context);
        int alpha = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color", 64);
        // Same round trip as in the other overlay: a stored 255 becomes 100 percent and then 255
        // again.
        overlayView.setBackgroundColor(toOverlayColor((int) (alpha / 2.55)));
    }

    public void createLayoutParams() {
        // The flags match the other overlay's full-screen, click-through, dim-behind setup; only
        // the TYPE_TOAST window type differs.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT);
        // pref_eye_protection_brightness sets the dim behind the window, and its default of 0 dims
        // nothing.
        layoutParams.dimAmount = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_eye_protection_brightness", 0);
    }

    public void showOverlay() {
        // Checking overlayView alone is enough because both builders always run together here.
        if (overlayView == null) {
            createOverlayView();
            createLayoutParams();
        }
        // isShowing prevents a second addView of the same view, which WindowManager would reject.
        if (!isShowing) {
            windowManager.addView(overlayView, layoutParams);
            isShowing = true;
        }
    }

    public void removeOverlay() {
        // Calling this while the view is hidden does nothing.
        if (isShowing) {
            windowManager.removeView(overlayView);
            isShowing = false;
        }
    }

    public void refreshFilter() {
        // Only visibility follows the preference; color and dim stay as first built.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false)) {
            showOverlay();
        } else {
            removeOverlay();
        }
    }
}
