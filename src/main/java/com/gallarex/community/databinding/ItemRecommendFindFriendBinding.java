package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;
import com.gallarex.community.bean.Follower;

/**
 * Binding for item_recommend_find_friend.xml: one suggested user (avatar, name, fans) with the follow
 * button while bean is not followed and the followed mark once it is.
 */
public abstract class ItemRecommendFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idFollowBtnLayout;

  @NonNull
  public final ImageView idHadFollowIv;

  @Bindable
  protected Follower mBean;

  protected ItemRecommendFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idFollowBtnLayout,
      ImageView idHadFollowIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFollowBtnLayout = idFollowBtnLayout;
    this.idHadFollowIv = idHadFollowIv;
  }

  public abstract void setBean(@Nullable Follower bean);

  @Nullable
  public Follower getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendFindFriendBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendFindFriendBinding>inflateInternal(inflater, R.layout.item_recommend_find_friend, null, false, component);
  }

  public static ItemRecommendFindFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendFindFriendBinding)bind(component, view, R.layout.item_recommend_find_friend);
  }
}
