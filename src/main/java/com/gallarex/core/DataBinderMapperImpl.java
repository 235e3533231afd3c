/*
 * Resolves data-binding objects for this module's eight layouts. getDataBinder turns a layout
 * resource id into a local code, checks the root view's tag and builds the matching binding class.
 * getLayoutId maps a tag back to its layout id. Two nested holders supply the tag and
 * binding-variable tables, and collectDependencies returns two further mappers. The id table, the
 * switch cases and the tag table must agree for a layout to bind.
 */
package com.gallarex.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.core.databinding.ActivityNormalFragmentBindingImpl;
import com.gallarex.core.databinding.FragmentRecycleHeartListBindingImpl;
import com.gallarex.core.databinding.FragmentRecycleListBindingImpl;
import com.gallarex.core.databinding.FragmentTestMainBindingImpl;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBindingImpl;
import com.gallarex.core.databinding.LayoutEmptyDataShowBindingImpl;
import com.gallarex.core.databinding.LayoutRecycleViewBindingImpl;
import com.gallarex.core.databinding.Title2LayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYNORMALFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTRECYCLEHEARTLIST = 2;

  private static final int LAYOUT_FRAGMENTRECYCLELIST = 3;

  private static final int LAYOUT_FRAGMENTTESTMAIN = 4;

  private static final int LAYOUT_LAYOUTEMPTYDATANORMAL = 5;

  private static final int LAYOUT_LAYOUTEMPTYDATASHOW = 6;

  private static final int LAYOUT_LAYOUTRECYCLEVIEW = 7;

  private static final int LAYOUT_TITLE2LAYOUT = 8;

  /**
   * Filled once at class load and keyed by layout resource id, with capacity 8 matching the
   * entries. Adding a layout needs a new code, a put here, a case in getDataBinder and a tag in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_fragment, LAYOUT_ACTIVITYNORMALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle_heart_list, LAYOUT_FRAGMENTRECYCLEHEARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle_list, LAYOUT_FRAGMENTRECYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_main, LAYOUT_FRAGMENTTESTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data_normal, LAYOUT_LAYOUTEMPTYDATANORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data_show, LAYOUT_LAYOUTEMPTYDATASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycle_view, LAYOUT_LAYOUTRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title2_layout, LAYOUT_TITLE2LAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0, skip the switch and end in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root with no tag is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNORMALFRAGMENT: {
          // The tag must match exactly, for example "layout/activity_normal_fragment_0". Any other
          // tag on a known layout throws IllegalArgumentException naming the layout and the tag
          // received.
          if ("layout/activity_normal_fragment_0".equals(tag)) {
            return new ActivityNormalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLEHEARTLIST: {
          if ("layout/fragment_recycle_heart_list_0".equals(tag)) {
            return new FragmentRecycleHeartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_heart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLELIST: {
          if ("layout/fragment_recycle_list_0".equals(tag)) {
            return new FragmentRecycleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTMAIN: {
          if ("layout/fragment_test_main_0".equals(tag)) {
            return new FragmentTestMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDATANORMAL: {
          if ("layout/layout_empty_data_normal_0".equals(tag)) {
            return new LayoutEmptyDataNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_data_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDATASHOW: {
          if ("layout/layout_empty_data_show_0".equals(tag)) {
            return new LayoutEmptyDataShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_data_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLEVIEW: {
          if ("layout/layout_recycle_view_0".equals(tag)) {
            return new LayoutRecycleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE2LAYOUT: {
          if ("layout/title2_layout_0".equals(tag)) {
            return new Title2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title2_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases, so a known layout with a
      // tagged first view still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags return 0, matching the no-layout value used above. For example,
    // "layout/title2_layout_0" returns R.layout.title2_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "bean". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call, always in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenroren.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the table is filled only when the class is first used. Java class
   * initialization runs it once and thread-safely.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. It is loaded on the first getLayoutId
   * call through the same holder pattern.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_normal_fragment_0", R.layout.activity_normal_fragment);
      sKeys.put("layout/fragment_recycle_heart_list_0", R.layout.fragment_recycle_heart_list);
      sKeys.put("layout/fragment_recycle_list_0", R.layout.fragment_recycle_list);
      sKeys.put("layout/fragment_test_main_0", R.layout.fragment_test_main);
      sKeys.put("layout/layout_empty_data_normal_0", R.layout.layout_empty_data_normal);
      sKeys.put("layout/layout_empty_data_show_0", R.layout.layout_empty_data_show);
      sKeys.put("layout/layout_recycle_view_0", R.layout.layout_recycle_view);
      sKeys.put("layout/title2_layout_0", R.layout.title2_layout);
    }
  }
}
