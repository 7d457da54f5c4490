/*
 * Refreshes a theme tab view on broadcasts. An apply-theme action that carries a package extra
 * first switches the view to that package, and every broadcast then refreshes it.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.MineThemeTabView;

public final class ThemeChangeReceiver extends BroadcastReceiver {
    public final MineThemeTabView view;
    public final int kind;

    public ThemeChangeReceiver(MineThemeTabView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
        // Matches any action ending in ".ACTION_APPLY_THEME", whatever its prefix. A missing extra
        // or action leads only to a refresh.
        if (pkg != null && intent.getAction() != null && intent.getAction().endsWith(".ACTION_APPLY_THEME")) {
            view.setPackageName(pkg);
        }
        view.refresh();
    }
}
