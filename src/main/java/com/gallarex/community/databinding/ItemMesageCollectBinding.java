/*
 * Declares the abstract binding for the item_mesage_collect layout. It exposes ten views of a
 * message row as public final fields and holds one bindable IUserMessageInfo. The static inflate
 * and bind methods are how an instance is obtained. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.item_mesage_collect. setBean is abstract, so how the bean reaches the views
 * is decided by the subclass those factories return; getBean returns the stored value, which is
 * null until set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.IUserMessageInfo;

/**
 * The constructor is protected, so instances come from the factories below.
 */
public abstract class ItemMesageCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idActionShowIv;

  @NonNull
  public final TextView idActionTv;

  @NonNull
  public final TextView idCommentTv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View idLine;

  /**
   * Despite the Tv suffix, this field is a ConstraintLayout, not a TextView.
   */
  @NonNull
  public final ConstraintLayout idMainContentTv;

  /**
   * Typed as a LinearLayout container, not a text or image view.
   */
  @NonNull
  public final LinearLayout idRecommentLayout;

  @NonNull
  public final ImageView idTargetIv;

  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView idUserIv;

  /**
   * Set through the subclass's setBean and read back by getBean.
   */
  @Bindable
  protected IUserMessageInfo mBean;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view is stored exactly as passed.
   */
  protected ItemMesageCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idActionShowIv, TextView idActionTv, TextView idCommentTv, View idLine,
      ConstraintLayout idMainContentTv, LinearLayout idRecommentLayout, ImageView idTargetIv,
      TextView idTimeTv, TextView idTitleTv, ImageView idUserIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idActionShowIv = idActionShowIv;
    this.idActionTv = idActionTv;
    this.idCommentTv = idCommentTv;
    this.idLine = idLine;
    this.idMainContentTv = idMainContentTv;
    this.idRecommentLayout = idRecommentLayout;
    this.idTargetIv = idTargetIv;
    this.idTimeTv = idTimeTv;
    this.idTitleTv = idTitleTv;
    this.idUserIv = idUserIv;
  }

  public abstract void setBean(@Nullable IUserMessageInfo bean);

  @Nullable
  public IUserMessageInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMesageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When root is non-null and attachToRoot is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMesageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_mesage_collect and returns the binding typed as this class, so the layout must
    // map to it.
    return ViewDataBinding.<ItemMesageCollectBinding>inflateInternal(inflater, R.layout.item_mesage_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMesageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMesageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemMesageCollectBinding>inflateInternal(inflater, R.layout.item_mesage_collect, null, false, component);
  }

  @NonNull
  public static ItemMesageCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated; use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMesageCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_mesage_collect; the cast assumes that layout.
    return (ItemMesageCollectBinding)bind(component, view, R.layout.item_mesage_collect);
  }
}
