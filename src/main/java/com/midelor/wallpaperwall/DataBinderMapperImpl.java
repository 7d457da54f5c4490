/*
 * Resolves data-binding classes for the two wallpaper-wall layouts. A static table maps each
 * R.layout id to a local id, 1 or 2, and getDataBinder switches on that local id. It checks that
 * the root view's tag is the expected `layout/<name>_0` string and constructs the matching binding
 * class. Layouts missing from the table yield null. Layout tags and binding variable ids are
 * resolved through static key maps.
 */
package com.midelor.wallpaperwall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import wallpaperwallui.WallpaperWallBrIdStrings;

import wallpaperwallui.WallpaperWallLayoutIdMap;

import wallpaperwallbinding.WallpaperWallPreviewImageItemBinding;
import wallpaperwallbinding.WallpaperWallPreviewLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for absent keys, so local ids start at 1 and 0 means the layout
     * is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_wall_preview_image_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_wall_preview_layout, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper as the single dependency mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks up the binding variable name for localId in the shared key table.
        return (String) WallpaperWallBrIdStrings.sKeys.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an unrelated layout id maps to 0, fails the > 0 test and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout whose root view has no tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly; for instance
                    // `layout/wallpaper_wall_preview_layout_0` on layout 1 reaches the
                    // IllegalArgumentException below.
                    if("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
                        return new WallpaperWallPreviewImageItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_wall_preview_image_item is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
                        return new WallpaperWallPreviewLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_wall_preview_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a handled layout this overload only requires the first view to carry a tag; it
        // builds no binding and returns null.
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
        // A null tag maps to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) WallpaperWallLayoutIdMap.sKeys.get(tag);
        // A missing key returns 0 instead of unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }
}
