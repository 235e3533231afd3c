/*
 * Declares the abstract binding for the item_medal_simple layout. It exposes the cover image, its
 * container and the shadow image as public fields, plus one bindable MedalLevelInfo. Instances
 * come from the static factories. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.item_medal_simple. setBean is abstract so the implementation can mark the change and
 * schedule a rebind.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;

public abstract class ItemMedalSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final FrameLayout idCoverLayout;

  @NonNull
  public final ImageView idShadow;

  /**
   * Null until setBean runs; getBean returns it as is.
   */
  @Bindable
  protected MedalLevelInfo mBean;

  /**
   * Stores the three views in the order the implementation unpacks them from its slot array.
   */
  protected ItemMedalSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idCoverIv, FrameLayout idCoverLayout, ImageView idShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCoverIv = idCoverIv;
    this.idCoverLayout = idCoverLayout;
    this.idShadow = idShadow;
  }

  public abstract void setBean(@Nullable MedalLevelInfo bean);

  @Nullable
  public MedalLevelInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMedalSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When root is non-null and attachToRoot is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_medal_simple and returns it typed as this class, which the layout must map to.
    return ViewDataBinding.<ItemMedalSimpleBinding>inflateInternal(inflater, R.layout.item_medal_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is neither attached nor given container layout parameters.
    return ViewDataBinding.<ItemMedalSimpleBinding>inflateInternal(inflater, R.layout.item_medal_simple, null, false, component);
  }

  @NonNull
  public static ItemMedalSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_medal_simple; the cast assumes that layout.
    return (ItemMedalSimpleBinding)bind(component, view, R.layout.item_medal_simple);
  }
}
