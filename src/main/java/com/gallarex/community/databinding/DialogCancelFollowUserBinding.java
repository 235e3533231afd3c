/*
 * Declares the binding for the dialog_cancel_follow_user layout, exposing its two text views,
 * idCancleTv and tvCancelFollow, with no bindable variables. Callers get it from the static
 * inflate methods, which build a new view tree, or from bind, which wraps a view that already
 * holds the layout. The binding writes no values, so callers set texts and listeners on these
 * fields themselves.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public abstract class DialogCancelFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCancleTv;

  @NonNull
  public final TextView tvCancelFollow;

  /**
   * The subclass passes the views in this order; both are TextViews, so a swap would not be caught
   * by the types.
   */
  protected DialogCancelFollowUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idCancleTv, TextView tvCancelFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancleTv = idCancleTv;
    this.tvCancelFollow = tvCancelFollow;
  }

  @NonNull
  public static DialogCancelFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelFollowUserBinding>inflateInternal(inflater, R.layout.dialog_cancel_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params apply, and the caller must attach the returned
    // root itself.
    return ViewDataBinding.<DialogCancelFollowUserBinding>inflateInternal(inflater, R.layout.dialog_cancel_follow_user, null, false, component);
  }

  public static DialogCancelFollowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_cancel_follow_user tree, since the binding is looked
    // up by that layout id.
    return (DialogCancelFollowUserBinding)bind(component, view, R.layout.dialog_cancel_follow_user);
  }
}
