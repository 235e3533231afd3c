/*
 * Wraps the one title view of the item_text_2 layout and gives the standard ways to get a binding
 * for it: inflate the layout, with or without a parent and an attach choice, or bind a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms, which call inflateInternal or the base bind with the layout
 * id.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;

/**
 * Binding for item_text_2.xml (no variables): a tab title in a frame; callers set its text and style.
 */
public abstract class ItemText2Binding extends ViewDataBinding {
  /**
   * Assigned once from the mapped views; the binding pass never writes to it, so changes the
   * caller makes persist across rebinds.
   */
  @NonNull
  public final TextView idTitle;

  protected ItemText2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTitle = idTitle;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the view itself.
   */
  @NonNull
  public static ItemText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemText2Binding>inflateInternal(inflater, R.layout.item_text_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemText2Binding>inflateInternal(inflater, R.layout.item_text_2, null, false, component);
  }

  /**
   * The view must be the root of an item_text_2 layout, because the binding is looked up by that
   * layout id.
   */
  public static ItemText2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemText2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemText2Binding)bind(component, view, R.layout.item_text_2);
  }
}
