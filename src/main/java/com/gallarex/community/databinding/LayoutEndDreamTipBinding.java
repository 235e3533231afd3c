/*
 * Abstract binding for the tip layout under the dream list, exposing its one text view, which the
 * generated subclass fills in. Each inflate overload and each bind overload falls back to
 * DataBindingUtil's default component. They all end in ViewDataBinding's inflateInternal or bind,
 * keyed on this layout's resource id. A caller therefore gets the same kind of object by every
 * entry point; only the parent and attach handling differ.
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
 * Binding for layout_end_dream_tip.xml (no variables): the tip row under the dream list.
 */
public abstract class LayoutEndDreamTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView idTipTv;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0,
   * since the layout watches nothing.
   */
  protected LayoutEndDreamTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTipTv = idTipTv;
  }

  @NonNull
  public static LayoutEndDreamTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params for the inflated view but does
    // not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEndDreamTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEndDreamTipBinding>inflateInternal(inflater, R.layout.layout_end_dream_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEndDreamTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEndDreamTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<LayoutEndDreamTipBinding>inflateInternal(inflater, R.layout.layout_end_dream_tip, null, false, component);
  }

  public static LayoutEndDreamTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEndDreamTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the layout id lookup returns this
    // binding type.
    return (LayoutEndDreamTipBinding)bind(component, view, R.layout.layout_end_dream_tip);
  }
}
