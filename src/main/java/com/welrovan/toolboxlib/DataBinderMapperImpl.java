/*
 * Resolves data-binding classes for the seven toolbox layouts. A static table maps each R.layout
 * id to a local id from 1 to 7. getDataBinder uses that id to pick the binding class, after
 * checking that the root view's tag is the exact `layout/<name>_0` string for that layout. Layouts
 * outside the table return null. The base adapters mapper is the one declared dependency.
 * Tag-to-layout and binding-id-to-name lookups go through static key maps.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import toolboxlookup.BrIdStrings;

import toolboxlookup.LayoutIdMap;

import toolboxbinding.ToolboxItemViewBinding;
import toolboxbinding.ToolboxLibActivityLayoutBinding;
import toolboxbinding.ToolboxThemeItemBinding;
import toolboxbinding.ToolboxThemeLayoutBinding;
import toolboxbinding.ToolboxWallpaperItemBinding;
import toolboxbinding.ToolboxWallpaperLayoutBinding;
import toolboxbinding.ToolboxWeatherIos14WidgetLayoutBinding;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 7 matches the seven entries added below; an absent key reads back as 0, which marks
     * a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        // Local ids 1 to 7 must stay in step with the case labels in getDataBinder; renumbering
        // one side alone would build the wrong binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_item_view, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_lib_activity_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_theme_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_theme_layout, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_wallpaper_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_wallpaper_layout, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_weather_ios14_widget_layout, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // One dependency mapper, the base adapters one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns the name stored for localId in the shared binding-id table.
        return (String) BrIdStrings.sKeys.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not put in the table yields 0, so the switch is skipped and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Any handled layout requires its root view to be tagged; an untagged view throws
                // RuntimeException.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag builds ToolboxItemViewBinding; a view tagged
                    // `layout/toolbox_theme_item_0` passed with this layout id throws below.
                    if("layout/toolbox_item_view_0".equals(tag)) {
                        return new ToolboxItemViewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                        return new ToolboxLibActivityLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/toolbox_theme_item_0".equals(tag)) {
                        return new ToolboxThemeItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_item is invalid. Received: " + tag);
                }
                case  4: {
                    // Each case repeats the same pattern: compare the tag, build the binding on a
                    // match, otherwise throw with the received tag in the message.
                    if("layout/toolbox_theme_layout_0".equals(tag)) {
                        return new ToolboxThemeLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/toolbox_wallpaper_item_0".equals(tag)) {
                        return new ToolboxWallpaperItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_item is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                        return new ToolboxWallpaperLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_layout is invalid. Received: " + tag);
                }
                case  7: {
                    // The last case handles local id 7; no default branch exists, but every value
                    // the table can produce is covered by cases 1 to 7.
                    if("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                        return new ToolboxWeatherIos14WidgetLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or zero-length array short-circuits to null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only presence of a tag on the first view is checked; no binding class is constructed in
        // this overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null tags resolve to 0, matching the result for an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
        // A tag absent from the map returns 0 instead of unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }
}
