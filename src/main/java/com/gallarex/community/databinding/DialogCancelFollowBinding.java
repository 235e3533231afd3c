/*
 * Declares the binding for the dialog_cancel_follow layout: it exposes idCancleTv and the llBg
 * container and carries two bindable variables, a DialogTipBean with the texts and colors to show
 * and an IMoreClick that receives clicks. The static inflate methods build a new view tree from
 * the layout and bind wraps an existing one. The subclass that implements both abstract setters
 * does the view updates and click routing.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.DialogTipBean;
import com.gallarex.community.business.itf.IMoreClick;

public abstract class DialogCancelFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCancleTv;

  @NonNull
  public final LinearLayout llBg;

  /**
   * The subclass reads this only when it rebinds and does not observe it, so changes made inside
   * the bean show only after setBean is called again.
   */
  @Bindable
  protected DialogTipBean mBean;

  /**
   * The subclass reads this when a click happens, so it may be set or replaced after the views are
   * already bound.
   */
  @Bindable
  protected IMoreClick mBusiness;

  protected DialogCancelFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCancleTv, LinearLayout llBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancleTv = idCancleTv;
    this.llBg = llBg;
  }

  public abstract void setBean(@Nullable DialogTipBean bean);

  @Nullable
  public DialogTipBean getBean() {
    return mBean;
  }

  /**
   * Implementations store the value and schedule a rebind; no view text depends on it.
   */
  public abstract void setBusiness(@Nullable IMoreClick business);

  @Nullable
  public IMoreClick getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_cancel_follow and builds the binding for its root; with
    // attachToRoot true the tree is added to root.
    return ViewDataBinding.<DialogCancelFollowBinding>inflateInternal(inflater, R.layout.dialog_cancel_follow, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params apply, and the caller must attach the returned
    // root.
    return ViewDataBinding.<DialogCancelFollowBinding>inflateInternal(inflater, R.layout.dialog_cancel_follow, null, false, component);
  }

  public static DialogCancelFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_cancel_follow tree, since the binding is looked up by
    // that layout id.
    return (DialogCancelFollowBinding)bind(component, view, R.layout.dialog_cancel_follow);
  }
}
