/*
 * Declares the typed binding for the tag-comment layout, with the comment TextView and a bindable
 * CommentInfo bean. The inflate overloads and bind resolve the layout and return the generated
 * subclass, which does the actual view updates. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an Object component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.CommentInfo;

public abstract class LayoutTagCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCommentTv;

  /**
   * Written only by the subclass's setBean; getBean returns it unchanged, and it may be null.
   */
  @Bindable
  protected CommentInfo mBean;

  /**
   * The views come from the subclass after it maps the inflated layout; the local field count says
   * how many observable fields it watches.
   */
  protected LayoutTagCommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idCommentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCommentTv = idCommentTv;
  }

  /**
   * Implementations must store the bean, mark it dirty and schedule a rebind.
   */
  public abstract void setBean(@Nullable CommentInfo bean);

  @Nullable
  public CommentInfo getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutTagCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static LayoutTagCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_tag_comment_layout and builds the binding for it.
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<LayoutTagCommentLayoutBinding>inflateInternal(inflater, R.layout.layout_tag_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static LayoutTagCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and parent layout params are not
    // applied.
    return ViewDataBinding.<LayoutTagCommentLayoutBinding>inflateInternal(inflater, R.layout.layout_tag_comment_layout, null, false, component);
  }

  public static LayoutTagCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  public static LayoutTagCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the view came from
    // layout_tag_comment_layout.
    return (LayoutTagCommentLayoutBinding)bind(component, view, R.layout.layout_tag_comment_layout);
  }
}
