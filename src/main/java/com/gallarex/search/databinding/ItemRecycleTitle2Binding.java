/*
 * Declares the typed view holder for the item_recycle_title2 layout. It holds a title TextView, a
 * RecyclerView and a bottom LinearLayout, and has no bindable variables. The static inflate
 * overloads inflate this layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that is already inflated. The overloads without a component argument use DataBindingUtil's
 * default component. Nothing in the binding writes content to these views, so callers set the
 * title, adapter and bottom layout contents themselves through the public fields.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gallarex.search.R;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for item_recycle_title2.xml (no variables).
 */
public abstract class ItemRecycleTitle2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idBottomLayout;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final TextView idTitle;

  /**
   * The parameter order (bottom layout, recycler, title) must match the casts in the subclass
   * constructor, which read slots 3, 2 and 1.
   */
  protected ItemRecycleTitle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idBottomLayout, RecyclerView idRecyclerView, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBottomLayout = idBottomLayout;
    this.idRecyclerView = idRecyclerView;
    this.idTitle = idTitle;
  }

  @NonNull
  public static ItemRecycleTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRecycleTitle2Binding>inflateInternal(inflater, R.layout.item_recycle_title2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the view.
    return ViewDataBinding.<ItemRecycleTitle2Binding>inflateInternal(inflater, R.layout.item_recycle_title2, null, false, component);
  }

  public static ItemRecycleTitle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleTitle2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the item_recycle_title2 layout id with the view so that the base bind creates the
    // matching binding.
    return (ItemRecycleTitle2Binding)bind(component, view, R.layout.item_recycle_title2);
  }
}
