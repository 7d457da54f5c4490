/*
 * Static table from two layout resource ids to their "layout/<name>_0" string tags, filled once
 * when the class loads.
 */
package app.landetia;

import com.model.s10.launcher.R;

import java.util.HashMap;

public abstract class LayoutNameMap {
    public static final HashMap layoutNames = new HashMap<>(2);

    static {
        layoutNames.put(R.layout.edit_widget_theme_item, "layout/edit_widget_theme_item_0");
        layoutNames.put(R.layout.frame_widget_edit_main_layout, "layout/frame_widget_edit_main_layout_0");
    }

}
