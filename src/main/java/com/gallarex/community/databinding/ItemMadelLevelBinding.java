/*
 * Declares the abstract binding for the item_madel_level layout, which exposes two image views and
 * one bindable MedalLevelInfo. Static factories either inflate the layout or attach to an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, and those do the work through inflateInternal or bind with
 * R.layout.item_madel_level. setBean is abstract so the implementation can flag the change and
 * schedule a rebind.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;

/**
 * The constructor is protected, so instances come from the static inflate and bind factories
 * below.
 */
public abstract class ItemMadelLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final ImageView idLine;

  /**
   * Written by the subclass's setBean; it stays null until that runs, and getBean returns it as
   * is.
   */
  @Bindable
  protected MedalLevelInfo mBean;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view argument is stored unchanged in its public final field.
   */
  protected ItemMadelLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idCoverIv, ImageView idLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCoverIv = idCoverIv;
    this.idLine = idLine;
  }

  public abstract void setBean(@Nullable MedalLevelInfo bean);

  @Nullable
  public MedalLevelInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMadelLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When root is non-null and attachToRoot is false, root only
    // provides layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMadelLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_madel_level and returns the binding typed by the type argument, so that layout
    // must map to this binding class.
    return ViewDataBinding.<ItemMadelLevelBinding>inflateInternal(inflater, R.layout.item_madel_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMadelLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMadelLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemMadelLevelBinding>inflateInternal(inflater, R.layout.item_madel_level, null, false, component);
  }

  @NonNull
  public static ItemMadelLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMadelLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from item_madel_level; the cast assumes that
    // layout.
    return (ItemMadelLevelBinding)bind(component, view, R.layout.item_madel_level);
  }
}
