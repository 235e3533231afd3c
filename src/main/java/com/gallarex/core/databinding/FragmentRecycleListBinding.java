/*
 * Gives typed access to the fragment_recycle_list layout: its root FrameLayout and one included
 * recycler-view layout. The static inflate methods build the view tree from the layout resource,
 * and bind wraps a view that is already inflated. Both delegate to the base class, which resolves
 * the concrete binding for the layout id. The included child binding is registered as contained so
 * its rebinds run through this binding.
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
 * Binding for fragment_recycle_list.xml (no variables).
 */
public abstract class FragmentRecycleListBinding extends ViewDataBinding {
  /**
   * Root frame of the layout. The subclass passes mapping slot 0 here.
   */
  @NonNull
  public final FrameLayout idContentLayout;

  /**
   * Binding of the included recycler-view layout, which has its own refresh container and list.
   */
  @NonNull
  public final LayoutRecycleViewBinding idRecyclerView;

  protected FragmentRecycleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContentLayout,
      LayoutRecycleViewBinding idRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentLayout = idContentLayout;
    this.idRecyclerView = idRecyclerView;
    // Only the included binding is registered. The frame is a plain view and needs no
    // registration.
    setContainedBinding(this.idRecyclerView);
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recycle_list under the given parent and returns the binding tied to the
    // new root.
    return ViewDataBinding.<FragmentRecycleListBinding>inflateInternal(inflater, R.layout.fragment_recycle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives a detached root.
    return ViewDataBinding.<FragmentRecycleListBinding>inflateInternal(inflater, R.layout.fragment_recycle_list, null, false, component);
  }

  public static FragmentRecycleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_recycle_list.
    return (FragmentRecycleListBinding)bind(component, view, R.layout.fragment_recycle_list);
  }
}
