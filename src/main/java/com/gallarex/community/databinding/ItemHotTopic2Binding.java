/*
 * Gives typed access to the title and view-count text views, a label image and the nv field of the
 * item_hot_topic2 layout. It declares no bindable variables. Every static inflate and bind
 * overload resolves to ViewDataBinding with R.layout.item_hot_topic2. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemHotTopic2Binding extends ViewDataBinding {
  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final TextView idViewCountTv;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final NumView nv;

  /**
   * Stores the four views the subclass located. The root RelativeLayout gets no public field.
   */
  protected ItemHotTopic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTitleTv, TextView idViewCountTv, ImageView ivLabel, NumView nv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTitleTv = idTitleTv;
    this.idViewCountTv = idViewCountTv;
    this.ivLabel = ivLabel;
    this.nv = nv;
  }

  @NonNull
  public static ItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemHotTopic2Binding>inflateInternal(inflater, R.layout.item_hot_topic2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemHotTopic2Binding>inflateInternal(inflater, R.layout.item_hot_topic2, null, false, component);
  }

  public static ItemHotTopic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTopic2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_hot_topic2, and casts the base result to this type.
    return (ItemHotTopic2Binding)bind(component, view, R.layout.item_hot_topic2);
  }
}
