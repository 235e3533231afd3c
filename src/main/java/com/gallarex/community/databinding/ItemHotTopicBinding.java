/*
 * Gives typed access to the title text view, the label image and the nv field of the
 * item_hot_topic layout. It declares no bindable variables. Every inflate and bind overload
 * resolves to ViewDataBinding with R.layout.item_hot_topic, and those without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

import com.fenroren.commonlib.view.NumView;
import com.gallarex.community.R;

public abstract class ItemHotTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final NumView nv;

  /**
   * Stores the three views the subclass located. The root RelativeLayout has no public field.
   */
  protected ItemHotTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTitleTv, ImageView ivLabel, NumView nv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTitleTv = idTitleTv;
    this.ivLabel = ivLabel;
    this.nv = nv;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. With attachToRoot true the tree joins root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemHotTopicBinding>inflateInternal(inflater, R.layout.item_hot_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root without parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<ItemHotTopicBinding>inflateInternal(inflater, R.layout.item_hot_topic, null, false, component);
  }

  public static ItemHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_hot_topic, and casts the base result to this type.
    return (ItemHotTopicBinding)bind(component, view, R.layout.item_hot_topic);
  }
}
