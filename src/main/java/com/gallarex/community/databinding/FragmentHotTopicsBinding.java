/*
 * Abstract binding for fragment_hot_topics that holds its views in final fields and provides
 * static factories to inflate the layout or bind an existing view. All factories finish in
 * ViewDataBinding with R.layout.fragment_hot_topics, and the concrete subclass returned supplies
 * the views through the protected constructor. No bindable variables and no included layouts are
 * declared.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.MyRelativeLayout;
import com.gallarex.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHotTopicsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout csl;

  @NonNull
  public final ImageView idBackIv;

  @NonNull
  public final ImageView ivTextTop;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MyRelativeLayout mrl;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * The concrete subclass passes each view already cast, and its argument order must match these
   * parameters. Several parameters share the type ImageView, so a swapped argument would still
   * compile.
   */
  protected FragmentHotTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout csl, ImageView idBackIv, ImageView ivTextTop, ImageView ivTop,
      MyRelativeLayout mrl, RecyclerView rvTopics, SmartRefreshLayout srf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csl = csl;
    this.idBackIv = idBackIv;
    this.ivTextTop = ivTextTop;
    this.ivTop = ivTop;
    this.mrl = mrl;
    this.rvTopics = rvTopics;
    this.srf = srf;
  }

  @NonNull
  public static FragmentHotTopicsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotTopicsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as LayoutInflater.inflate
    // does.
    return ViewDataBinding.<FragmentHotTopicsBinding>inflateInternal(inflater, R.layout.fragment_hot_topics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a standalone view for the caller to place.
    return ViewDataBinding.<FragmentHotTopicsBinding>inflateInternal(inflater, R.layout.fragment_hot_topics, null, false, component);
  }

  public static FragmentHotTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_hot_topics and casts the result to this type.
    return (FragmentHotTopicsBinding)bind(component, view, R.layout.fragment_hot_topics);
  }
}
