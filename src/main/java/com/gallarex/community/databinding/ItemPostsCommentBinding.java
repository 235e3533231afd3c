/*
 * Holds direct references to the views of the item_posts_comment layout, plus two bindable
 * variables, a CommentBusiness and a CommentResponed. Callers get an instance through inflate,
 * which builds a new view tree from the layout, or through bind, which wraps a root that is
 * already inflated; both paths end in the protected constructor, which stores each view in a final
 * field once. The bean and business are read back through getBean and getBusiness, while writing
 * them goes through abstract setters that a concrete subclass implements. Many view fields come in
 * sets that differ only by a 1, 2 or 3 suffix, such as idPraise1Count to idPraise3Count and uicons
 * to uicons3.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gallarex.community.bean.responed.CommentResponed;
import com.gallarex.community.business.CommentBusiness;
import com.gallarex.community.view.LottieAnimationImageView;
import com.gallarex.core.view.CircleImageView;

/**
 * Code outside the class obtains one through inflate or bind, since the class is abstract and its
 * constructor protected.
 */
public abstract class ItemPostsCommentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView babyTxt;

  @NonNull
  public final ImageView idLabel1Iv;

  @NonNull
  public final ImageView idLabel2Iv;

  @NonNull
  public final ImageView idLabelIv;

  @NonNull
  public final LottieAnimationImageView idLikesIv;

  @NonNull
  public final View idLine1;

  @NonNull
  public final View idLine2;

  @NonNull
  public final View idLine3;

  @NonNull
  public final ConstraintLayout idMedalLayout1;

  @NonNull
  public final ConstraintLayout idMedalLayout2;

  @NonNull
  public final ConstraintLayout idMedalLayout3;

  @NonNull
  public final ImageView idOfficail1Iv;

  @NonNull
  public final ImageView idOfficail2Iv;

  @NonNull
  public final ImageView idOfficailIv;

  @NonNull
  public final TextView idPraise1Count;

  @NonNull
  public final TextView idPraise2Count;

  @NonNull
  public final TextView idPraise3Count;

  @NonNull
  public final TextView idQuote2Tv;

  @NonNull
  public final TextView idQuoteTv;

  @NonNull
  public final LottieAnimationImageView idRecommend2LikesIv;

  @NonNull
  public final TextView idRecommend2TimeTv;

  @NonNull
  public final LottieAnimationImageView idRecommendLikesIv;

  @NonNull
  public final TextView idRecommendTimeTv;

  @NonNull
  public final RelativeLayout idRecomment2Layout;

  @NonNull
  public final RelativeLayout idRecommentLayout;

  @NonNull
  public final TextView idReplay2ContentTv;

  @NonNull
  public final TextView idReplayContentTv;

  @NonNull
  public final TextView idReplayCountTv;

  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final TextView idTopCommentTv;

  /**
   * The three medal slots pair a MultipleImageView with the TextView of the same number, so
   * idTopMedalIv1 goes with idTopMedalTv1, and so on up to 3.
   */
  @NonNull
  public final MultipleImageView idTopMedalIv1;

  @NonNull
  public final MultipleImageView idTopMedalIv2;

  @NonNull
  public final MultipleImageView idTopMedalIv3;

  @NonNull
  public final TextView idTopMedalTv1;

  @NonNull
  public final TextView idTopMedalTv2;

  @NonNull
  public final TextView idTopMedalTv3;

  @NonNull
  public final ConstraintLayout idUser2TowIconLayout;

  @NonNull
  public final CircleImageView idUser2TowIv;

  @NonNull
  public final TextView idUser2TowTv;

  @NonNull
  public final ConstraintLayout idUserIconLayout;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final ConstraintLayout idUserTowIconLayout;

  @NonNull
  public final CircleImageView idUserTowIv;

  @NonNull
  public final TextView idUserTowTv;

  @NonNull
  public final TextView idUserTv;

  @NonNull
  public final ImageView ivShowComment;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LinearLayout likeContainer2;

  @NonNull
  public final LinearLayout likeContainer3;

  @NonNull
  public final ImageView sovpTxt;

  @NonNull
  public final ConstraintLayout titContai;

  @NonNull
  public final ConstraintLayout titContai2;

  @NonNull
  public final ConstraintLayout titContai3;

  @NonNull
  public final LinearLayout uicons;

  @NonNull
  public final LinearLayout uicons2;

  @NonNull
  public final LinearLayout uicons3;

  @NonNull
  public final ImageView vpTxt;

  @Bindable
  protected CommentBusiness mBusiness;

  /**
   * Backing value for getBean, likewise null until setBean stores one.
   */
  @Bindable
  protected CommentResponed mBean;

  /**
   * Takes the binding component, the root view and the count of observable local fields, which the
   * superclass uses to size its table of field listeners. After those comes one argument per view
   * field, in the same alphabetical order as the fields, so swapping two arguments of the same
   * type would compile yet bind the wrong view.
   */
  protected ItemPostsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView babyTxt, ImageView idLabel1Iv, ImageView idLabel2Iv, ImageView idLabelIv,
      LottieAnimationImageView idLikesIv, View idLine1, View idLine2, View idLine3,
      ConstraintLayout idMedalLayout1, ConstraintLayout idMedalLayout2,
      ConstraintLayout idMedalLayout3, ImageView idOfficail1Iv, ImageView idOfficail2Iv,
      ImageView idOfficailIv, TextView idPraise1Count, TextView idPraise2Count,
      TextView idPraise3Count, TextView idQuote2Tv, TextView idQuoteTv,
      LottieAnimationImageView idRecommend2LikesIv, TextView idRecommend2TimeTv,
      LottieAnimationImageView idRecommendLikesIv, TextView idRecommendTimeTv,
      RelativeLayout idRecomment2Layout, RelativeLayout idRecommentLayout,
      TextView idReplay2ContentTv, TextView idReplayContentTv, TextView idReplayCountTv,
      TextView idTimeTv, TextView idTopCommentTv, MultipleImageView idTopMedalIv1,
      MultipleImageView idTopMedalIv2, MultipleImageView idTopMedalIv3, TextView idTopMedalTv1,
      TextView idTopMedalTv2, TextView idTopMedalTv3, ConstraintLayout idUser2TowIconLayout,
      CircleImageView idUser2TowIv, TextView idUser2TowTv, ConstraintLayout idUserIconLayout,
      CircleImageView idUserIv, ConstraintLayout idUserTowIconLayout, CircleImageView idUserTowIv,
      TextView idUserTowTv, TextView idUserTv, ImageView ivShowComment, LinearLayout likeContainer,
      LinearLayout likeContainer2, LinearLayout likeContainer3, ImageView sovpTxt,
      ConstraintLayout titContai, ConstraintLayout titContai2, ConstraintLayout titContai3,
      LinearLayout uicons, LinearLayout uicons2, LinearLayout uicons3, ImageView vpTxt) {
    // Java requires the superclass to be set up first, before the final view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.babyTxt = babyTxt;
    this.idLabel1Iv = idLabel1Iv;
    this.idLabel2Iv = idLabel2Iv;
    this.idLabelIv = idLabelIv;
    this.idLikesIv = idLikesIv;
    this.idLine1 = idLine1;
    this.idLine2 = idLine2;
    this.idLine3 = idLine3;
    this.idMedalLayout1 = idMedalLayout1;
    this.idMedalLayout2 = idMedalLayout2;
    this.idMedalLayout3 = idMedalLayout3;
    this.idOfficail1Iv = idOfficail1Iv;
    this.idOfficail2Iv = idOfficail2Iv;
    this.idOfficailIv = idOfficailIv;
    this.idPraise1Count = idPraise1Count;
    this.idPraise2Count = idPraise2Count;
    this.idPraise3Count = idPraise3Count;
    this.idQuote2Tv = idQuote2Tv;
    this.idQuoteTv = idQuoteTv;
    this.idRecommend2LikesIv = idRecommend2LikesIv;
    this.idRecommend2TimeTv = idRecommend2TimeTv;
    this.idRecommendLikesIv = idRecommendLikesIv;
    this.idRecommendTimeTv = idRecommendTimeTv;
    this.idRecomment2Layout = idRecomment2Layout;
    this.idRecommentLayout = idRecommentLayout;
    this.idReplay2ContentTv = idReplay2ContentTv;
    this.idReplayContentTv = idReplayContentTv;
    this.idReplayCountTv = idReplayCountTv;
    this.idTimeTv = idTimeTv;
    this.idTopCommentTv = idTopCommentTv;
    this.idTopMedalIv1 = idTopMedalIv1;
    this.idTopMedalIv2 = idTopMedalIv2;
    this.idTopMedalIv3 = idTopMedalIv3;
    this.idTopMedalTv1 = idTopMedalTv1;
    this.idTopMedalTv2 = idTopMedalTv2;
    this.idTopMedalTv3 = idTopMedalTv3;
    this.idUser2TowIconLayout = idUser2TowIconLayout;
    this.idUser2TowIv = idUser2TowIv;
    this.idUser2TowTv = idUser2TowTv;
    this.idUserIconLayout = idUserIconLayout;
    this.idUserIv = idUserIv;
    this.idUserTowIconLayout = idUserTowIconLayout;
    this.idUserTowIv = idUserTowIv;
    this.idUserTowTv = idUserTowTv;
    this.idUserTv = idUserTv;
    this.ivShowComment = ivShowComment;
    this.likeContainer = likeContainer;
    this.likeContainer2 = likeContainer2;
    this.likeContainer3 = likeContainer3;
    this.sovpTxt = sovpTxt;
    this.titContai = titContai;
    this.titContai2 = titContai2;
    this.titContai3 = titContai3;
    this.uicons = uicons;
    this.uicons2 = uicons2;
    this.uicons3 = uicons3;
    this.vpTxt = vpTxt;
  }

  /**
   * Abstract, so the concrete subclass decides how the business reaches mBusiness and the views;
   * null is accepted.
   */
  public abstract void setBusiness(@Nullable CommentBusiness business);

  /**
   * Returns the last value stored in mBusiness, or null if none has been set.
   */
  @Nullable
  public CommentBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable CommentResponed bean);

  @Nullable
  public CommentResponed getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPostsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which stays null unless the app registered a
    // default binding component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_posts_comment under root. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout parameters; with a null root, neither happens.
    return ViewDataBinding.<ItemPostsCommentBinding>inflateInternal(inflater, R.layout.item_posts_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that attach the view themselves later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout's root layout_ attributes are not turned into
    // LayoutParams, so the returned root has none until it is added to a parent.
    return ViewDataBinding.<ItemPostsCommentBinding>inflateInternal(inflater, R.layout.item_posts_comment, null, false, component);
  }

  public static ItemPostsCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_posts_comment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the superclass for the binding of this view under item_posts_comment and casts it; the
    // cast matches because the layout id passed is this class's own layout.
    return (ItemPostsCommentBinding)bind(component, view, R.layout.item_posts_comment);
  }
}
