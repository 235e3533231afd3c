/*
 * Declares the binding type for the fragment_comment_detail layout, holding a final reference to
 * each view that has an ID. It also holds the child bindings of two included layouts and two
 * bindable variables, a CommentBusiness and a ReplysCommentInfo. The variable setters are
 * abstract, so a generated subclass must store the value and schedule the rebind. The static
 * inflate and bind methods resolve the layout ID and return an instance of that subclass as this
 * type.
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

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.gallarex.community.R;
import com.gallarex.community.bean.ReplysCommentInfo;
import com.gallarex.community.business.CommentBusiness;
import com.gallarex.community.view.LottieAnimationImageView;
import com.gallarex.core.databinding.FragmentRecycleListBinding;
import com.gallarex.core.view.CircleImageView;

public abstract class FragmentCommentDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView idContentTv;

  @NonNull
  public final TextView idCountTv;

  @NonNull
  public final LottieAnimationImageView idLikesIv;

  /**
   * A child binding for an included layout rather than a plain view; it is linked to this binding
   * in the constructor.
   */
  @NonNull
  public final LayoutSmalMedalBinding idMedalLayout;

  @NonNull
  public final ImageView idOfficail2Iv;

  @NonNull
  public final TextView idPraise2Count;

  /**
   * This is also an included layout's binding, and its type comes from the core module, not from
   * this package.
   */
  @NonNull
  public final FragmentRecycleListBinding idRecyclerView;

  @NonNull
  public final TextView idSendCommentEt;

  @NonNull
  public final TextView idSendText;

  @NonNull
  public final RelativeLayout idSendTextLayout;

  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final ConstraintLayout idUserIconLayout;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final TextView idUserTv;

  @NonNull
  public final ImageView ivCreator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundCornerRelativeLayout rlDrag;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final WrapSlidingDrawer slidingdrawer;

  @NonNull
  public final LinearLayout usIcons;

  /**
   * Written only by the subclass's setBusiness, and read back through getBusiness.
   */
  @Bindable
  protected CommentBusiness mBusiness;

  /**
   * The reply comment data this layout displays; it is set through setBean and returned by
   * getBean.
   */
  @Bindable
  protected ReplysCommentInfo mBean;

  /**
   * The parameters arrive in the order the generated subclass passes them, and each one is stored
   * in the field of the same name.
   */
  protected FragmentCommentDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idContentTv, TextView idCountTv, LottieAnimationImageView idLikesIv,
      LayoutSmalMedalBinding idMedalLayout, ImageView idOfficail2Iv, TextView idPraise2Count,
      FragmentRecycleListBinding idRecyclerView, TextView idSendCommentEt, TextView idSendText,
      RelativeLayout idSendTextLayout, TextView idTimeTv, ConstraintLayout idUserIconLayout,
      CircleImageView idUserIv, TextView idUserTv, ImageView ivCreator, LinearLayout llContent,
      RoundCornerRelativeLayout rlDrag, RelativeLayout rlRoot, WrapSlidingDrawer slidingdrawer,
      LinearLayout usIcons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentTv = idContentTv;
    this.idCountTv = idCountTv;
    this.idLikesIv = idLikesIv;
    this.idMedalLayout = idMedalLayout;
    // Registering the included binding ties its pending-binding checks and rebinds to this parent.
    setContainedBinding(this.idMedalLayout);
    this.idOfficail2Iv = idOfficail2Iv;
    this.idPraise2Count = idPraise2Count;
    this.idRecyclerView = idRecyclerView;
    // Without this call, the recycler list binding would not be refreshed together with this
    // parent.
    setContainedBinding(this.idRecyclerView);
    this.idSendCommentEt = idSendCommentEt;
    this.idSendText = idSendText;
    this.idSendTextLayout = idSendTextLayout;
    this.idTimeTv = idTimeTv;
    this.idUserIconLayout = idUserIconLayout;
    this.idUserIv = idUserIv;
    this.idUserTv = idUserTv;
    this.ivCreator = ivCreator;
    this.llContent = llContent;
    this.rlDrag = rlDrag;
    this.rlRoot = rlRoot;
    this.slidingdrawer = slidingdrawer;
    this.usIcons = usIcons;
  }

  /**
   * The subclass must save the value in mBusiness and request a rebind so the layout's expressions
   * pick it up.
   */
  public abstract void setBusiness(@Nullable CommentBusiness business);

  @Nullable
  public CommentBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * Like setBusiness, the implementation must store the value in mBean and mark the binding dirty.
   */
  public abstract void setBean(@Nullable ReplysCommentInfo bean);

  @Nullable
  public ReplysCommentInfo getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentCommentDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_comment_detail and builds the matching binding.
    // When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentCommentDetailDataBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached anywhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentCommentDetailDataBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, null, false, component);
  }

  public static FragmentCommentDetailDataBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_comment_detail, since that layout ID is
    // what selects the binding class.
    return (FragmentCommentDetailDataBinding)bind(component, view, R.layout.fragment_comment_detail);
  }
}
