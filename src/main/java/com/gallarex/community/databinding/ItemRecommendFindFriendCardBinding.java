/*
 * Declares the typed view handle for the find-friend recommendation card layout. Its final fields
 * expose the card's views, and it holds the CommunitiesModuleInfo item that feeds them. Static
 * inflate and bind methods all resolve R.layout.item_recommend_find_friend_card. A subclass
 * supplies setBean and the actual view updates, so callers get an instance through inflate or bind
 * and then call setBean.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.IconFontTextView;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunitiesModuleInfo;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class ItemRecommendFindFriendCardBinding extends ViewDataBinding {

  /**
   * Arrow icon, held by id only; no item value is written to it.
   */
  @NonNull
  public final IconFontTextView idArrowRight;

  /**
   * Binding of the included find-friend section rather than a plain View; the constructor
   * registers it as contained so its updates run with this card's.
   */
  @NonNull
  public final LayoutRecommendFindFriendBinding idLayoutRecommendFindFriend;

  @NonNull
  public final FrameLayout idMainLayout;

  @NonNull
  public final CustomRoundAngleImageView idRightBgIv;

  @NonNull
  public final ConstraintLayout idRootLayout;

  /**
   * Subtitle text view, the only view in this card whose content comes from the bean.
   */
  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final ImageView idTitleIv;

  @NonNull
  public final CustomRoundAngleImageView idTopBgIv;

  /**
   * Current card item, read by getBean and by the subclass when it refreshes the views; may be
   * null.
   */
  @Bindable
  protected CommunitiesModuleInfo mBean;

  protected ItemRecommendFindFriendCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFontTextView idArrowRight,
      LayoutRecommendFindFriendBinding idLayoutRecommendFindFriend, FrameLayout idMainLayout,
      CustomRoundAngleImageView idRightBgIv, ConstraintLayout idRootLayout, TextView idSubtitleTv,
      ImageView idTitleIv, CustomRoundAngleImageView idTopBgIv) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.idArrowRight = idArrowRight;
    this.idLayoutRecommendFindFriend = idLayoutRecommendFindFriend;
    // Links the included binding to this one, so its rebinds run from this binding's pass instead
    // of being scheduled on their own.
    setContainedBinding(this.idLayoutRecommendFindFriend);
    this.idMainLayout = idMainLayout;
    this.idRightBgIv = idRightBgIv;
    this.idRootLayout = idRootLayout;
    this.idSubtitleTv = idSubtitleTv;
    this.idTitleIv = idTitleIv;
    this.idTopBgIv = idTopBgIv;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setBean(@Nullable CommunitiesModuleInfo bean);

  @Nullable
  public CommunitiesModuleInfo getBean() {
    return mBean;
  }

  /**
   * Passing the list parent with attachToRoot false lets the parent's layout params apply without
   * adding the view to it.
   */
  @NonNull
  public static ItemRecommendFindFriendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed card layout and returns the binding created for it.
    return ViewDataBinding.<ItemRecommendFindFriendCardBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendFindFriendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemRecommendFindFriendCardBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_recommend_find_friend_card, using the default binding
   * component.
   */
  public static ItemRecommendFindFriendCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendFindFriendCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecommendFindFriendCardBinding)bind(component, view, R.layout.item_recommend_find_friend_card);
  }
}
