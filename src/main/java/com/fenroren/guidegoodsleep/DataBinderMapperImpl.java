/*
 * Maps layout resource ids and view tags to binding objects for six layouts, and maps binding
 * variable ids to their names. The code first turns a resource id into a local code from 1 to 6
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals that layout's
 * expected tag before it builds the matching binding. getLayoutId reverses this, going from tag to
 * resource id. Layouts not listed here return null or 0, and collectDependencies supplies four
 * other mappers.
 */
package com.fenroren.guidegoodsleep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.guidegoodsleep.databinding.DialogCoverDownloadBindingImpl;
import com.fenroren.guidegoodsleep.databinding.FragmentCoverShowBindingImpl;
import com.fenroren.guidegoodsleep.databinding.FragmentShareCoverBindingImpl;
import com.fenroren.guidegoodsleep.databinding.FragmentSupportMoreUiBindingImpl;
import com.fenroren.guidegoodsleep.databinding.ItemGuildePostsCommentDataBindingImpl;
import com.fenroren.guidegoodsleep.databinding.ItemOtherContentInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0 can mean "not one of these layouts", since SparseIntArray.get
   * returns 0 for an absent key.
   */
  private static final int LAYOUT_DIALOGCOVERDOWNLOAD = 1;

  private static final int LAYOUT_FRAGMENTCOVERSHOW = 2;

  private static final int LAYOUT_FRAGMENTSHARECOVER = 3;

  private static final int LAYOUT_FRAGMENTSUPPORTMOREUI = 4;

  private static final int LAYOUT_ITEMGUILDEPOSTSCOMMENT = 5;

  private static final int LAYOUT_ITEMOTHERCONTENTINFO = 6;

  /**
   * The capacity of 6 matches the six puts below; a new layout needs a new code constant, a put
   * here, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cover_download, LAYOUT_DIALOGCOVERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_show, LAYOUT_FRAGMENTCOVERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_cover, LAYOUT_FRAGMENTSHARECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_more_ui, LAYOUT_FRAGMENTSUPPORTMOREUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guilde_posts_comment, LAYOUT_ITEMGUILDEPOSTSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_content_info, LAYOUT_ITEMOTHERCONTENTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_share_cover gives 3 and leads to the
    // FragmentShareCoverBindingImpl case. A resource id not in the table gives 0, skips the block
    // and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails here before any case is tried, so a null
      // tag is never compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOVERDOWNLOAD: {
          // The literal sits on the left of equals, so a tag that is not a String is simply
          // unequal and reaches the IllegalArgumentException.
          if ("layout/dialog_cover_download_0".equals(tag)) {
            return new DialogCoverDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cover_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVERSHOW: {
          if ("layout/fragment_cover_show_0".equals(tag)) {
            return new FragmentCoverShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cover_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARECOVER: {
          if ("layout/fragment_share_cover_0".equals(tag)) {
            return new FragmentShareCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTMOREUI: {
          if ("layout/fragment_support_more_ui_0".equals(tag)) {
            return new FragmentSupportMoreUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_more_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUILDEPOSTSCOMMENT: {
          if ("layout/item_guilde_posts_comment_0".equals(tag)) {
            return new ItemGuildePostsCommentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guilde_posts_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERCONTENTINFO: {
          if ("layout/item_other_content_info_0".equals(tag)) {
            return new ItemOtherContentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_content_info is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout passes the tag check, falls through and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 26.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenroren.commonlib.DataBinderMapperImpl());
    result.add(new com.gallarex.community.DataBinderMapperImpl());
    result.add(new com.gallarex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this fills its table on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is named "_all", while the other ids follow alphabetical order of the names.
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

  /**
   * The tag keys must equal the strings tested in getDataBinder, or a tag could resolve here but
   * be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_cover_download_0", com.fenroren.guidegoodsleep.R.layout.dialog_cover_download);
      sKeys.put("layout/fragment_cover_show_0", com.fenroren.guidegoodsleep.R.layout.fragment_cover_show);
      sKeys.put("layout/fragment_share_cover_0", com.fenroren.guidegoodsleep.R.layout.fragment_share_cover);
      sKeys.put("layout/fragment_support_more_ui_0", com.fenroren.guidegoodsleep.R.layout.fragment_support_more_ui);
      sKeys.put("layout/item_guilde_posts_comment_0", com.fenroren.guidegoodsleep.R.layout.item_guilde_posts_comment);
      sKeys.put("layout/item_other_content_info_0", com.fenroren.guidegoodsleep.R.layout.item_other_content_info);
    }
  }
}
