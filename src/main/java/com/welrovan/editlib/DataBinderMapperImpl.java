/*
 * Data-binding mapper for this module that creates no bindings itself. It lists the mappers of its
 * dependency modules so lookups can fall through to them, and it maps BR ids and layout tags
 * through shared tables.
 */
package com.welrovan.editlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d3.DataBindingStrings;
import d3.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty, so get returns 0 for every layout id, and the tag checks below do not throw
     * while it stays empty.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.extra.iconshape.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i) {
        // Looks the id up in the shared table of BR names.
        return (String) DataBindingStrings.brNames.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (!(viewArr == null || viewArr.length == 0 || DataBinderMapperImpl.tagRequirements.get(i) <= 0)) {
            if (viewArr[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This module has no binding class for any layout, so callers get null and must rely on
        // the dependency mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (DataBinderMapperImpl.tagRequirements.get(i) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        // A null tag and an unknown tag both yield 0, which means no layout id.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) LayoutIds.byTag.get(str);
        return num != null ? num.intValue() : 0;
    }
}
