/*
 * Abstract data-binding holder for the fragment_real_time_child layout, exposing two nested
 * bindings: one for an included list layout and one for an included empty-state layout. Callers
 * get an instance through an inflate overload or bind. The shorter overloads fill in the default
 * binding component and delegate to the deprecated ones, which pass the layout resource to
 * ViewDataBinding so it can create the concrete subclass.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;
import com.gallarex.core.databinding.LayoutRecycleViewBinding;

public abstract class FragmentRealTimeChildBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyDataNormalBinding layoutEmptyDataNormal;

  @NonNull
  public final LayoutRecycleViewBinding layoutRecycleView;

  protected FragmentRealTimeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyDataNormalBinding layoutEmptyDataNormal,
      LayoutRecycleViewBinding layoutRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyDataNormal = layoutEmptyDataNormal;
    // Registering each included binding as contained links it to this parent, so rebind requests
    // from the child are routed through this binding; each field is assigned before its
    // registration call.
    setContainedBinding(this.layoutEmptyDataNormal);
    this.layoutRecycleView = layoutRecycleView;
    setContainedBinding(this.layoutRecycleView);
  }

  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding mapped to that layout; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentRealTimeChildBinding>inflateInternal(inflater, R.layout.fragment_real_time_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and is not attached to
    // anything.
    return ViewDataBinding.<FragmentRealTimeChildBinding>inflateInternal(inflater, R.layout.fragment_real_time_child, null, false, component);
  }

  public static FragmentRealTimeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealTimeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_real_time_child layout, since the cast assumes the
    // mapper returns this type for that layout id.
    return (FragmentRealTimeChildBinding)bind(component, view, R.layout.fragment_real_time_child);
  }
}
