/*
 * Holds the views of the item_posts_dream_card layout together with a PostsItemOperateBusiness and
 * a HeartCommunityPostsInfo as bindable variables. inflate creates the view tree from the layout
 * and bind wraps an existing one, and both end in the protected constructor. Two included layouts
 * are exposed as their own binding objects, idMusicBgBinding and idOtherOperateLayout, and the
 * constructor links each one to this binding so that their rebind requests go through it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.MultipleImageView;
import com.gallarex.community.R;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.business.PostsItemOperateBusiness;
import com.gallarex.community.view.HeartExpandableTextView;
import com.gallarex.core.view.CircleImageView;

/**
 * Abstract because its two setters have no body here; instances come from inflate or bind.
 */
public abstract class ItemPostsDreamCardBinding extends ViewDataBinding {

  @NonNull
  public final HeartExpandableTextView idContentTv;

  @NonNull
  public final TextView idFollowIv;

  @NonNull
  public final FrameLayout idFollowLayout;

  @NonNull
  public final ImageView idHadFollowIv;

  @NonNull
  public final View idLineBottom;

  @NonNull
  public final ConstraintLayout idMedalLayout;

  @NonNull
  public final TextView idMedalLevelTv;

  @NonNull
  public final MultipleImageView idMedalMultipleImageView;

  /**
   * An included layout exposed as its own binding instead of a plain view; its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final ItemDreamMusicBinding idMusicBgBinding;

  @NonNull
  public final FrameLayout idMusicBgLayout;

  @NonNull
  public final ImageView idOfficail2Iv;

  @NonNull
  public final LayoutPostsOperate1Binding idOtherOperateLayout;

  @NonNull
  public final TextView idReadCountTv;

  @NonNull
  public final TextView idReadShowTv;

  @NonNull
  public final ImageView idSmallTopicIv;

  @NonNull
  public final RelativeLayout idSmallTopicLayout;

  @NonNull
  public final ConstraintLayout idTitleLayout;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final TextView idTopMedalTv;

  @NonNull
  public final TextView idTopicTv;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final TextView idUserNumberTv;

  @NonNull
  public final LinearLayout idUserVipIconLayout;

  @NonNull
  public final LinearLayout idViewCountLayout;

  @NonNull
  public final ConstraintLayout tcontainer;

  /**
   * Null until setBusiness stores a value; getBusiness returns it unchanged.
   */
  @Bindable
  protected PostsItemOperateBusiness mBusiness;

  /**
   * Backing value for getBean, null until setBean stores a bean.
   */
  @Bindable
  protected HeartCommunityPostsInfo mBean;

  /**
   * Arguments follow the alphabetical field order, including the two child bindings for the
   * included layouts, which arrive already created.
   */
  protected ItemPostsDreamCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeartExpandableTextView idContentTv, TextView idFollowIv, FrameLayout idFollowLayout,
      ImageView idHadFollowIv, View idLineBottom, ConstraintLayout idMedalLayout,
      TextView idMedalLevelTv, MultipleImageView idMedalMultipleImageView,
      ItemDreamMusicBinding idMusicBgBinding, FrameLayout idMusicBgLayout, ImageView idOfficail2Iv,
      LayoutPostsOperate1Binding idOtherOperateLayout, TextView idReadCountTv,
      TextView idReadShowTv, ImageView idSmallTopicIv, RelativeLayout idSmallTopicLayout,
      ConstraintLayout idTitleLayout, TextView idTitleTv, TextView idTopMedalTv, TextView idTopicTv,
      CircleImageView idUserIv, TextView idUserNumberTv, LinearLayout idUserVipIconLayout,
      LinearLayout idViewCountLayout, ConstraintLayout tcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentTv = idContentTv;
    this.idFollowIv = idFollowIv;
    this.idFollowLayout = idFollowLayout;
    this.idHadFollowIv = idHadFollowIv;
    this.idLineBottom = idLineBottom;
    this.idMedalLayout = idMedalLayout;
    this.idMedalLevelTv = idMedalLevelTv;
    this.idMedalMultipleImageView = idMedalMultipleImageView;
    this.idMusicBgBinding = idMusicBgBinding;
    // Marks the music binding as contained by this one, so the child forwards its rebind requests
    // here instead of scheduling its own. It reads the field just assigned, so it has to come
    // after that assignment.
    setContainedBinding(this.idMusicBgBinding);
    this.idMusicBgLayout = idMusicBgLayout;
    this.idOfficail2Iv = idOfficail2Iv;
    this.idOtherOperateLayout = idOtherOperateLayout;
    // Same registration for the operate layout; without it, that child's pending bindings would
    // run on a schedule separate from this card's.
    setContainedBinding(this.idOtherOperateLayout);
    this.idReadCountTv = idReadCountTv;
    this.idReadShowTv = idReadShowTv;
    this.idSmallTopicIv = idSmallTopicIv;
    this.idSmallTopicLayout = idSmallTopicLayout;
    this.idTitleLayout = idTitleLayout;
    this.idTitleTv = idTitleTv;
    this.idTopMedalTv = idTopMedalTv;
    this.idTopicTv = idTopicTv;
    this.idUserIv = idUserIv;
    this.idUserNumberTv = idUserNumberTv;
    this.idUserVipIconLayout = idUserVipIconLayout;
    this.idViewCountLayout = idViewCountLayout;
    this.tcontainer = tcontainer;
  }

  /**
   * Abstract, so the concrete subclass decides how the business reaches mBusiness and the views;
   * null is accepted.
   */
  public abstract void setBusiness(@Nullable PostsItemOperateBusiness business);

  @Nullable
  public PostsItemOperateBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable HeartCommunityPostsInfo bean);

  @Nullable
  public HeartCommunityPostsInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPostsDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless one was registered, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_posts_dream_card under root; attachToRoot decides whether the tree is added to
    // root or root only supplies layout parameters.
    return ViewDataBinding.<ItemPostsDreamCardBinding>inflateInternal(inflater, R.layout.item_posts_dream_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsDreamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the returned root without LayoutParams until the caller adds
    // it to a parent.
    return ViewDataBinding.<ItemPostsDreamCardBinding>inflateInternal(inflater, R.layout.item_posts_dream_card, null, false, component);
  }

  public static ItemPostsDreamCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsDreamCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the superclass for the binding of this view under item_posts_dream_card and casts it to
    // this type.
    return (ItemPostsDreamCardBinding)bind(component, view, R.layout.item_posts_dream_card);
  }
}
