/*
 * Maps layout resources to binding classes for the two data binding layouts,
 * fragment_update_picture and item_plantation_data. A static table turns each resource id into a
 * small local number. getDataBinder checks the root view's tag and then constructs the matching
 * binding, while getLayoutId goes the other way, from tag to resource id. Layouts this mapper does
 * not know give null or 0, and collectDependencies adds the library's base mapper.
 */
package com.ralrobex.highcourtmvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.highcourtmvvm.databinding.FragmentUpdatePictureBindingImpl;
import com.ralrobex.highcourtmvvm.databinding.ItemPlantationDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTUPDATEPICTURE = 1;

  private static final int LAYOUT_ITEMPLANTATIONDATA = 2;

  /**
   * Resource ids are large and arbitrary, so they are folded here to 1 and 2 for the switch;
   * SparseIntArray.get returns 0 for any other id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrobex.highcourtmvvm.R.layout.fragment_update_picture, LAYOUT_FRAGMENTUPDATEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrobex.highcourtmvvm.R.layout.item_plantation_data, LAYOUT_ITEMPLANTATIONDATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the two, so the method falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding is built, so without a tag no binding can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUPDATEPICTURE: {
          // The tag must equal this exact string; a root from this layout that carries any other
          // tag throws instead of being bound.
          if ("layout/fragment_update_picture_0".equals(tag)) {
            return new FragmentUpdatePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANTATIONDATA: {
          if ("layout/item_plantation_data_0".equals(tag)) {
            return new ItemPlantationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plantation_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for several root views: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a known layout with a tag returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_plantation_data_0" gives R.layout.item_plantation_data; the null
    // check stops a miss from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own base mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is only built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "plantation");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Built on first use by getLayoutId; its keys are the same tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_update_picture_0", com.ralrobex.highcourtmvvm.R.layout.fragment_update_picture);
      sKeys.put("layout/item_plantation_data_0", com.ralrobex.highcourtmvvm.R.layout.item_plantation_data);
    }
  }
}
