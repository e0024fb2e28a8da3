/*
 * Data binding asks this mapper for layouts, variable names and further mappers. Both
 * getDataBinder overloads return null and getLayoutId returns 0 whatever they are given, so every
 * layout lookup has to be answered by another mapper in the merged set. convertBrIdToString reads
 * a static table that the nested holder class fills the first time it is used. collectDependencies
 * hands one extra mapper to whoever collects dependencies.
 */
package com.ralmedex.stone;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The base library's mapper. It has no layouts of its own, so it only names its BR ids and the
 * adapters' mapper it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id it does not hold, so 11 gives "viewModel" but 13 or -1
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 13 is the number of names put in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // An array position is the id that convertBrIdToString answers for, so inserting or
      // reordering names shifts every later id.
      String[] names = {"_all", "adapter", "clickPropertyHandle", "content", "isSelected", "itemViewModel",
          "name", "parentViewModel", "selected", "selectedProperty", "view", "viewModel", "vm"};
      for (int i = 0; i < names.length; i++) {
        sKeys.put(i, names[i]);
      }
    }
  }
}
