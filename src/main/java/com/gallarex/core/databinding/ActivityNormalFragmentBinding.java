/*
 * An abstract data binding for a layout with a content FrameLayout and an included title layout;
 * the concrete subclass fills both fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component. The overloads that take an explicit component are
 * deprecated.
 */
package com.gallarex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.core.R;

/**
 * Binding for activity_normal_fragment.xml (no variables).
 */
public abstract class ActivityNormalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContentLayout;

  @NonNull
  public final Title2LayoutBinding titleLayout;

  protected ActivityNormalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContentLayout,
      Title2LayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentLayout = idContentLayout;
    this.titleLayout = titleLayout;
    // This registers the included title binding as contained in this binding, so it is treated as
    // part of this one rather than as a separate binding.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged: with true the inflated view is added to root, with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalFragmentBinding>inflateInternal(inflater, R.layout.activity_normal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ActivityNormalFragmentBinding>inflateInternal(inflater, R.layout.activity_normal_fragment, null, false, component);
  }

  public static ActivityNormalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This builds the binding over a view already inflated from activity_normal_fragment, found by
    // its layout id, and casts the result to this type.
    return (ActivityNormalFragmentBinding)bind(component, view, R.layout.activity_normal_fragment);
  }
}
