/*
 * One object serving three roles, with target cast to what each role needs. It applies window
 * insets to a ThemeAppBarLayout and, as a Runnable, refreshes a CalendarWidget's schedule when
 * kind is 7. An activity result of Uris goes to DeferredActionRunnable on a new thread.
 */
package app.theme;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.theme.store.view.ThemeAppBarLayout;

import java.util.Objects;

public class ActivityResultCallback2 implements OnApplyWindowInsetsListener, Runnable, androidx.activity.result.ActivityResultCallback<java.util.List<android.net.Uri>> {
    public final Object target;
    public final int kind;

    public ActivityResultCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ThemeAppBarLayout bar = (ThemeAppBarLayout) target;
        // Insets are kept only when the bar fits system windows. Layout is requested only when
        // they change, and they are returned unconsumed so children still see them.
        WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(bar) ? insets : null;
        if (!Objects.equals(bar.getWindowInsets(), newInsets)) {
            bar.setWindowInsets(newInsets);
            bar.requestLayout();
        }
        return insets;
    }

    @Override
    public void run() {
        if (kind == 7) ((app.widget.CalendarWidget) target).scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(java.util.List<android.net.Uri> uris) {
        new Thread(new DeferredActionRunnable(5, uris, target)).start();
    }
}
