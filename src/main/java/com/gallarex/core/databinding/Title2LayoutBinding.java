/*
 * Gives typed access to the title2_layout layout, which exposes no views or variables. The static
 * inflate methods build the view tree from the layout resource, and bind wraps an existing view.
 * Both resolve the concrete binding through the base class by the layout id.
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
 * Binding for title2_layout.xml (no variables).
 */
public abstract class Title2LayoutBinding extends ViewDataBinding {
  /**
   * The subclass supplies 0 as the local field count.
   */
  protected Title2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Title2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Title2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates title2_layout, adding it to the parent only when attachToRoot is true.
    return ViewDataBinding.<Title2LayoutBinding>inflateInternal(inflater, R.layout.title2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Title2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Title2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached.
    return ViewDataBinding.<Title2LayoutBinding>inflateInternal(inflater, R.layout.title2_layout, null, false, component);
  }

  public static Title2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Title2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from title2_layout.
    return (Title2LayoutBinding)bind(component, view, R.layout.title2_layout);
  }
}
