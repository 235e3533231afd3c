/*
 * Turns Android layout resource ids and view tags into binding objects for the search screens and
 * list items, and names the other mappers this one relies on. A layout id is first mapped through
 * a sparse lookup to a small local number, which picks a switch case. That case checks the root
 * view's tag string before building the matching binding class. Reverse lookups go from tag string
 * to layout id and from binding-variable id to name. Each lookup lives in a static table filled
 * once during class initialization and only read afterwards.
 */
package com.gallarex.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.search.databinding.FragmentEmptyResultTipBindingImpl;
import com.gallarex.search.databinding.FragmentEnteringTipBindingImpl;
import com.gallarex.search.databinding.FragmentNormalSearchStateBindingImpl;
import com.gallarex.search.databinding.FragmentRankInfoBindingImpl;
import com.gallarex.search.databinding.FragmentResultBindingImpl;
import com.gallarex.search.databinding.FragmentSearchMainBindingImpl;
import com.gallarex.search.databinding.FragmentSearchMainBindingSw600dpImpl;
import com.gallarex.search.databinding.ItemDiscoverStateTextBindingImpl;
import com.gallarex.search.databinding.ItemFunction4BindingImpl;
import com.gallarex.search.databinding.ItemFunctions2BindingImpl;
import com.gallarex.search.databinding.ItemFunctions3BindingImpl;
import com.gallarex.search.databinding.ItemFunctions5BgBindingImpl;
import com.gallarex.search.databinding.ItemFunctionsBindingImpl;
import com.gallarex.search.databinding.ItemHistoryTextBindingImpl;
import com.gallarex.search.databinding.ItemPostsFunctionBindingImpl;
import com.gallarex.search.databinding.ItemPublicTopicBindingImpl;
import com.gallarex.search.databinding.ItemRecycleTitle2BindingImpl;
import com.gallarex.search.databinding.ItemRecycleTitleBindingImpl;
import com.gallarex.search.databinding.ItemSearchTipBindingImpl;
import com.gallarex.search.databinding.ItemSimpleTitleImageBindingImpl;
import com.gallarex.search.databinding.ItemUserFollow1BindingImpl;
import com.gallarex.search.databinding.ItemWhiteVoiceBindingImpl;
import com.gallarex.search.databinding.LayoutTop4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's binding layouts; ids and tags not listed here fall through to null or 0
 * so that the mappers returned by collectDependencies can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 22 so the switch in getDataBinder can use them as constant
   * labels; 0 is left free because the sparse lookup returns 0 for an unknown layout, which the
   * callers read as "not ours".
   */
  private static final int LAYOUT_FRAGMENTEMPTYRESULTTIP = 1;

  private static final int LAYOUT_FRAGMENTENTERINGTIP = 2;

  private static final int LAYOUT_FRAGMENTNORMALSEARCHSTATE = 3;

  private static final int LAYOUT_FRAGMENTRANKINFO = 4;

  private static final int LAYOUT_FRAGMENTRESULT = 5;

  private static final int LAYOUT_FRAGMENTSEARCHMAIN = 6;

  private static final int LAYOUT_ITEMDISCOVERSTATETEXT = 7;

  private static final int LAYOUT_ITEMFUNCTION4 = 8;

  private static final int LAYOUT_ITEMFUNCTIONS = 9;

  private static final int LAYOUT_ITEMFUNCTIONS2 = 10;

  private static final int LAYOUT_ITEMFUNCTIONS3 = 11;

  private static final int LAYOUT_ITEMFUNCTIONS5BG = 12;

  private static final int LAYOUT_ITEMHISTORYTEXT = 13;

  private static final int LAYOUT_ITEMPOSTSFUNCTION = 14;

  private static final int LAYOUT_ITEMPUBLICTOPIC = 15;

  private static final int LAYOUT_ITEMRECYCLETITLE = 16;

  private static final int LAYOUT_ITEMRECYCLETITLE2 = 17;

  private static final int LAYOUT_ITEMSEARCHTIP = 18;

  private static final int LAYOUT_ITEMSIMPLETITLEIMAGE = 19;

  private static final int LAYOUT_ITEMUSERFOLLOW1 = 20;

  private static final int LAYOUT_ITEMWHITEVOICE = 21;

  private static final int LAYOUT_LAYOUTTOP4 = 22;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; the initial capacity of 22
   * equals the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout resource is registered exactly once here, even fragment_search_main, which has
    // two tag variants but a single resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_result_tip, LAYOUT_FRAGMENTEMPTYRESULTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entering_tip, LAYOUT_FRAGMENTENTERINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_search_state, LAYOUT_FRAGMENTNORMALSEARCHSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_info, LAYOUT_FRAGMENTRANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_main, LAYOUT_FRAGMENTSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_state_text, LAYOUT_ITEMDISCOVERSTATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function4, LAYOUT_ITEMFUNCTION4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functions, LAYOUT_ITEMFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functions2, LAYOUT_ITEMFUNCTIONS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functions3, LAYOUT_ITEMFUNCTIONS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functions5_bg, LAYOUT_ITEMFUNCTIONS5BG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_text, LAYOUT_ITEMHISTORYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_function, LAYOUT_ITEMPOSTSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_topic, LAYOUT_ITEMPUBLICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_title, LAYOUT_ITEMRECYCLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_title2, LAYOUT_ITEMRECYCLETITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tip, LAYOUT_ITEMSEARCHTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_title_image, LAYOUT_ITEMSIMPLETITLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_follow_1, LAYOUT_ITEMUSERFOLLOW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_white_voice, LAYOUT_ITEMWHITEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_4, LAYOUT_LAYOUTTOP4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so any layout not registered above skips the
    // whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource folder the view was inflated from; without it the variant
      // cannot be chosen, so a null tag fails at once rather than building a binding for an
      // unknown shape.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.fragment_empty_result_tip gives local id 1, and a view tagged
        // "layout/fragment_empty_result_tip_0" returns a FragmentEmptyResultTipBindingImpl, while
        // any other tag throws IllegalArgumentException with the received tag in the message.
        case  LAYOUT_FRAGMENTEMPTYRESULTTIP: {
          if("layout/fragment_empty_result_tip_0".equals(tag)) {
            return new FragmentEmptyResultTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_result_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERINGTIP: {
          if("layout/fragment_entering_tip_0".equals(tag)) {
            return new FragmentEnteringTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entering_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNORMALSEARCHSTATE: {
          if("layout/fragment_normal_search_state_0".equals(tag)) {
            return new FragmentNormalSearchStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_normal_search_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINFO: {
          if("layout/fragment_rank_info_0".equals(tag)) {
            return new FragmentRankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        // The only layout with two variants. The tag decides between the wide-screen binding and
        // the default one, both under the same layout id. The two strings differ, so the order of
        // the checks does not change the result.
        case  LAYOUT_FRAGMENTSEARCHMAIN: {
          if("layout-sw600dp/fragment_search_main_0".equals(tag)) {
            return new FragmentSearchMainBindingSw600dpImpl(component, view);
          }
          if("layout/fragment_search_main_0".equals(tag)) {
            return new FragmentSearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERSTATETEXT: {
          if("layout/item_discover_state_text_0".equals(tag)) {
            return new ItemDiscoverStateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_state_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTION4: {
          if("layout/item_function4_0".equals(tag)) {
            return new ItemFunction4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_function4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTIONS: {
          if("layout/item_functions_0".equals(tag)) {
            return new ItemFunctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_functions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTIONS2: {
          if("layout/item_functions2_0".equals(tag)) {
            return new ItemFunctions2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_functions2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTIONS3: {
          if("layout/item_functions3_0".equals(tag)) {
            return new ItemFunctions3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_functions3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTIONS5BG: {
          if("layout/item_functions5_bg_0".equals(tag)) {
            return new ItemFunctions5BgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_functions5_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTEXT: {
          if("layout/item_history_text_0".equals(tag)) {
            return new ItemHistoryTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTSFUNCTION: {
          if("layout/item_posts_function_0".equals(tag)) {
            return new ItemPostsFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_posts_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICTOPIC: {
          if("layout/item_public_topic_0".equals(tag)) {
            return new ItemPublicTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLETITLE: {
          if("layout/item_recycle_title_0".equals(tag)) {
            return new ItemRecycleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLETITLE2: {
          if("layout/item_recycle_title2_0".equals(tag)) {
            return new ItemRecycleTitle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_title2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTIP: {
          if("layout/item_search_tip_0".equals(tag)) {
            return new ItemSearchTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLETITLEIMAGE: {
          if("layout/item_simple_title_image_0".equals(tag)) {
            return new ItemSimpleTitleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_title_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFOLLOW1: {
          if("layout/item_user_follow_1_0".equals(tag)) {
            return new ItemUserFollow1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_follow_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHITEVOICE: {
          if("layout/item_white_voice_0".equals(tag)) {
            return new ItemWhiteVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_white_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP4: {
          if("layout/layout_top_4_0".equals(tag)) {
            return new LayoutTop4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in INTERNAL_LAYOUT_ID_LOOKUP; every
    // registered id either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null before any lookup
    // happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Rejected before the lookup, so a null tag yields 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-sw600dp/fragment_search_main_0" and "layout/fragment_search_main_0" both
    // yield R.layout.fragment_search_main, while an unregistered tag gives null here and so 0.
    // Checking for null first avoids unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenroren.commonlib.DataBinderMapperImpl());
    result.add(new com.gallarex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built by the class initializer only on first access, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 maps to "_all" and indices 1 and 2 to the variable names "bean" and "model"; the
     * capacity of 3 equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "model");
    }
  }

  /**
   * Holds 23 tag strings for 22 layouts because fragment_search_main contributes two tags that
   * share one resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 23 is rounded up by HashMap to 32 buckets, giving a resize threshold
     * of 24 at the default load factor of 0.75. The 23 puts below therefore never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/fragment_empty_result_tip_0", R.layout.fragment_empty_result_tip);
      sKeys.put("layout/fragment_entering_tip_0", R.layout.fragment_entering_tip);
      sKeys.put("layout/fragment_normal_search_state_0", R.layout.fragment_normal_search_state);
      sKeys.put("layout/fragment_rank_info_0", R.layout.fragment_rank_info);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      // The same value is stored under two keys on purpose, so getLayoutId resolves either
      // variant's tag to the single layout id that getDataBinder then switches on.
      sKeys.put("layout-sw600dp/fragment_search_main_0", R.layout.fragment_search_main);
      sKeys.put("layout/fragment_search_main_0", R.layout.fragment_search_main);
      sKeys.put("layout/item_discover_state_text_0", R.layout.item_discover_state_text);
      sKeys.put("layout/item_function4_0", R.layout.item_function4);
      sKeys.put("layout/item_functions_0", R.layout.item_functions);
      sKeys.put("layout/item_functions2_0", R.layout.item_functions2);
      sKeys.put("layout/item_functions3_0", R.layout.item_functions3);
      sKeys.put("layout/item_functions5_bg_0", R.layout.item_functions5_bg);
      sKeys.put("layout/item_history_text_0", R.layout.item_history_text);
      sKeys.put("layout/item_posts_function_0", R.layout.item_posts_function);
      sKeys.put("layout/item_public_topic_0", R.layout.item_public_topic);
      sKeys.put("layout/item_recycle_title_0", R.layout.item_recycle_title);
      sKeys.put("layout/item_recycle_title2_0", R.layout.item_recycle_title2);
      sKeys.put("layout/item_search_tip_0", R.layout.item_search_tip);
      sKeys.put("layout/item_simple_title_image_0", R.layout.item_simple_title_image);
      sKeys.put("layout/item_user_follow_1_0", R.layout.item_user_follow_1);
      sKeys.put("layout/item_white_voice_0", R.layout.item_white_voice);
      // The last of the 23 entries; each key here must match the string compared in
      // getDataBinder's switch for that layout, or the two lookups disagree.
      sKeys.put("layout/layout_top_4_0", R.layout.layout_top_4);
    }
  }
}
