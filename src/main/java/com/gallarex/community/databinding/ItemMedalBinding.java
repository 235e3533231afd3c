/*
 * Declares the abstract binding for the item_medal layout. It holds five views (cover image and
 * its container, level and name text, shadow image) and two bindable values: a MedalLevelInfo to
 * display and an IMedalItemBusiness that ItemMedalBindingImpl calls on row taps. The static
 * inflate and bind methods are how an instance is obtained. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.item_medal. Both setters are abstract so the implementation can flag which
 * value changed and schedule a rebind.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;
import com.gallarex.community.business.itf.medal.IMedalItemBusiness;

/**
 * The constructor is protected, so instances come from the factories below.
 */
public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final FrameLayout idCoverLayout;

  @NonNull
  public final TextView idLevel;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ImageView idShadow;

  /**
   * Set through setBusiness; getBusiness returns it, and it is null until set.
   */
  @Bindable
  protected IMedalItemBusiness mBusiness;

  /**
   * Set through setBean; getBean returns it, and it is null until set.
   */
  @Bindable
  protected MedalLevelInfo mBean;

  /**
   * Stores each view as passed. The implementation supplies them in this parameter order, taking
   * each one from its slot array.
   */
  protected ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idCoverIv, FrameLayout idCoverLayout, TextView idLevel, TextView idName,
      ImageView idShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCoverIv = idCoverIv;
    this.idCoverLayout = idCoverLayout;
    this.idLevel = idLevel;
    this.idName = idName;
    this.idShadow = idShadow;
  }

  public abstract void setBusiness(@Nullable IMedalItemBusiness business);

  public abstract void setBean(@Nullable MedalLevelInfo bean);

  @Nullable
  public IMedalItemBusiness getBusiness() {
    return mBusiness;
  }

  @Nullable
  public MedalLevelInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When root is non-null and attachToRoot is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_medal and returns the binding typed by the type argument, so the layout must
    // map to this class.
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, null, false, component);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view inflated from item_medal; the cast assumes that layout.
    return (ItemMedalBinding)bind(component, view, R.layout.item_medal);
  }
}
