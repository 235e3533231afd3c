/*
 * Declares the binding for the item_parent_achieve layout: it exposes idRecyclerView and a
 * bindable TabMedalResponse bean, and leaves setBean to a subclass that updates the views. Every
 * inflate and bind overload ends in ViewDataBinding for that layout, and the shorter overloads
 * pass DataBindingUtil's default component.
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
import com.gallarex.community.bean.responed.TabMedalResponse;
import com.gallarex.community.view.CustomRecycleView;

public abstract class ItemParentAchieveBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView idRecyclerView;

  /**
   * Holds the value last given to setBean, and getBean returns it as is.
   */
  @Bindable
  protected TabMedalResponse mBean;

  protected ItemParentAchieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView idRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind.
   */
  public abstract void setBean(@Nullable TabMedalResponse bean);

  @Nullable
  public TabMedalResponse getBean() {
    return mBean;
  }

  @NonNull
  public static ItemParentAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the matching binding.
    return ViewDataBinding.<ItemParentAchieveBinding>inflateInternal(inflater, R.layout.item_parent_achieve, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParentAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<ItemParentAchieveBinding>inflateInternal(inflater, R.layout.item_parent_achieve, null, false, component);
  }

  public static ItemParentAchieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParentAchieveBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated item_parent_achieve view to its binding; the cast relies on the
    // view having come from that layout.
    return (ItemParentAchieveBinding)bind(component, view, R.layout.item_parent_achieve);
  }
}
