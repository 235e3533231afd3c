/*
 * Holds typed references for the layout_icons layout: three circular image views, a subtitle text
 * view and the enclosing RelativeLayout, plus one bindable IconsInfo value. Instances come only
 * from the static inflate and bind factories, which pass the layout resource to ViewDataBinding. A
 * concrete subclass supplies setBean and the view updates that follow from it, while getBean
 * returns the value it stored.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.IconsInfo;
import com.gallarex.core.view.CircleImageView;

public abstract class LayoutIconsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView idOneIv;

  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final CircleImageView idThreeIv;

  @NonNull
  public final CircleImageView idTowIv;

  @NonNull
  public final RelativeLayout idUserIconsLayout;

  @Bindable
  protected IconsInfo mBean;

  protected LayoutIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView idOneIv, TextView idSubtitleTv, CircleImageView idThreeIv,
      CircleImageView idTowIv, RelativeLayout idUserIconsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idOneIv = idOneIv;
    this.idSubtitleTv = idSubtitleTv;
    this.idThreeIv = idThreeIv;
    this.idTowIv = idTowIv;
    this.idUserIconsLayout = idUserIconsLayout;
  }

  public abstract void setBean(@Nullable IconsInfo bean);

  @Nullable
  public IconsInfo getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the given parent only supplies
    // layout parameters and the caller attaches the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIconsBinding>inflateInternal(inflater, R.layout.layout_icons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout parameters from any parent and
    // is left unattached.
    return ViewDataBinding.<LayoutIconsBinding>inflateInternal(inflater, R.layout.layout_icons, null, false, component);
  }

  public static LayoutIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose hierarchy was inflated from layout_icons, since that layout id
    // is what is passed along.
    return (LayoutIconsBinding)bind(component, view, R.layout.layout_icons);
  }
}
