/*
 * Maps layout ids and binding-resource ids to generated bindings for this module. layoutIds is
 * empty, so each lookup yields 0 and both getDataBinder overloads return null. Tag and id lookups
 * go to shared tables. Dependencies hand other layouts to the base-adapters mapper.
 */
package com.welrovan.select;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selectlookup.BrLookup;
import selectlookup.LayoutLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any value of 0 or less means the layout
    // does not belong to this module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Known layouts need a tag on their root view to pick a binding, so an untagged view fails
      // fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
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
    // Lets the databinding runtime also consult the base-adapters mapper for ids this class does
    // not handle.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
