/*
 * Turns a layout id into a binding object in two steps. The static table folds the four R.layout
 * ids into local ids 1 to 4, and getDataBinder then checks the root view's tag before it builds
 * the matching Impl. getLayoutId maps the other way, from a tag string to its R.layout id, and
 * convertBrIdToString names BR ids. collectDependencies hands the base adapters' mapper to the
 * merging mapper, so that mapper's layouts are found as well.
 */
package com.fenroren.babyzone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.databinding.BabyMusicListItemBindingImpl;
import com.fenroren.babyzone.databinding.BabyZoneBabyCardInterestsHomeItemBindingImpl;
import com.fenroren.babyzone.databinding.BabyZoneBabyMusicLoadErrorItemBindingImpl;
import com.fenroren.babyzone.databinding.BabyZoneEvaluationHomeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the baby zone's data-binding layouts to their binding classes; null for any other layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local ids start at 1: SparseIntArray.get answers 0 for a missing key.
  private static final int LAYOUT_BABYMUSICLISTITEM = 1;

  private static final int LAYOUT_BABYZONEBABYCARDINTERESTSHOMEITEM = 2;

  private static final int LAYOUT_BABYZONEBABYMUSICLOADERRORITEM = 3;

  private static final int LAYOUT_BABYZONEEVALUATIONHOMEITEM = 4;

  /**
   * Keys are the R.layout ids and values the local ids; the capacity of 4 matches the four
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_music_list_item, LAYOUT_BABYMUSICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_zone_baby_card_interests_home_item, LAYOUT_BABYZONEBABYCARDINTERESTSHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_zone_baby_music_load_error_item, LAYOUT_BABYZONEBABYMUSICLOADERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_zone_evaluation_home_item, LAYOUT_BABYZONEEVALUATIONHOMEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module misses the table and gets 0, so control falls through to the
    // final null and a different mapper can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names which layout the view was inflated from; without one no binding can
      // be chosen, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BABYMUSICLISTITEM: {
          // With the constant first, a tag that is not a String gives false here instead of an
          // error, and it then reaches the exception below with its toString in the message.
          if ("layout/baby_music_list_item_0".equals(tag)) {
            return new BabyMusicListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_music_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYZONEBABYCARDINTERESTSHOMEITEM: {
          if ("layout/baby_zone_baby_card_interests_home_item_0".equals(tag)) {
            return new BabyZoneBabyCardInterestsHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_zone_baby_card_interests_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYZONEBABYMUSICLOADERRORITEM: {
          if ("layout/baby_zone_baby_music_load_error_item_0".equals(tag)) {
            return new BabyZoneBabyMusicLoadErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_zone_baby_music_load_error_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYZONEEVALUATIONHOMEITEM: {
          if ("layout/baby_zone_evaluation_home_item_0".equals(tag)) {
            return new BabyZoneEvaluationHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_zone_evaluation_home_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, because each of the four cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/baby_music_list_item_0" yields R.layout.baby_music_list_item; the
    // holder class fills its map the first time it is used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is listed, since no layout here declares variables; SparseArray.get
    // returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1, since exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact root tags that getDataBinder accepts, mapped back to their R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/baby_music_list_item_0", R.layout.baby_music_list_item);
      sKeys.put("layout/baby_zone_baby_card_interests_home_item_0", R.layout.baby_zone_baby_card_interests_home_item);
      sKeys.put("layout/baby_zone_baby_music_load_error_item_0", R.layout.baby_zone_baby_music_load_error_item);
      sKeys.put("layout/baby_zone_evaluation_home_item_0", R.layout.baby_zone_evaluation_home_item);
    }
  }
}
