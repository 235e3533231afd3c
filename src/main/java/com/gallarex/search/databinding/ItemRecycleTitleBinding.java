/*
 * Declares the typed view holder for the item_recycle_title layout. It exposes a title TextView
 * and a RecyclerView and has no bindable variables. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view that is
 * already inflated. The overloads without a component argument use DataBindingUtil's default
 * component. Since no expressions write to the views, callers set the title text and the list
 * adapter directly through the two public fields.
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
 * Binding for item_recycle_title.xml (no variables).
 */
public abstract class ItemRecycleTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idRecyclerView;

  @NonNull
  public final android.widget.TextView idTitle;

  /**
   * The argument order (recycler, then title) must match the subclass casts of slots 2 and 1.
   */
  protected ItemRecycleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView idRecyclerView,
      android.widget.TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
    this.idTitle = idTitle;
  }

  @NonNull
  public static ItemRecycleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded, so with false the view only takes layout params from
    // root.
    return ViewDataBinding.<ItemRecycleTitleBinding>inflateInternal(inflater, R.layout.item_recycle_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemRecycleTitleBinding>inflateInternal(inflater, R.layout.item_recycle_title, null, false, component);
  }

  public static ItemRecycleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view so that the base bind creates the item_recycle_title
    // binding.
    return (ItemRecycleTitleBinding)bind(component, view, R.layout.item_recycle_title);
  }
}
