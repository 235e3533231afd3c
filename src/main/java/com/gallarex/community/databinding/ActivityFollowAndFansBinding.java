/*
 * Typed access to the activity_follow_and_fans layout: four views with ids become final fields,
 * and static factories either inflate the layout or attach to a view that already exists. Every
 * factory resolves through ViewDataBinding with that one layout resource, using the default
 * component unless a component is given.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallarex.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFollowAndFansBinding extends ViewDataBinding {

  /**
   * The subclass sets these from fixed view slots, which is why they are declared non-null.
   */
  @NonNull public final MagicIndicator indicator;

  @NonNull public final ImageView ivLine1;

  @NonNull public final ImageView ivLine2;

  @NonNull public final ViewPager vp;

  /**
   * The subclass passes 0 for _localFieldCount because the layout tracks no observable fields.
   */
  protected ActivityFollowAndFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ImageView ivLine1, ImageView ivLine2, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.vp = vp;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the result is not attached and takes no layout parameters from a parent.
   */
  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the cast holds only for a view from
   * activity_follow_and_fans.
   */
  public static ActivityFollowAndFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowAndFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFollowAndFansBinding)bind(component, view, R.layout.activity_follow_and_fans);
  }
}
