/*
 * Exposes the eleven views of the find-friend row as typed final fields and keeps the Follower
 * bean. setBean is left abstract for the subclass that writes the views. The static inflate
 * methods pass item_recommend_find_friend to inflateInternal, and the bind methods wrap an
 * existing view. Each uses DataBindingUtil's default component when none is given, and the results
 * are cast to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;
import com.gallarex.community.bean.Follower;
import com.gallarex.core.view.CircleImageView;

/**
 * Binding for item_recommend_find_friend.xml: one suggested user (avatar, name, intro, fans and posts counts)
 * with the follow button while bean is not followed and the followed mark once it is.
 */
public abstract class ItemRecommendFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView idEditUserEt;

  @NonNull
  public final TextView idFansCountTv;

  /**
   * The subclass makes this visible from the negation of is_follower.
   */
  @NonNull
  public final LinearLayout idFollowBtnLayout;

  /**
   * Gets is_follower itself, so it always receives the opposite value from idFollowBtnLayout.
   */
  @NonNull
  public final ImageView idHadFollowIv;

  /**
   * Has an id but no binding expression, so no bean data reaches it.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final ConstraintLayout idMainBgLayout;

  @NonNull
  public final ImageView idPlusIv;

  @NonNull
  public final TextView idPublicsherCountTv;

  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * Filled from the bean's avatar through the circular image helper.
   */
  @NonNull
  public final CircleImageView idUserCircleIv;

  @Bindable
  protected Follower mBean;

  protected ItemRecommendFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idEditUserEt,
      TextView idFansCountTv,
      LinearLayout idFollowBtnLayout,
      ImageView idHadFollowIv,
      View idLine,
      ConstraintLayout idMainBgLayout,
      ImageView idPlusIv,
      TextView idPublicsherCountTv,
      TextView idSubtitleTv,
      TextView idTitleTv,
      CircleImageView idUserCircleIv) {
    // Stores the view references in the order of the parameters, which the subclass fills from its
    // slot array.
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditUserEt = idEditUserEt;
    this.idFansCountTv = idFansCountTv;
    this.idFollowBtnLayout = idFollowBtnLayout;
    this.idHadFollowIv = idHadFollowIv;
    this.idLine = idLine;
    this.idMainBgLayout = idMainBgLayout;
    this.idPlusIv = idPlusIv;
    this.idPublicsherCountTv = idPublicsherCountTv;
    this.idSubtitleTv = idSubtitleTv;
    this.idTitleTv = idTitleTv;
    this.idUserCircleIv = idUserCircleIv;
  }

  /**
   * The subclass stores the bean, sets its dirty bit and requests a rebind.
   */
  public abstract void setBean(@Nullable Follower bean);

  @Nullable
  public Follower getBean() {
    // Returns the stored field, which is null before the first setBean.
    return mBean;
  }

  @NonNull
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to its parent.
    return ViewDataBinding.<ItemRecommendFindFriendBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<ItemRecommendFindFriendBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend, null, false, component);
  }

  public static ItemRecommendFindFriendBinding bind(@NonNull View view) {
    // Wraps an already inflated find-friend view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type.
    return (ItemRecommendFindFriendBinding)bind(component, view, R.layout.item_recommend_find_friend);
  }
}
