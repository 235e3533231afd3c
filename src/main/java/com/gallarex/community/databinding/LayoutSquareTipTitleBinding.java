package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.view.HotTopicView;
import com.gallarex.core.view.CustomRoundAngleImageView;

/**
 * Holds the two child views of layout_square_tip_title. This layout declares no bound variables.
 */
public abstract class LayoutSquareTipTitleBinding extends ViewDataBinding {
  @NonNull
  public final HotTopicView htv;

  @NonNull
  public final CustomRoundAngleImageView idPopularizeIv;

  protected LayoutSquareTipTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HotTopicView htv, CustomRoundAngleImageView idPopularizeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htv = htv;
    this.idPopularizeIv = idPopularizeIv;
  }

  @NonNull
  public static LayoutSquareTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static LayoutSquareTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view is attached follows attachToRoot. root is still used for layout params when
    // it is not attached.
    return ViewDataBinding.<LayoutSquareTipTitleBinding>inflateInternal(inflater, R.layout.layout_square_tip_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSquareTipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static LayoutSquareTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view comes back detached and has no parent layout
    // params.
    return ViewDataBinding.<LayoutSquareTipTitleBinding>inflateInternal(inflater, R.layout.layout_square_tip_title, null, false, component);
  }

  public static LayoutSquareTipTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  public static LayoutSquareTipTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_square_tip_title.
    return (LayoutSquareTipTitleBinding)bind(component, view, R.layout.layout_square_tip_title);
  }
}
