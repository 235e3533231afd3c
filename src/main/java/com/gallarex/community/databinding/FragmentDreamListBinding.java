/*
 * Abstract binding for fragment_dream_list that exposes its views as final fields and offers
 * static factories to inflate the layout or bind a view that is already inflated. Every factory
 * ends in a ViewDataBinding call with R.layout.fragment_dream_list, and the concrete binding
 * returned fills the fields through the protected constructor. idEmpty is the binding of an
 * included layout rather than a view.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;

public abstract class FragmentDreamListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBackIv;

  @NonNull
  public final TextView idCreateTime;

  @NonNull
  public final LayoutEmptyDataNormalBinding idEmpty;

  @NonNull
  public final TextView idNextTv;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final LinearLayout layout_5;

  @NonNull
  public final TextView tvTitle;

  protected FragmentDreamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBackIv, TextView idCreateTime, LayoutEmptyDataNormalBinding idEmpty,
      TextView idNextTv, RecyclerView idRecyclerView, LinearLayout layout_5, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBackIv = idBackIv;
    this.idCreateTime = idCreateTime;
    this.idEmpty = idEmpty;
    // Makes this binding the container of idEmpty, tying the included layout's binding to this
    // one.
    setContainedBinding(this.idEmpty);
    this.idNextTv = idNextTv;
    this.idRecyclerView = idRecyclerView;
    this.layout_5 = layout_5;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDreamListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with true, the inflated layout is
    // added to root.
    return ViewDataBinding.<FragmentDreamListBinding>inflateInternal(inflater, R.layout.fragment_dream_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated view stands alone, and the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<FragmentDreamListBinding>inflateInternal(inflater, R.layout.fragment_dream_list, null, false, component);
  }

  public static FragmentDreamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from fragment_dream_list, and the result is cast to this type.
    return (FragmentDreamListBinding)bind(component, view, R.layout.fragment_dream_list);
  }
}
