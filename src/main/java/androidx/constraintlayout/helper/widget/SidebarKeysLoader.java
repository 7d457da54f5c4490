/*
 * For kind 8, loads the sidebar's widget order from preferences into the layout's keys array by
 * splitting the saved string on semicolons, so "recent;news" gives two keys. LoadCallback's kind 6
 * builds the sidebar from these keys and iterates them without a null check, so this must run
 * first.
 */
package androidx.constraintlayout.helper.widget;

import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s10.launcher.R;

import prefs.PreferenceHelper;

public final class SidebarKeysLoader implements Runnable {
    public final Object target;
    public final int kind;

    public SidebarKeysLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            SidebarLayoutCustom layout = (SidebarLayoutCustom) target;
            layout.keys = PreferenceHelper.getInstance(layout.getContext())
                    .getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg").split(";");
        }
    }
}
