/*
 * Gives typed access to the layout_empty_data_normal layout: its root LinearLayout, an image view
 * and two text views. The static inflate methods build the view tree from the layout resource, and
 * bind wraps a view that is already inflated. Both go through the base class, which picks the
 * concrete binding for the layout id. The subclass constructor hands in the four views, which are
 * kept as public final fields. This class binds no values into them.
 */
package com.gallarex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.core.R;

/**
 * Binding for layout_empty_data_normal.xml (no variables).
 */
public abstract class LayoutEmptyDataNormalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idContentLayout;

  @NonNull
  public final TextView idEmptyContentTv;

  @NonNull
  public final ImageView idEmptyIc;

  @NonNull
  public final TextView idGoTv;

  /**
   * Parameters come in field-name order, not mapping-slot order. The subclass matches each slot to
   * its parameter.
   */
  protected LayoutEmptyDataNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idContentLayout,
      TextView idEmptyContentTv,
      ImageView idEmptyIc,
      TextView idGoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentLayout = idContentLayout;
    this.idEmptyContentTv = idEmptyContentTv;
    this.idEmptyIc = idEmptyIc;
    // None of these views is an included binding, so nothing is registered as contained.
    this.idGoTv = idGoTv;
  }

  @NonNull
  public static LayoutEmptyDataNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyDataNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_empty_data_normal and returns the binding tied to its root.
    return ViewDataBinding.<LayoutEmptyDataNormalBinding>inflateInternal(inflater, R.layout.layout_empty_data_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDataNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyDataNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives a detached root.
    return ViewDataBinding.<LayoutEmptyDataNormalBinding>inflateInternal(inflater, R.layout.layout_empty_data_normal, null, false, component);
  }

  public static LayoutEmptyDataNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDataNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_empty_data_normal.
    return (LayoutEmptyDataNormalBinding)bind(component, view, R.layout.layout_empty_data_normal);
  }
}
