/*
 * Holds typed references for layout_recomend_activity: two rounded image views, each with a
 * rounded container, named left and right, and two bindable CommunityAdInfo variables. A concrete
 * subclass implements setLeftBean and setRightBean, and the getters return whatever was last
 * stored, null by default. Instances come from static inflate and bind factories that pass
 * layout_recomend_activity to ViewDataBinding; the overloads that take an explicit component are
 * marked deprecated.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunityAdInfo;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class LayoutRecomendActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomRoundAngleImageView idLeftIv;

  @NonNull
  public final RoundCornerRelativeLayout idLeftLayout;

  @NonNull
  public final CustomRoundAngleImageView idRightIv;

  @NonNull
  public final RoundCornerRelativeLayout idRightLayout;

  @Bindable
  protected CommunityAdInfo mLeftBean;

  @Bindable
  protected CommunityAdInfo mRightBean;

  protected LayoutRecomendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRoundAngleImageView idLeftIv, RoundCornerRelativeLayout idLeftLayout,
      CustomRoundAngleImageView idRightIv, RoundCornerRelativeLayout idRightLayout) {
    // The local field count goes to the superclass, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.idLeftIv = idLeftIv;
    this.idLeftLayout = idLeftLayout;
    this.idRightIv = idRightIv;
    this.idRightLayout = idRightLayout;
  }

  public abstract void setLeftBean(@Nullable CommunityAdInfo leftBean);

  @Nullable
  public CommunityAdInfo getLeftBean() {
    return mLeftBean;
  }

  public abstract void setRightBean(@Nullable CommunityAdInfo rightBean);

  @Nullable
  public CommunityAdInfo getRightBean() {
    return mRightBean;
  }

  @NonNull
  public static LayoutRecomendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecomendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecomendActivityBinding>inflateInternal(inflater, R.layout.layout_recomend_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecomendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecomendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutRecomendActivityBinding>inflateInternal(inflater, R.layout.layout_recomend_activity, null, false, component);
  }

  public static LayoutRecomendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecomendActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from layout_recomend_activity, the layout id passed along.
    return (LayoutRecomendActivityBinding)bind(component, view, R.layout.layout_recomend_activity);
  }
}
