/*
 * Typed access to the four id-carrying views of baby_zone_baby_card_interests_home_item. topSpace
 * is held as a plain View, so only View methods apply to it. Every factory method resolves through
 * this layout's R id, and the instance returned is the
 * BabyZoneBabyCardInterestsHomeItemBindingImpl that the mapper builds after checking the root tag.
 */
package com.fenroren.babyzone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a baby-card benefit row: top space, icon, title and description. Get instances through the inflate or bind factories below.
 */
public abstract class BabyZoneBabyCardInterestsHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpace;

  /**
   * The Impl passes 0 observed objects and the four views in the order desc, icon, title,
   * topSpace, which is the order of its slots 1 to 4.
   */
  protected BabyZoneBabyCardInterestsHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, ImageView icon, TextView title, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.title = title;
    this.topSpace = topSpace;
  }

  @NonNull
  public static BabyZoneBabyCardInterestsHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as do the other overloads without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneBabyCardInterestsHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; with false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<BabyZoneBabyCardInterestsHomeItemBinding>inflateInternal(inflater, R.layout.baby_zone_baby_card_interests_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static BabyZoneBabyCardInterestsHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneBabyCardInterestsHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the XML root's layout parameters are dropped.
    return ViewDataBinding.<BabyZoneBabyCardInterestsHomeItemBinding>inflateInternal(inflater, R.layout.baby_zone_baby_card_interests_home_item, null, false, component);
  }

  public static BabyZoneBabyCardInterestsHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyZoneBabyCardInterestsHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout fails in the mapper with IllegalArgumentException, or with a
    // RuntimeException when it has no tag, before this cast runs.
    return (BabyZoneBabyCardInterestsHomeItemBinding)bind(component, view, R.layout.baby_zone_baby_card_interests_home_item);
  }
}
