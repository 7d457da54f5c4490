/*
 * Maps three layouts to their binding classes and back, keyed both by layout resource id and by
 * the tag the layout leaves on its root. getDataBinder builds a binding only after the view's tag
 * matches the expected marker, and getLayoutId does the reverse lookup from tag to layout.
 */
package app.theme.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;
import com.welrovan.theme.databinding.LayoutWpDetailFragmentBinding;

public class WallpaperFeedBinderMapper extends DataBinderMapper {
    private static final String MORE_TAG = "layout/theme_more_item_0";
    private static final String DETAIL_TAG = "layout/layout_wp_detail_fragment_0";
    private static final String LIVE_TAB_TAG = "layout/live_wallpaper_tab_activity_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch checks the tag before building, so a view inflated from another layout or
        // variant fails with an exception instead of being bound with the wrong ids.
        if (layoutId == R.layout.layout_wp_detail_fragment) {
            if (!DETAIL_TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + view.getTag());
            return new LayoutWpDetailFragmentBinding(view, component);
        }
        if (layoutId == R.layout.live_wallpaper_tab_activity) {
            if (!LIVE_TAB_TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + view.getTag());
            return new ThemeTabBinding(view, component);
        }
        // Any layout not handled here returns null, which marks it as not handled by this mapper.
        if (layoutId != R.layout.theme_more_item) return null;
        if (!MORE_TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + view.getTag());
        return new ThemeMoreItemBinding(view, component);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (DETAIL_TAG.equals(tag)) return R.layout.layout_wp_detail_fragment;
        if (LIVE_TAB_TAG.equals(tag)) return R.layout.live_wallpaper_tab_activity;
        // Zero means the tag belongs to none of the three layouts.
        return MORE_TAG.equals(tag) ? R.layout.theme_more_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
