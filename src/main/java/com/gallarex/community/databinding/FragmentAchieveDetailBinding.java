/*
 * Declares the typed view handles and the single bindable MedalLevelInfo for the
 * fragment_achieve_detail layout, along with the static factories that create the binding. Every
 * inflate and bind overload goes through ViewDataBinding with that one layout id, and uses the
 * default binding component when none is given. The concrete subclass supplies setBean and the
 * view updates, so a caller inflates first and then sets a bean, which the binding pushes into the
 * views.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;
import com.gallarex.community.view.LottieAnimationImageView;

public abstract class FragmentAchieveDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat idContentLayout;

  @NonNull
  public final ImageView idCoverBgIv;

  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final LottieAnimationImageView idStarAnim;

  @NonNull
  public final TextView idSucceedTimeTv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * Holds the last value handed to setBean, or null until one is set. The subclass reads it on
   * each rebind, and getBean simply returns it.
   */
  @Bindable
  protected MedalLevelInfo mBean;

  /**
   * Receives views that the subclass has already located and stores them in final fields.
   * _localFieldCount tells the superclass how many observable slots to track.
   */
  protected FragmentAchieveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat idContentLayout, ImageView idCoverBgIv, ImageView idCoverIv,
      LottieAnimationImageView idStarAnim, TextView idSucceedTimeTv, TextView idTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentLayout = idContentLayout;
    this.idCoverBgIv = idCoverBgIv;
    this.idCoverIv = idCoverIv;
    this.idStarAnim = idStarAnim;
    this.idSucceedTimeTv = idSucceedTimeTv;
    this.idTitleTv = idTitleTv;
  }

  public abstract void setBean(@Nullable MedalLevelInfo bean);

  @Nullable
  public MedalLevelInfo getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentAchieveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchieveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAchieveDetailBinding>inflateInternal(inflater, R.layout.fragment_achieve_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAchieveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchieveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root gets no layout params
    // from a parent and the caller must add it to a container.
    return ViewDataBinding.<FragmentAchieveDetailBinding>inflateInternal(inflater, R.layout.fragment_achieve_detail, null, false, component);
  }

  public static FragmentAchieveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAchieveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_achieve_detail instead of inflating a new
    // one, and casts the superclass result to this type.
    return (FragmentAchieveDetailBinding)bind(component, view, R.layout.fragment_achieve_detail);
  }
}
