/*
 * Holds the views of the fragment_other_user_madel_show layout as final fields. It declares five
 * bindable variables: author and extra user info, a medal level object, and two business callback
 * targets. A concrete subclass supplies the setter bodies. The getters here only return the last
 * stored value, which is null until a setter runs. Instances come from the inflate or bind
 * factories, which look up the layout resource and hand off to ViewDataBinding to inflate the
 * layout and map its views.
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

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;
import com.gallarex.community.bean.UserExtraInfo;
import com.gallarex.community.bean.UserHeartInfo;
import com.gallarex.community.business.itf.IUserHeadBusiness;
import com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness;
import com.gallarex.core.view.CircleImageView;

public abstract class FragmentOtherUserMadelShowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView idBgImage;

  @NonNull
  public final ImageView idCoverIv;

  @NonNull
  public final FrameLayout idCoverLayout;

  @NonNull
  public final ImageView idCoverLightIv;

  @NonNull
  public final TextView idGoSucceedMadelTv;

  @NonNull
  public final TextView idGomyTv;

  @NonNull
  public final ImageView idLeftIv;

  @NonNull
  public final ImageView idShareUserCommunity;

  @NonNull
  public final LinearLayout idShowReadyLayout;

  @NonNull
  public final TextView idSignStr;

  @NonNull
  public final ImageView idSmallIv;

  @NonNull
  public final FrameLayout idTitleLayout;

  @NonNull
  public final LinearLayout idTitleLayoutParent;

  @NonNull
  public final LinearLayout idUserIconLayout;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final TextView idUserTv;

  @NonNull
  public final View idViewLine;

  /**
   * These bindable backing fields are written by the subclass in its setters and read when it
   * binds. Each starts as null.
   */
  @Bindable
  protected UserHeartInfo mAuthorBean;

  @Bindable
  protected UserExtraInfo mExtraInfo;

  /**
   * The medal data is held directly as a MedalLevelInfo variable of its own, separate from the
   * author object.
   */
  @Bindable
  protected MedalLevelInfo mMedalBean;

  /**
   * User-header actions and medal actions have separate callback targets, and each can be set on
   * its own.
   */
  @Bindable
  protected IUserHeadBusiness mBusiness;

  @Bindable
  protected IMedalDoWorkBusiness mMedalBusiness;

  /**
   * Receives views the subclass has already found and only stores them. No child binding is
   * registered here.
   */
  protected FragmentOtherUserMadelShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idBgImage, ImageView idCoverIv, FrameLayout idCoverLayout,
      ImageView idCoverLightIv, TextView idGoSucceedMadelTv, TextView idGomyTv,
      ImageView idLeftIv, ImageView idShareUserCommunity, LinearLayout idShowReadyLayout,
      TextView idSignStr, ImageView idSmallIv, FrameLayout idTitleLayout,
      LinearLayout idTitleLayoutParent, LinearLayout idUserIconLayout, CircleImageView idUserIv,
      TextView idUserTv, View idViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBgImage = idBgImage;
    this.idCoverIv = idCoverIv;
    this.idCoverLayout = idCoverLayout;
    this.idCoverLightIv = idCoverLightIv;
    this.idGoSucceedMadelTv = idGoSucceedMadelTv;
    this.idGomyTv = idGomyTv;
    this.idLeftIv = idLeftIv;
    this.idShareUserCommunity = idShareUserCommunity;
    this.idShowReadyLayout = idShowReadyLayout;
    this.idSignStr = idSignStr;
    this.idSmallIv = idSmallIv;
    this.idTitleLayout = idTitleLayout;
    this.idTitleLayoutParent = idTitleLayoutParent;
    this.idUserIconLayout = idUserIconLayout;
    this.idUserIv = idUserIv;
    this.idUserTv = idUserTv;
    this.idViewLine = idViewLine;
  }

  /**
   * The subclass decides how storing the author marks the binding for a rebind. getAuthorBean just
   * returns the field.
   */
  public abstract void setAuthorBean(@Nullable UserHeartInfo authorBean);

  @Nullable
  public UserHeartInfo getAuthorBean() {
    return mAuthorBean;
  }

  public abstract void setExtraInfo(@Nullable UserExtraInfo extraInfo);

  @Nullable
  public UserExtraInfo getExtraInfo() {
    return mExtraInfo;
  }

  public abstract void setMedalBean(@Nullable MedalLevelInfo medalBean);

  @Nullable
  public MedalLevelInfo getMedalBean() {
    return mMedalBean;
  }

  public abstract void setBusiness(@Nullable IUserHeadBusiness business);

  @Nullable
  public IUserHeadBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * The setter body lives in the subclass. The getter returns null until a value is set.
   */
  public abstract void setMedalBusiness(@Nullable IMedalDoWorkBusiness medalBusiness);

  @Nullable
  public IMedalDoWorkBusiness getMedalBusiness() {
    return mMedalBusiness;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentOtherUserMadelShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component and passes it, with the layout id, to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherUserMadelShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherUserMadelShowBinding>inflateInternal(inflater, R.layout.fragment_other_user_madel_show, root, attachToRoot, component);
  }

  /**
   * Inflates a detached view tree, with no parent and no parent layout parameters.
   */
  @NonNull
  public static FragmentOtherUserMadelShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherUserMadelShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherUserMadelShowBinding>inflateInternal(inflater, R.layout.fragment_other_user_madel_show, null, false, component);
  }

  /**
   * Binds an existing view, expected to be the root of this layout, using the default component.
   */
  public static FragmentOtherUserMadelShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the given component to this binding type.
   */
  @Deprecated
  public static FragmentOtherUserMadelShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOtherUserMadelShowBinding)bind(component, view, R.layout.fragment_other_user_madel_show);
  }
}
