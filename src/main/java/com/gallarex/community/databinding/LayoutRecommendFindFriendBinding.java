/*
 * Declares the view fields and factory methods for layout_recommend_find_friend, whose two
 * children are ItemRecommendFindFriendBinding instances held as idLeftLayout and idRightLayout.
 * The constructor registers each child with setContainedBinding so it is linked to this parent
 * binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public abstract class LayoutRecommendFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final ItemRecommendFindFriendBinding idLeftLayout;

  @NonNull
  public final ItemRecommendFindFriendBinding idRightLayout;

  protected LayoutRecommendFindFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemRecommendFindFriendBinding idLeftLayout,
      ItemRecommendFindFriendBinding idRightLayout) {
    // The super call must come first, and each child is registered right after it is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.idLeftLayout = idLeftLayout;
    setContainedBinding(this.idLeftLayout);
    this.idRightLayout = idRightLayout;
    setContainedBinding(this.idRightLayout);
  }

  @NonNull
  public static LayoutRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<LayoutRecommendFindFriendBinding>inflateInternal(inflater, R.layout.layout_recommend_find_friend, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML have no container to resolve
    // against.
    return ViewDataBinding.<LayoutRecommendFindFriendBinding>inflateInternal(inflater, R.layout.layout_recommend_find_friend, null, false, component);
  }

  public static LayoutRecommendFindFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendFindFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_recommend_find_friend.
    return (LayoutRecommendFindFriendBinding)bind(component, view, R.layout.layout_recommend_find_friend);
  }
}
