/*
 * Gives typed access to the fragment_recycle_heart_list layout, which holds two included layouts:
 * a recycler-view block and an empty-state block. Callers either inflate the layout with one of
 * the static inflate methods or wrap a view that is already inflated with bind. Both paths end in
 * the base class, which builds the concrete binding for this layout id. The subclass constructor
 * hands in the two child bindings, and they are registered as contained, so their rebinding runs
 * through this binding.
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
 * Binding for fragment_recycle_heart_list.xml (no variables).
 */
public abstract class FragmentRecycleHeartListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyDataNormalBinding idEmptyLayout;

  @NonNull
  public final LayoutRecycleViewBinding idRecyclerView;

  protected FragmentRecycleHeartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyDataNormalBinding idEmptyLayout,
      LayoutRecycleViewBinding idRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEmptyLayout = idEmptyLayout;
    // Registering the child makes its rebind requests go through this parent binding rather than
    // being scheduled on their own.
    setContainedBinding(this.idEmptyLayout);
    this.idRecyclerView = idRecyclerView;
    // Both included layouts are registered, in the same order as the fields are assigned.
    setContainedBinding(this.idRecyclerView);
  }

  @NonNull
  public static FragmentRecycleHeartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves the work to the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleHeartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to the new
    // root. With attachToRoot false, the parent only supplies layout params and the view is not
    // added to it.
    return ViewDataBinding.<FragmentRecycleHeartListBinding>inflateInternal(inflater, R.layout.fragment_recycle_heart_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleHeartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleHeartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout params
    // derived from a parent.
    return ViewDataBinding.<FragmentRecycleHeartListBinding>inflateInternal(inflater, R.layout.fragment_recycle_heart_list, null, false, component);
  }

  public static FragmentRecycleHeartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleHeartListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id. The cast holds only when
    // the view was inflated from fragment_recycle_heart_list.
    return (FragmentRecycleHeartListBinding)bind(component, view, R.layout.fragment_recycle_heart_list);
  }
}
