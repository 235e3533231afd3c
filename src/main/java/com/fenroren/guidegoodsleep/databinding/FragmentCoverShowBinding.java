/*
 * Maps the fragment_cover_show layout to typed fields for nine id'd views and carries one bindable
 * CoverInfo variable, mBean. setBean is abstract, so the concrete subclass decides how the value
 * is stored, marked dirty and rebound. The inflate and bind overloads all end in ViewDataBinding
 * calls with this layout. They pass DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.CoverInfo;

public abstract class FragmentCoverShowBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView idAnimBgLottieAnimationView;

  @NonNull
  public final RelativeLayout idBgCoverParent;

  @NonNull
  public final View idColorOne;

  @NonNull
  public final View idColorTwo;

  @NonNull
  public final ImageView idGaussImage;

  @NonNull
  public final TextView idSaveCommunityLayout;

  @NonNull
  public final LinearLayout idVipParent;

  @NonNull
  public final View ivTopShadow;

  @NonNull
  public final LinearLayout titleLayout;

  @Bindable
  protected CoverInfo mBean;

  protected FragmentCoverShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView idAnimBgLottieAnimationView, RelativeLayout idBgCoverParent, View idColorOne,
      View idColorTwo, ImageView idGaussImage, TextView idSaveCommunityLayout,
      LinearLayout idVipParent, View ivTopShadow, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAnimBgLottieAnimationView = idAnimBgLottieAnimationView;
    this.idBgCoverParent = idBgCoverParent;
    this.idColorOne = idColorOne;
    this.idColorTwo = idColorTwo;
    this.idGaussImage = idGaussImage;
    this.idSaveCommunityLayout = idSaveCommunityLayout;
    this.idVipParent = idVipParent;
    this.ivTopShadow = ivTopShadow;
    this.titleLayout = titleLayout;
  }

  /**
   * An implementation must both store the value in mBean and request a rebind; storing it alone
   * would leave the views showing the previous cover until another binding pass runs.
   */
  public abstract void setBean(@Nullable CoverInfo bean);

  @Nullable
  public CoverInfo getBean() {
    // Returns null until setBean runs, and afterwards whatever was last passed, including null.
    return mBean;
  }

  @NonNull
  public static FragmentCoverShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoverShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoverShowBinding>inflateInternal(inflater, R.layout.fragment_cover_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoverShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoverShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoverShowBinding>inflateInternal(inflater, R.layout.fragment_cover_show, null, false, component);
  }

  public static FragmentCoverShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoverShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so a view not inflated from fragment_cover_show
    // cannot produce this type.
    return (FragmentCoverShowBinding)bind(component, view, R.layout.fragment_cover_show);
  }
}
