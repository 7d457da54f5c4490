/*
 * Data binding table that maps the layout tag "layout/lib_applist_item_layout_0" to its layout
 * resource.
 */
package listlookup;

import com.model.s10.launcher.R;

import java.util.HashMap;

public class LayoutLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
        sKeys.put("layout/lib_applist_item_layout_0", R.layout.lib_applist_item_layout);
    }
}
