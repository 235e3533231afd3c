/*
 * Declares the binding type for layout_top_4, which has no variables and exposes no views, so it
 * only supplies static factories. The short inflate and bind overloads pass DataBindingUtil's
 * default component on to deprecated overloads that call ViewDataBinding with
 * R.layout.layout_top_4.
 */
package com.gallarex.search.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.search.R;

/**
 * Binding for layout_top_4.xml (no variables).
 */
public abstract class LayoutTop4Binding extends ViewDataBinding {
  /**
   * The concrete class passes 0 here, because the layout observes no fields.
   */
  protected LayoutTop4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTop4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTop4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTop4Binding>inflateInternal(inflater, R.layout.layout_top_4, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTop4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTop4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return ViewDataBinding.<LayoutTop4Binding>inflateInternal(inflater, R.layout.layout_top_4, null, false, component);
  }

  public static LayoutTop4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTop4Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from layout_top_4.
    return (LayoutTop4Binding)bind(component, view, R.layout.layout_top_4);
  }
}
