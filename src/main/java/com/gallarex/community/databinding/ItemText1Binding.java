/*
 * Abstract binding for the item_text_1 layout, holding the idTitle TextView, the vTopLine View and
 * a bindable StringChooseBean. A concrete subclass implements setBean to store the value and
 * schedule a rebind. The static inflate and bind overloads create or attach the binding for
 * R.layout.item_text_1, using the default binding component unless one is passed in.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.core.StringChooseBean;

public abstract class ItemText1Binding extends ViewDataBinding {
  @NonNull
  public final TextView idTitle;

  @NonNull
  public final View vTopLine;

  /**
   * Read by the concrete binding during its bindings pass; getBean returns it unchanged, and it is
   * null until set.
   */
  @Bindable
  protected StringChooseBean mBean;

  protected ItemText1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTitle, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTitle = idTitle;
    this.vTopLine = vTopLine;
  }

  public abstract void setBean(@Nullable StringChooseBean bean);

  @Nullable
  public StringChooseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemText1Binding>inflateInternal(inflater, R.layout.item_text_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is returned detached.
    return ViewDataBinding.<ItemText1Binding>inflateInternal(inflater, R.layout.item_text_1, null, false, component);
  }

  /**
   * For a view already inflated from item_text_1, using the default binding component.
   */
  public static ItemText1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemText1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemText1Binding)bind(component, view, R.layout.item_text_1);
  }
}
