/*
 * Resolves generated data-binding classes for this module, which knows only the app-list item
 * layout. getDataBinder turns the layout resource id into a local id. It checks the root view's
 * tag and builds an AppListItemBinding. Layouts it does not know return null. Tag and id lookups
 * use shared tables, and other layouts go to the base-adapters mapper.
 */
package com.welrovan.select.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

import listlookup.BrLookup;

import listbinding.AppListItemBinding;

import listlookup.LayoutLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    // Maps the item layout's resource id to local id 1. Every other id reads back as the
    // SparseIntArray default of 0.
    layoutIds = new SparseIntArray(1);
    layoutIds.put(R.layout.lib_applist_item_layout, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Known layouts need a tag on their root view to pick a binding, so an untagged view fails
      // fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          // The root must carry the tag "layout/lib_applist_item_layout_0". Any other tag on this
          // layout throws, rather than returning null.
          if ("layout/lib_applist_item_layout_0".equals(tag)) {
            return new AppListItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_applist_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from multiple root views, so a known id with a valid tag still
      // returns null.
      switch (localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same value used for "not handled".
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null when the id is absent from BrLookup.
    String tmpVal = (String) BrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is also consulted for ids this class returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
