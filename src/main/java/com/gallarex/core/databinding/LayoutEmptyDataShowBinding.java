/*
 * Gives typed access to the layout_empty_data_show layout, which exposes no views or variables.
 * Static inflate methods build the view tree from the layout resource, and bind wraps an existing
 * view. Both hand off to the base class, which picks the concrete binding for the layout id.
 */
package com.gallarex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.core.R;

/**
 * Binding for layout_empty_data_show.xml (no variables).
 */
public abstract class LayoutEmptyDataShowBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for the local field count.
   */
  protected LayoutEmptyDataShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_empty_data_show, attaching to the parent only when asked.
    return ViewDataBinding.<LayoutEmptyDataShowBinding>inflateInternal(inflater, R.layout.layout_empty_data_show, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDataShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent.
    return ViewDataBinding.<LayoutEmptyDataShowBinding>inflateInternal(inflater, R.layout.layout_empty_data_show, null, false, component);
  }

  public static LayoutEmptyDataShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDataShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_empty_data_show.
    return (LayoutEmptyDataShowBinding)bind(component, view, R.layout.layout_empty_data_show);
  }
}
