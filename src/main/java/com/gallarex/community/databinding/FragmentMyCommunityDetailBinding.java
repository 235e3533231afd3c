/*
 * Abstract binding for fragment_my_community_detail that gives each view of the layout a final
 * field and holds four bindable variables: a view model, two info beans and a handler. The
 * implementing subclass receives the inflated views through the protected constructor and supplies
 * the abstract setters, while the getters only read back the stored fields. The static inflate and
 * bind factories all end in ViewDataBinding calls with R.layout.fragment_my_community_detail and
 * return that subclass, typed as this class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenroren.commonlib.view.MultipleImageView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.UserExtraInfo;
import com.gallarex.community.bean.UserHeartInfo;
import com.gallarex.community.business.itf.IUserHandlerBusiness;
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel;
import com.gallarex.core.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final ImageView idBackIv;

  @NonNull
  public final ImageView idBgImage;

  /**
   * Typed as a plain View, so image methods need a cast.
   */
  @NonNull
  public final View idBgImageIv;

  @NonNull
  public final ConstraintLayout idConstraintLayoutTitleLayout;

  @NonNull
  public final CoordinatorLayout idCoordinatorLayout;

  /**
   * Declared as TextView, not EditText, so editing methods are not reachable through this field.
   */
  @NonNull
  public final TextView idEditUserEt;

  @NonNull
  public final LinearLayout idFansCountLayout;

  @NonNull
  public final TextView idFansCountTv;

  @NonNull
  public final LinearLayout idFollowCountLayout;

  @NonNull
  public final TextView idFollowCountTv;

  /**
   * A TextView, despite the Iv suffix.
   */
  @NonNull
  public final TextView idFollowIv;

  /**
   * LinearLayoutCompat from AppCompat, unlike the plain LinearLayout fields.
   */
  @NonNull
  public final LinearLayoutCompat idFollowOperateLayout;

  @NonNull
  public final ImageView idHadFollow2Iv;

  @NonNull
  public final ImageView idHadFollowIv;

  /**
   * CircleImageView from the core module, the same type as idUserIv.
   */
  @NonNull
  public final CircleImageView idImageCover2;

  @NonNull
  public final TextView idLikesCollectCountTv;

  @NonNull
  public final LinearLayout idLikesCollectLayout;

  @NonNull
  public final LinearLayout idMainLayout;

  /**
   * 勋章布局
   */
  @NonNull
  public final ConstraintLayout idMedalLayout;

  /**
   * PlayerStateView from commonlib, written fully qualified here although it is also imported.
   */
  @NonNull
  public final com.fenroren.commonlib.view.PlayerStateView idMusicPlayIv;

  @NonNull
  public final TextView idPointFandsCount;

  @NonNull
  public final ImageView idShareUserCommunity;

  @NonNull
  public final SmartRefreshLayout idSmartRefreshLayout;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final ConstraintLayout idTitleMainLayout;

  @NonNull
  public final FrameLayout idTopFollowLayout;

  /**
   * MultipleImageView from commonlib, fully qualified like idMusicPlayIv.
   */
  @NonNull
  public final com.fenroren.commonlib.view.MultipleImageView idTopMedalIv;

  @NonNull
  public final TextView idTopMedalTv;

  @NonNull
  public final LinearLayout idTopRightUserLayout;

  @NonNull
  public final ConstraintLayout idTopUserLayout;

  @NonNull
  public final ImageView idUserIdIv;

  @NonNull
  public final TextView idUserIdNumberTv;

  @NonNull
  public final FrameLayout idUserInfoLayout;

  @NonNull
  public final CircleImageView idUserIv;

  /**
   * Typed as FrameLayout, so no HorizontalScrollView methods are reachable through this field.
   */
  @NonNull
  public final FrameLayout idUserNameHorizontalScrollView;

  @NonNull
  public final ConstraintLayout idUserNameL2;

  @NonNull
  public final TextView idUserNameTv;

  @NonNull
  public final TextView idUserSignStrTv;

  @NonNull
  public final ViewPager2 idViewpage;

  @NonNull
  public final LinearLayout idVipLayout;

  @NonNull
  public final ImageView ivMask;

  @Bindable
  protected UserCommunityDetailViewModel mViewmodel;

  @Bindable
  protected UserHeartInfo mBean;

  @Bindable
  protected UserExtraInfo mExtraBean;

  @Bindable
  protected IUserHandlerBusiness mBusiness;

  /**
   * The arguments arrive already cast by the subclass and are assigned one by one. Many share a
   * type (TextView, ImageView, LinearLayout, FrameLayout, ConstraintLayout), so a swapped argument
   * still compiles and binds the wrong view.
   */
  protected FragmentMyCommunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTop, AppBarLayout idAppbarLayout, ImageView idBackIv,
      ImageView idBgImage, View idBgImageIv, ConstraintLayout idConstraintLayoutTitleLayout,
      CoordinatorLayout idCoordinatorLayout, TextView idEditUserEt, LinearLayout idFansCountLayout,
      TextView idFansCountTv, LinearLayout idFollowCountLayout, TextView idFollowCountTv,
      TextView idFollowIv, LinearLayoutCompat idFollowOperateLayout, ImageView idHadFollow2Iv,
      ImageView idHadFollowIv, CircleImageView idImageCover2, TextView idLikesCollectCountTv,
      LinearLayout idLikesCollectLayout, LinearLayout idMainLayout,
      ConstraintLayout idMedalLayout, PlayerStateView idMusicPlayIv, TextView idPointFandsCount,
      ImageView idShareUserCommunity, SmartRefreshLayout idSmartRefreshLayout, TabLayout idTabLayout,
      ConstraintLayout idTitleMainLayout, FrameLayout idTopFollowLayout,
      MultipleImageView idTopMedalIv, TextView idTopMedalTv, LinearLayout idTopRightUserLayout,
      ConstraintLayout idTopUserLayout, ImageView idUserIdIv, TextView idUserIdNumberTv,
      FrameLayout idUserInfoLayout, CircleImageView idUserIv,
      FrameLayout idUserNameHorizontalScrollView, ConstraintLayout idUserNameL2,
      TextView idUserNameTv, TextView idUserSignStrTv, ViewPager2 idViewpage,
      LinearLayout idVipLayout, ImageView ivMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.idAppbarLayout = idAppbarLayout;
    this.idBackIv = idBackIv;
    this.idBgImage = idBgImage;
    this.idBgImageIv = idBgImageIv;
    this.idConstraintLayoutTitleLayout = idConstraintLayoutTitleLayout;
    this.idCoordinatorLayout = idCoordinatorLayout;
    this.idEditUserEt = idEditUserEt;
    this.idFansCountLayout = idFansCountLayout;
    this.idFansCountTv = idFansCountTv;
    this.idFollowCountLayout = idFollowCountLayout;
    this.idFollowCountTv = idFollowCountTv;
    this.idFollowIv = idFollowIv;
    this.idFollowOperateLayout = idFollowOperateLayout;
    this.idHadFollow2Iv = idHadFollow2Iv;
    this.idHadFollowIv = idHadFollowIv;
    this.idImageCover2 = idImageCover2;
    this.idLikesCollectCountTv = idLikesCollectCountTv;
    this.idLikesCollectLayout = idLikesCollectLayout;
    this.idMainLayout = idMainLayout;
    this.idMedalLayout = idMedalLayout;
    this.idMusicPlayIv = idMusicPlayIv;
    this.idPointFandsCount = idPointFandsCount;
    this.idShareUserCommunity = idShareUserCommunity;
    this.idSmartRefreshLayout = idSmartRefreshLayout;
    this.idTabLayout = idTabLayout;
    this.idTitleMainLayout = idTitleMainLayout;
    this.idTopFollowLayout = idTopFollowLayout;
    this.idTopMedalIv = idTopMedalIv;
    this.idTopMedalTv = idTopMedalTv;
    this.idTopRightUserLayout = idTopRightUserLayout;
    this.idTopUserLayout = idTopUserLayout;
    this.idUserIdIv = idUserIdIv;
    this.idUserIdNumberTv = idUserIdNumberTv;
    this.idUserInfoLayout = idUserInfoLayout;
    this.idUserIv = idUserIv;
    this.idUserNameHorizontalScrollView = idUserNameHorizontalScrollView;
    this.idUserNameL2 = idUserNameL2;
    this.idUserNameTv = idUserNameTv;
    this.idUserSignStrTv = idUserSignStrTv;
    this.idViewpage = idViewpage;
    this.idVipLayout = idVipLayout;
    this.ivMask = ivMask;
  }

  /**
   * Abstract, so the subclass decides how a new view model is applied to the views; null is
   * allowed.
   */
  public abstract void setViewmodel(@Nullable UserCommunityDetailViewModel viewmodel);

  /**
   * Returns the stored field as it is, without triggering any rebinding.
   */
  public UserCommunityDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same contract as setViewmodel, for the UserHeartInfo variable.
   */
  public abstract void setBean(@Nullable UserHeartInfo bean);

  public UserHeartInfo getBean() {
    return mBean;
  }

  /**
   * Same contract, for the UserExtraInfo variable, which is held apart from bean so each can be
   * set on its own.
   */
  public abstract void setExtraBean(@Nullable UserExtraInfo extraBean);

  public UserExtraInfo getExtraBean() {
    return mExtraBean;
  }

  /**
   * The parameter is an interface type, so any IUserHandlerBusiness implementation, or null, can
   * be passed.
   */
  public abstract void setBusiness(@Nullable IUserHandlerBusiness business);

  public IUserHandlerBusiness getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static FragmentMyCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root, following
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentMyCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_my_community_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view itself.
    return ViewDataBinding.<FragmentMyCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_my_community_detail, null, false, component);
  }

  public static FragmentMyCommunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCommunityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_my_community_detail; the result is cast to this
    // type.
    return (FragmentMyCommunityDetailBinding)bind(component, view, R.layout.fragment_my_community_detail);
  }
}
