/*
 * Declares the typed view fields and variable slots for the post-detail layout, plus static
 * helpers that inflate or bind that layout. The constructor receives every view already located by
 * its subclass and stores it. It registers the three nested layout bindings (contract, empty
 * state, music) as contained bindings so they rebind along with this one. The four @Bindable
 * variables are written by abstract setters in the subclass and read back through plain getters,
 * which return null until the matching setter has run.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenroren.commonlib.bean.itf.ITitleOperateBean;
import com.fenroren.commonlib.view.MultipleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostsDetailInfo;
import com.gallarex.community.business.PostsItemOperateBusiness;
import com.gallarex.community.view.HeartExpandableTextView;
import com.gallarex.community.view.LottieAnimationImageView;
import com.gallarex.community.viewmodel.PostsDetailViewModel;
import com.gallarex.core.view.CircleImageView;

public abstract class FragmentPostsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final ImageView idBackIv;

  @NonNull
  public final ImageView idBgCover;

  @NonNull
  public final View idBottomLine;

  @NonNull
  public final TextView idCollectCount;

  @NonNull
  public final LottieAnimationImageView idCollectIv;

  @NonNull
  public final LinearLayout idCommentCountLayout;

  @NonNull
  public final TextView idCommmentCount;

  @NonNull
  public final ImageView idCommmentIv;

  @NonNull
  public final HeartExpandableTextView idContentTv;

  /**
   * Binding of an included layout rather than a view; registered in the constructor as a contained
   * binding.
   */
  @NonNull
  public final LayoutCommunityContractBinding idContractLayout;

  @NonNull
  public final FrameLayout idContractLayoutParent;

  @NonNull
  public final RelativeLayout idEmptyContentLayout;

  @NonNull
  public final LayoutCommunitySquareEmptyBinding idEmptyShowLayout;

  @NonNull
  public final TextView idFollowIv;

  @NonNull
  public final FrameLayout idFollowMainLayout;

  @NonNull
  public final ImageView idHadFollowIv;

  @NonNull
  public final CircleImageView idImageCover2;

  @NonNull
  public final LottieAnimationImageView idLikesIv;

  @NonNull
  public final TextView idLiksCount;

  @NonNull
  public final ConstraintLayout idMedalLayout;

  @NonNull
  public final ItemMusic1Binding idMusicLayout;

  @NonNull
  public final NestedScrollView idNestedScrollView;

  @NonNull
  public final TextView idNewsPageTv;

  @NonNull
  public final ImageView idOfficail2Iv;

  @NonNull
  public final LinearLayout idOtherRecommentLayout;

  @NonNull
  public final TextView idRecommendPageTv;

  @NonNull
  public final ImageView idRightIv;

  @NonNull
  public final TextView idSignStr;

  @NonNull
  public final ImageView idSmallTopicIv;

  @NonNull
  public final RelativeLayout idSmallTopicLayout;

  @NonNull
  public final MultipleImageView idTopMedalIv;

  @NonNull
  public final TextView idTopMedalTv;

  @NonNull
  public final LinearLayout idTopRightUserLayout;

  @NonNull
  public final ConstraintLayout idTopUserLayout;

  @NonNull
  public final ConstraintLayout idUserIconLayout;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final TextView idUserTv;

  @NonNull
  public final LinearLayout idViewCountLayout;

  @NonNull
  public final ViewPager2 idViewpage;

  @NonNull
  public final LinearLayout idVipLayout;

  @NonNull
  public final ImageView ivTopUserAvatar;

  @NonNull
  public final LinearLayout llEtBg;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * Read by getBean; only the abstract setBean, implemented in the subclass, assigns it.
   */
  @Bindable
  protected PostsDetailInfo mBean;

  /**
   * Read by getTitleBean and assigned only through the abstract setTitleBean.
   */
  @Bindable
  protected ITitleOperateBean mTitleBean;

  /**
   * Read by getBusiness and assigned only through the abstract setBusiness.
   */
  @Bindable
  protected PostsItemOperateBusiness mBusiness;

  /**
   * Read by getModel and assigned only through the abstract setModel.
   */
  @Bindable
  protected PostsDetailViewModel mModel;

  /**
   * Takes every view already cast by the subclass, in the order listed, and stores each unchanged.
   * _localFieldCount is the number of observed fields the base class must track.
   */
  protected FragmentPostsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idAppbarLayout, ImageView idBackIv, ImageView idBgCover, View idBottomLine,
      TextView idCollectCount, LottieAnimationImageView idCollectIv,
      LinearLayout idCommentCountLayout, TextView idCommmentCount, ImageView idCommmentIv,
      HeartExpandableTextView idContentTv, LayoutCommunityContractBinding idContractLayout,
      FrameLayout idContractLayoutParent, RelativeLayout idEmptyContentLayout,
      LayoutCommunitySquareEmptyBinding idEmptyShowLayout, TextView idFollowIv,
      FrameLayout idFollowMainLayout, ImageView idHadFollowIv, CircleImageView idImageCover2,
      LottieAnimationImageView idLikesIv, TextView idLiksCount, ConstraintLayout idMedalLayout,
      ItemMusic1Binding idMusicLayout, NestedScrollView idNestedScrollView, TextView idNewsPageTv,
      ImageView idOfficail2Iv, LinearLayout idOtherRecommentLayout, TextView idRecommendPageTv,
      ImageView idRightIv, TextView idSignStr, ImageView idSmallTopicIv,
      RelativeLayout idSmallTopicLayout, MultipleImageView idTopMedalIv, TextView idTopMedalTv,
      LinearLayout idTopRightUserLayout, ConstraintLayout idTopUserLayout,
      ConstraintLayout idUserIconLayout, CircleImageView idUserIv, TextView idUserTv,
      LinearLayout idViewCountLayout, ViewPager2 idViewpage, LinearLayout idVipLayout,
      ImageView ivTopUserAvatar, LinearLayout llEtBg, View vBg, View vLine) {
    // The base class must be set up before setContainedBinding is called on the nested bindings
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.idAppbarLayout = idAppbarLayout;
    this.idBackIv = idBackIv;
    this.idBgCover = idBgCover;
    this.idBottomLine = idBottomLine;
    this.idCollectCount = idCollectCount;
    this.idCollectIv = idCollectIv;
    this.idCommentCountLayout = idCommentCountLayout;
    this.idCommmentCount = idCommmentCount;
    this.idCommmentIv = idCommmentIv;
    this.idContentTv = idContentTv;
    this.idContractLayout = idContractLayout;
    // Each nested binding is attached as contained right after it is stored, so it is tied to this
    // binding and not left standalone.
    setContainedBinding(this.idContractLayout);
    this.idContractLayoutParent = idContractLayoutParent;
    this.idEmptyContentLayout = idEmptyContentLayout;
    this.idEmptyShowLayout = idEmptyShowLayout;
    setContainedBinding(this.idEmptyShowLayout);
    this.idFollowIv = idFollowIv;
    this.idFollowMainLayout = idFollowMainLayout;
    this.idHadFollowIv = idHadFollowIv;
    this.idImageCover2 = idImageCover2;
    this.idLikesIv = idLikesIv;
    this.idLiksCount = idLiksCount;
    this.idMedalLayout = idMedalLayout;
    this.idMusicLayout = idMusicLayout;
    setContainedBinding(this.idMusicLayout);
    this.idNestedScrollView = idNestedScrollView;
    this.idNewsPageTv = idNewsPageTv;
    this.idOfficail2Iv = idOfficail2Iv;
    this.idOtherRecommentLayout = idOtherRecommentLayout;
    this.idRecommendPageTv = idRecommendPageTv;
    this.idRightIv = idRightIv;
    this.idSignStr = idSignStr;
    this.idSmallTopicIv = idSmallTopicIv;
    this.idSmallTopicLayout = idSmallTopicLayout;
    this.idTopMedalIv = idTopMedalIv;
    this.idTopMedalTv = idTopMedalTv;
    this.idTopRightUserLayout = idTopRightUserLayout;
    this.idTopUserLayout = idTopUserLayout;
    this.idUserIconLayout = idUserIconLayout;
    this.idUserIv = idUserIv;
    this.idUserTv = idUserTv;
    this.idViewCountLayout = idViewCountLayout;
    this.idViewpage = idViewpage;
    this.idVipLayout = idVipLayout;
    this.ivTopUserAvatar = ivTopUserAvatar;
    this.llEtBg = llEtBg;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the value in mBean and schedules a rebind; the same applies to the other
   * abstract setters.
   */
  public abstract void setBean(@Nullable PostsDetailInfo Bean);

  @Nullable
  public PostsDetailInfo getBean() {
    return mBean;
  }

  @Nullable
  public ITitleOperateBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setTitleBean(@Nullable ITitleOperateBean TitleBean);

  public abstract void setBusiness(@Nullable PostsItemOperateBusiness Business);

  @Nullable
  public PostsItemOperateBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setModel(@Nullable PostsDetailViewModel Model);

  @Nullable
  public PostsDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component object; all inflate overloads end in
   * inflateInternal with R.layout.fragment_posts_detail.
   */
  @NonNull
  @Deprecated
  public static FragmentPostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsDetailBinding>inflateInternal(inflater, R.layout.fragment_posts_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is never attached to one.
   */
  @NonNull
  public static FragmentPostsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is returned detached.
    return ViewDataBinding.<FragmentPostsDetailBinding>inflateInternal(inflater, R.layout.fragment_posts_detail, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated, using the default component.
   */
  @NonNull
  public static FragmentPostsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.fragment_posts_detail.
    return (FragmentPostsDetailBinding)bind(component, view, R.layout.fragment_posts_detail);
  }
}
