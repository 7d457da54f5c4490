/*
 * Opens one of two screens from the stored context, chosen by kind. Kind 0 opens the store's tab
 * host on the THEME tab, and any other kind starts a search on the launcher.
 */
package app.theme;

import android.content.Context;
import android.view.View;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.model.s.launcher.Launcher;
import com.model.s.widget.weather.CardWeatherClockCalendar1;

public final class NavClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public NavClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int themeStyle = ThemeFeedView.DEFAULT_STYLE;
                KKStoreTabHostActivity.startTab(context, "THEME", 0, false);
                return;
            default:
                int weatherStyle = CardWeatherClockCalendar1.DEFAULT_STYLE;
                ((Launcher)context).startSearch(null, false, null, true);
                return;
        }
    }
}
