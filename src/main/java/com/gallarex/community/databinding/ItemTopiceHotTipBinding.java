/*
 * Exposes the two views of the hot topic chip layout as fields and offers two static ways to get a
 * binding. inflate creates the views from the layout, and bind wraps a view tree that already
 * exists. Every one of these paths ends in the data binding library, which creates the concrete
 * subclass for this layout and hands it the views.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;

/**
 * Binding for item_topice_hot_tip.xml (no variables): a hot topic chip; callers set its background and text.
 */
public abstract class ItemTopiceHotTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvText;

  /**
   * Only the subclass calls this, once it has located the views. The local field count is how many
   * observables the binding watches, which is zero for this layout.
   */
  protected ItemTopiceHotTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemTopiceHotTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is whatever was set globally through
    // DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopiceHotTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the chip's root view, and with attachToRoot true the
    // chip is also added to root.
    return ViewDataBinding.<ItemTopiceHotTipBinding>inflateInternal(inflater, R.layout.item_topice_hot_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopiceHotTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopiceHotTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTopiceHotTipBinding>inflateInternal(inflater, R.layout.item_topice_hot_tip, null, false, component);
  }

  public static ItemTopiceHotTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopiceHotTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopiceHotTipBinding)bind(component, view, R.layout.item_topice_hot_tip);
  }
}
