/*
 * Declares the typed view handle for a liked-post row in the recommendations. It has five view
 * fields, a RankPostInfo item, and static inflate and bind methods that all use
 * R.layout.item_recommend_user_like. The subclass implements setBean and copies the item's texts
 * and cover image into these views.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.RankPostInfo;

public abstract class ItemRecommendUserLikeBinding extends ViewDataBinding {

  /**
   * Root row; the subclass attaches its click listener here.
   */
  @NonNull
  public final LinearLayout idParentLayout;

  /**
   * Filled from the item's praiseCountStr().
   */
  @NonNull
  public final TextView idPraiseCount;

  /**
   * Ring image held by id only, with no item value bound.
   */
  @NonNull
  public final ImageView idRingIv;

  /**
   * Filled from the item's subTitle2().
   */
  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * Row item, possibly null; the subclass's click handler reads it when the click happens.
   */
  @Bindable
  protected RankPostInfo mBean;

  protected ItemRecommendUserLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idParentLayout, TextView idPraiseCount, ImageView idRingIv,
      TextView idSubtitleTv, TextView idTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idParentLayout = idParentLayout;
    this.idPraiseCount = idPraiseCount;
    this.idRingIv = idRingIv;
    this.idSubtitleTv = idSubtitleTv;
    this.idTitleTv = idTitleTv;
  }

  /**
   * Implemented by the subclass; null is accepted, and the next pass then hands null texts and a
   * null cover to the view helpers.
   */
  public abstract void setBean(@Nullable RankPostInfo bean);

  @Nullable
  public RankPostInfo getBean() {
    return mBean;
  }

  /**
   * attachToRoot false with a parent gives list rows the parent's layout params without adding
   * them to it.
   */
  @NonNull
  public static ItemRecommendUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding.
    return ViewDataBinding.<ItemRecommendUserLikeBinding>inflateInternal(inflater, R.layout.item_recommend_user_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the row root comes back detached.
    return ViewDataBinding.<ItemRecommendUserLikeBinding>inflateInternal(inflater, R.layout.item_recommend_user_like, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_recommend_user_like using the default component.
   */
  public static ItemRecommendUserLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendUserLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendUserLikeBinding)bind(component, view, R.layout.item_recommend_user_like);
  }
}
