/*
 * Data-binding mapper for this module: it resolves binding classes by layout id, converts layout
 * tags back to ids and variable ids to their names, and lists the mappers of the other modules it
 * depends on. Both getDataBinder overloads consult INTERNAL_LAYOUT_ID_LOOKUP first and, for a
 * layout this module doesn't handle, answer null. getLayoutId and convertBrIdToString read the two
 * nested lookup classes, whose tables are filled once, when each nested class is first used.
 */
package com.ixlanex.brainmusic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * An absent key reads as 0, and the getDataBinder overloads treat any value that isn't positive
   * as a layout this module does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this module handles needs its root view to carry a tag, and a missing tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several root views, only the first view's tag is checked.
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
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields a null Integer, which is turned into 0 here rather than unboxed, since
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for an absent key, so any id outside 0 to 26 comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight dependency mappers added below, so the list
    // never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenroren.babyzone.DataBinderMapperImpl());
    result.add(new com.fenroren.commonlib.DataBinderMapperImpl());
    result.add(new com.fenroren.guidegoodsleep.DataBinderMapperImpl());
    result.add(new com.gallarex.community.DataBinderMapperImpl());
    result.add(new com.gallarex.core.DataBinderMapperImpl());
    result.add(new com.gallarex.core.websocket.DataBinderMapperImpl());
    result.add(new com.gallarex.search.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to their names, with 0 for "_all". The static block runs on first access to
   * sKeys, which is the first call of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "artileBean");
      sKeys.put(2, "authorBean");
      sKeys.put(3, "bean");
      sKeys.put(4, "bean1");
      sKeys.put(5, "bean2");
      sKeys.put(6, "bean3");
      sKeys.put(7, "bianjijingxuanBean");
      sKeys.put(8, "business");
      sKeys.put(9, "coMediaItem");
      sKeys.put(10, "content");
      sKeys.put(11, "current");
      sKeys.put(12, "extraBean");
      sKeys.put(13, "extraInfo");
      sKeys.put(14, "heartBean");
      sKeys.put(15, "index");
      sKeys.put(16, "leftBean");
      sKeys.put(17, "medalBean");
      sKeys.put(18, "medalBusiness");
      sKeys.put(19, "model");
      sKeys.put(20, "moreBean");
      sKeys.put(21, "posts");
      sKeys.put(22, "rightBean");
      sKeys.put(23, "titleBean");
      sKeys.put(24, "topic_id");
      sKeys.put(25, "topic_title");
      sKeys.put(26, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * No entries are ever put into this map, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
