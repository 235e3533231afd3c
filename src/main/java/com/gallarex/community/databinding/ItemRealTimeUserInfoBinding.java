/*
 * Declares the binding type for the item_real_time_user_info layout: four of its views as final
 * fields and a bindable RankPostInfo bean whose setter is left abstract. The static inflate and
 * bind helpers all resolve that layout resource; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.NumView;
import com.gallarex.community.R;
import com.gallarex.community.bean.RankPostInfo;

public abstract class ItemRealTimeUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final NumView idCountIconfont;

  @NonNull
  public final View idLine;

  @NonNull
  public final View idPostionBg;

  @NonNull
  public final ImageView idRingIv;

  /**
   * Marked bindable so observers can track it; getBean returns it as stored, null until assigned.
   */
  @Bindable
  protected RankPostInfo mBean;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored as given.
   */
  protected ItemRealTimeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumView idCountIconfont, View idLine, View idPostionBg, ImageView idRingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCountIconfont = idCountIconfont;
    this.idLine = idLine;
    this.idPostionBg = idPostionBg;
    this.idRingIv = idRingIv;
  }

  public abstract void setBean(@Nullable RankPostInfo bean);

  @Nullable
  public RankPostInfo getBean() {
    return mBean;
  }

  /**
   * attachToRoot true adds the inflated view to root, as with LayoutInflater.
   */
  @NonNull
  public static ItemRealTimeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRealTimeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealTimeUserInfoBinding>inflateInternal(inflater, R.layout.item_real_time_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached anywhere.
   */
  @NonNull
  public static ItemRealTimeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRealTimeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRealTimeUserInfoBinding>inflateInternal(inflater, R.layout.item_real_time_user_info, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemRealTimeUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealTimeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRealTimeUserInfoBinding)bind(component, view, R.layout.item_real_time_user_info);
  }
}
