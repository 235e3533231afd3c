/*
 * Declares the binding for the dialog_comment_float_operate layout. It exposes an arrow image, a
 * content container and two image-and-text pairs, idThree and idUnfriend, and carries one bindable
 * ICommentFloatBusiness variable. The static inflate methods create a new tree from the layout and
 * bind wraps an existing one; both return a subclass that implements setBusiness.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.business.itf.ICommentFloatBusiness;

public abstract class DialogCommentFloatOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idArrow;

  @NonNull
  public final LinearLayout idContentLayout;

  @NonNull
  public final ImageView idThreeIv;

  @NonNull
  public final TextView idThreeTv;

  @NonNull
  public final ImageView idUnfriendIv;

  @NonNull
  public final TextView idUnfriendTv;

  /**
   * Holds the business for the layout's expressions; getBusiness returns whatever was last set, or
   * null before any setBusiness call.
   */
  @Bindable
  protected ICommentFloatBusiness mBusiness;

  /**
   * Views must be passed in field order; the three ImageViews share a type, so a wrong order would
   * not be caught at compile time.
   */
  protected DialogCommentFloatOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idArrow, LinearLayout idContentLayout, ImageView idThreeIv,
      TextView idThreeTv, ImageView idUnfriendIv, TextView idUnfriendTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idArrow = idArrow;
    this.idContentLayout = idContentLayout;
    this.idThreeIv = idThreeIv;
    this.idThreeTv = idThreeTv;
    this.idUnfriendIv = idUnfriendIv;
    this.idUnfriendTv = idUnfriendTv;
  }

  public abstract void setBusiness(@Nullable ICommentFloatBusiness business);

  @Nullable
  public ICommentFloatBusiness getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static DialogCommentFloatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentFloatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // caller adds the view itself.
    return ViewDataBinding.<DialogCommentFloatOperateBinding>inflateInternal(inflater, R.layout.dialog_comment_float_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentFloatOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentFloatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params apply, and the caller must attach the returned
    // root.
    return ViewDataBinding.<DialogCommentFloatOperateBinding>inflateInternal(inflater, R.layout.dialog_comment_float_operate, null, false, component);
  }

  public static DialogCommentFloatOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentFloatOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_comment_float_operate tree, because the binding is
    // looked up by that layout id before the cast.
    return (DialogCommentFloatOperateBinding)bind(component, view, R.layout.dialog_comment_float_operate);
  }
}
