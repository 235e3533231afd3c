/*
 * Holds the two views of a follower row, the avatar image and the name text, and offers the usual
 * ways to get such a binding: inflate the item_select_follower layout, with or without a parent,
 * or wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms, so every path ends in
 * inflateInternal or the base bind with the same layout id.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;

/**
 * Binding for item_select_follower.xml (no variables): a follower's avatar and name, set by the caller.
 */
public abstract class ItemSelectFollowerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  protected ItemSelectFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, root only supplies layout
   * params and the caller adds the row itself, as a list adapter does.
   */
  @NonNull
  public static ItemSelectFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFollowerBinding>inflateInternal(inflater, R.layout.item_select_follower, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemSelectFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFollowerBinding>inflateInternal(inflater, R.layout.item_select_follower, null, false, component);
  }

  /**
   * The view must be the root of an item_select_follower layout, because the binding is looked up
   * by that layout id.
   */
  public static ItemSelectFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectFollowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectFollowerBinding)bind(component, view, R.layout.item_select_follower);
  }
}
