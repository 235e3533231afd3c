/*
 * Abstract binding for the item_simple_topice layout, holding four view references and no bindable
 * variables. The static inflate overloads inflate R.layout.item_simple_topice with or without a
 * parent and a binding component, and bind wraps a view that is already inflated. Every factory
 * goes through the library's layout-id lookup and casts the result to this type.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public abstract class ItemSimpleTopiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idSmallTopicIv;

  @NonNull
  public final RelativeLayout idSmallTopicLayout;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView ivLabel;

  /**
   * In ItemSimpleTopiceBindingImpl, idSmallTopicLayout is the root view in slot 0, and the other
   * three come from id lookups.
   */
  protected ItemSimpleTopiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idSmallTopicIv, RelativeLayout idSmallTopicLayout, TextView idTitleTv,
      ImageView ivLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSmallTopicIv = idSmallTopicIv;
    this.idSmallTopicLayout = idSmallTopicLayout;
    this.idTitleTv = idTitleTv;
    this.ivLabel = ivLabel;
  }

  @NonNull
  public static ItemSimpleTopiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleTopiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleTopiceBinding>inflateInternal(inflater, R.layout.item_simple_topice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleTopiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleTopiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemSimpleTopiceBinding>inflateInternal(inflater, R.layout.item_simple_topice, null, false, component);
  }

  /**
   * For a view inflated from item_simple_topice, using the default binding component.
   */
  public static ItemSimpleTopiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleTopiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleTopiceBinding)bind(component, view, R.layout.item_simple_topice);
  }
}
