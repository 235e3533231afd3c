/*
 * Holds typed references for layout_posts_operate_1: three count text views, two
 * LottieAnimationImageView icons, comment and share image views, a count row, and the binding of
 * an included layout_tag_comment_layout. Two bindable variables drive it, a
 * HeartCommunityPostsInfo that supplies counts, icons and a comment, and a
 * PostsItemOperateBusiness that receives clicks. The subclass implements both setters, and the
 * getters return what was stored. Static inflate and bind factories create instances through
 * ViewDataBinding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.business.PostsItemOperateBusiness;
import com.gallarex.community.view.LottieAnimationImageView;

public abstract class LayoutPostsOperate1Binding extends ViewDataBinding {
  @NonNull
  public final TextView idCollectCount;

  @NonNull
  public final LottieAnimationImageView idColloctIv;

  @NonNull
  public final TextView idCommentCount;

  @NonNull
  public final ImageView idCommentIv;

  @NonNull
  public final LinearLayoutCompat idCountLayout;

  @NonNull
  public final TextView idLiksCount;

  @NonNull
  public final LottieAnimationImageView idPraiseIv;

  @NonNull
  public final ImageView idShareIv;

  @NonNull
  public final LayoutTagCommentLayoutBinding topiceLayout;

  @Bindable
  protected PostsItemOperateBusiness mBusiness;

  @Bindable
  protected HeartCommunityPostsInfo mBean;

  protected LayoutPostsOperate1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCollectCount, LottieAnimationImageView idColloctIv, TextView idCommentCount,
      ImageView idCommentIv, LinearLayoutCompat idCountLayout, TextView idLiksCount,
      LottieAnimationImageView idPraiseIv, ImageView idShareIv,
      LayoutTagCommentLayoutBinding topiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCollectCount = idCollectCount;
    this.idColloctIv = idColloctIv;
    this.idCommentCount = idCommentCount;
    this.idCommentIv = idCommentIv;
    this.idCountLayout = idCountLayout;
    this.idLiksCount = idLiksCount;
    this.idPraiseIv = idPraiseIv;
    this.idShareIv = idShareIv;
    this.topiceLayout = topiceLayout;
    // Registers the included binding as a child, so rebind requests it raises go through this
    // binding rather than being scheduled separately.
    setContainedBinding(this.topiceLayout);
  }

  public abstract void setBusiness(@Nullable PostsItemOperateBusiness business);

  @Nullable
  public PostsItemOperateBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable HeartCommunityPostsInfo bean);

  @Nullable
  public HeartCommunityPostsInfo getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutPostsOperate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPostsOperate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPostsOperate1Binding>inflateInternal(inflater, R.layout.layout_posts_operate_1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPostsOperate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPostsOperate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached and without layout parameters
    // from a parent.
    return ViewDataBinding.<LayoutPostsOperate1Binding>inflateInternal(inflater, R.layout.layout_posts_operate_1, null, false, component);
  }

  public static LayoutPostsOperate1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostsOperate1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_posts_operate_1, the layout id passed along.
    return (LayoutPostsOperate1Binding)bind(component, view, R.layout.layout_posts_operate_1);
  }
}
