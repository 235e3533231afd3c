/*
 * Holds typed references to the four views of the fragment_entering_tip layout (an image, two text
 * views and a RecyclerView) and offers static factories that either inflate that layout or attach
 * to an existing view. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The protected
 * constructor is the only place the final view fields are set.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.search.R;

@SuppressWarnings("unused")
public abstract class FragmentEnteringTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idNormalSearchTip;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final TextView idTipTv;

  /**
   * Receives the views in the order the subclass passes them. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentEnteringTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idImage, TextView idNormalSearchTip, RecyclerView idRecyclerView, TextView idTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImage = idImage;
    this.idNormalSearchTip = idNormalSearchTip;
    this.idRecyclerView = idRecyclerView;
    this.idTipTv = idTipTv;
  }

  @NonNull
  public static FragmentEnteringTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entering_tip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEnteringTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnteringTipBinding>inflateInternal(inflater, R.layout.fragment_entering_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnteringTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entering_tip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEnteringTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnteringTipBinding>inflateInternal(inflater, R.layout.fragment_entering_tip, null, false, component);
  }

  @NonNull
  public static FragmentEnteringTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEnteringTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_entering_tip. The cast fails if the view
    // came from another layout.
    return (FragmentEnteringTipBinding)bind(component, view, R.layout.fragment_entering_tip);
  }
}
