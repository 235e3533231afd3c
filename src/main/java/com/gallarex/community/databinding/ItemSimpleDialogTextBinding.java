/*
 * Base binding for a dialog row whose single text view is driven by one DialogCellBean variable.
 * The bean lives in mBean, which only the concrete setBean writes; that setter also schedules a
 * rebind, and getBean reads the value back. The static inflate and bind overloads build the
 * binding from item_simple_dialog_text, and the forms without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;
import com.gallarex.community.bean.DialogCellBean;

/**
 * Binding for item_simple_dialog_text.xml: a dialog row showing the bean's title in the bean's colour.
 */
public abstract class ItemSimpleDialogTextBinding extends ViewDataBinding {
  @Bindable
  protected DialogCellBean mBean;

  /**
   * No view fields here, because the only view is the root, which the subclass keeps privately.
   */
  protected ItemSimpleDialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the bean and mark it dirty; null is accepted and gives an empty title
   * and colour 0 on the next pass.
   */
  public abstract void setBean(@Nullable DialogCellBean bean);

  /**
   * Returns the last bean passed to setBean, or null before any was set.
   */
  @Nullable
  public DialogCellBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the row itself.
   */
  @NonNull
  public static ItemSimpleDialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleDialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleDialogTextBinding>inflateInternal(inflater, R.layout.item_simple_dialog_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleDialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleDialogTextBinding>inflateInternal(inflater, R.layout.item_simple_dialog_text, null, false, component);
  }

  public static ItemSimpleDialogTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleDialogTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleDialogTextBinding)bind(component, view, R.layout.item_simple_dialog_text);
  }
}
