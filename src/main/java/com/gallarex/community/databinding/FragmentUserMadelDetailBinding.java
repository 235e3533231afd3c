/*
 * Declares typed view handles and three bindable variables for the fragment_user_madel_detail
 * layout: a MedalLevelInfo bean, an ITitleOperateBean title bean and an IMedalDetailBusiness
 * handler. The setters are left to a subclass that turns them into view updates. Static inflate
 * and bind methods create an instance or attach one to an existing view. Each overload without a
 * component argument delegates to its deprecated sibling using DataBindingUtil's default
 * component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.fenroren.commonlib.bean.itf.ITitleOperateBean;
import com.gallarex.community.R;
import com.gallarex.community.business.itf.medal.IMedalDetailBusiness;

public abstract class FragmentUserMadelDetailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView idBoomAnimLayout;

  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final FrameLayout idCoverLayout;

  @NonNull
  public final ImageView idCoverLightIv;

  @NonNull
  public final TextView idGetRewardTv;

  @NonNull
  public final RecyclerView idHorizontalScrollViewRecyclerView;

  @NonNull
  public final ImageView idLeftIv;

  @NonNull
  public final LottieAnimationView idLightAnimLayout;

  @NonNull
  public final LinearLayout idRewardLayout;

  @NonNull
  public final ImageView idShareUserCommunity;

  @NonNull
  public final FrameLayout idTitleLayout;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final TextView idWearTv;

  @Bindable
  protected MedalLevelInfo mBean;

  @Bindable
  protected ITitleOperateBean mTitleBean;

  @Bindable
  protected IMedalDetailBusiness mBusiness;

  /**
   * Receives each view the subclass has already found in its binding slots. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragmentUserMadelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView idBoomAnimLayout, ImageView idCoverIv, FrameLayout idCoverLayout,
      ImageView idCoverLightIv, TextView idGetRewardTv, RecyclerView idHorizontalScrollViewRecyclerView,
      ImageView idLeftIv, LottieAnimationView idLightAnimLayout, LinearLayout idRewardLayout,
      ImageView idShareUserCommunity, FrameLayout idTitleLayout, TextView idTitleTv, TextView idWearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBoomAnimLayout = idBoomAnimLayout;
    this.idCoverIv = idCoverIv;
    this.idCoverLayout = idCoverLayout;
    this.idCoverLightIv = idCoverLightIv;
    this.idGetRewardTv = idGetRewardTv;
    this.idHorizontalScrollViewRecyclerView = idHorizontalScrollViewRecyclerView;
    this.idLeftIv = idLeftIv;
    this.idLightAnimLayout = idLightAnimLayout;
    this.idRewardLayout = idRewardLayout;
    this.idShareUserCommunity = idShareUserCommunity;
    this.idTitleLayout = idTitleLayout;
    this.idTitleTv = idTitleTv;
    this.idWearTv = idWearTv;
  }

  /**
   * Implemented in FragmentUserMadelDetailBindingImpl, which stores the value, sets a dirty bit
   * and requests a rebind; setTitleBean and setBusiness follow the same pattern.
   */
  public abstract void setBean(@Nullable MedalLevelInfo bean);

  @Nullable
  public MedalLevelInfo getBean() {
    return mBean;
  }

  public abstract void setTitleBean(@Nullable ITitleOperateBean titleBean);

  @Nullable
  public ITitleOperateBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setBusiness(@Nullable IMedalDetailBusiness business);

  @Nullable
  public IMedalDetailBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated views are added to root, and when
   * false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentUserMadelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMadelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the inflated view tree to this binding type.
    return ViewDataBinding.<FragmentUserMadelDetailBinding>inflateInternal(inflater, R.layout.fragment_user_madel_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentUserMadelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMadelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserMadelDetailBinding>inflateInternal(inflater, R.layout.fragment_user_madel_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the result is cast to this type, so the view must come
   * from fragment_user_madel_detail.
   */
  public static FragmentUserMadelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMadelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserMadelDetailBinding)bind(component, view, R.layout.fragment_user_madel_detail);
  }
}
