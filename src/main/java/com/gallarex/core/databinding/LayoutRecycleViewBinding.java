/*
 * Gives typed access to the layout_recycle_view layout: a SmartRefreshLayout root holding a
 * RecyclerView. The static inflate methods build the tree from the layout resource, and bind wraps
 * a view that is already inflated. Both delegate to the base class, which picks the concrete
 * binding for the layout id. The two views are handed in by the subclass constructor and kept as
 * public final fields.
 */
package com.gallarex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gallarex.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout_recycle_view.xml (no variables).
 */
public abstract class LayoutRecycleViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerView2;

  @NonNull
  public final SmartRefreshLayout idSmartRefreshLayout;

  /**
   * The list view comes before the refresh root in the parameters. The subclass maps slot 1 to the
   * list and slot 0 to the root.
   */
  protected LayoutRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRecyclerView2,
      SmartRefreshLayout idSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView2 = idRecyclerView2;
    // Neither view is an included binding, so nothing is registered as contained.
    this.idSmartRefreshLayout = idSmartRefreshLayout;
  }

  @NonNull
  public static LayoutRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_recycle_view and returns the binding tied to its root.
    return ViewDataBinding.<LayoutRecycleViewBinding>inflateInternal(inflater, R.layout.layout_recycle_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives a detached root.
    return ViewDataBinding.<LayoutRecycleViewBinding>inflateInternal(inflater, R.layout.layout_recycle_view, null, false, component);
  }

  public static LayoutRecycleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecycleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_recycle_view.
    return (LayoutRecycleViewBinding)bind(component, view, R.layout.layout_recycle_view);
  }
}
