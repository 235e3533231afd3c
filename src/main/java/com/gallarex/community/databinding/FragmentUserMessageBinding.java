/*
 * Holds typed references to the eight views of the fragment_user_message layout: a RecyclerView, a
 * StressRefreshLayout, a root ConstraintLayout and image, text and container views named for an
 * empty state. It declares no bindable variables, so it only spares callers from looking views up
 * by id. Static inflate and bind methods create an instance or attach one to an existing view,
 * each delegating to a deprecated overload with DataBindingUtil's default component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;

public abstract class FragmentUserMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StressRefreshLayout srl;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Receives views already located by the binding machinery; _localFieldCount is passed to the
   * base class, which uses it to size its observed-field tracking.
   */
  protected FragmentUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivEmpty, LinearLayout llEmpty, RelativeLayout rlEmpty,
      RecyclerView rv, StressRefreshLayout srl, TextView tvEmpty, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rlEmpty = rlEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the views are added to root, and when false
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserMessageBinding>inflateInternal(inflater, R.layout.fragment_user_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserMessageBinding>inflateInternal(inflater, R.layout.fragment_user_message, null, false, component);
  }

  /**
   * Binds an already inflated view; the result is cast to this type, so the view must come from
   * fragment_user_message.
   */
  public static FragmentUserMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserMessageBinding)bind(component, view, R.layout.fragment_user_message);
  }
}
