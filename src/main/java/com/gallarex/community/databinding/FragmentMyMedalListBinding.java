/*
 * Exposes the views of the fragment_my_medal_list layout as final fields and declares four
 * bindable variables: heart info, extra info, title and a share business object. A subclass must
 * implement the setters for these variables. Callers get an instance from inflate or bind, which
 * both resolve the layout resource and hand off to ViewDataBinding. The concrete subclass then
 * pushes the variable values into the views. The getters here only return what the last setter
 * stored, so reading a variable before it is set yields null.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.itf.ITitleOperateBean;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.MultipleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.UserExtraInfo;
import com.gallarex.community.bean.UserHeartInfo;
import com.gallarex.community.business.itf.medal.IMedalShareBusiness;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;
import com.gallarex.core.view.CircleImageView;

public abstract class FragmentMyMedalListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout idAppBarLayout;

  @NonNull
  public final ImageView idBgCover;

  /**
   * This field holds the binding of an included empty-state layout, not a plain view. The
   * constructor registers it as a child binding so that it is scheduled together with this one.
   */
  @NonNull
  public final LayoutEmptyDataNormalBinding idEmpty;

  @NonNull
  public final ImageView idLeftIv;

  @NonNull
  public final TextView idMedalCountTv;

  @NonNull
  public final ConstraintLayout idMedalLayout;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView idShareUserCommunity;

  @NonNull
  public final BaseRefreshLayout idSmartRefreshLayout;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final FrameLayout idTitleParentLayout;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final MultipleImageView idTopMedalIv;

  @NonNull
  public final TextView idTopMedalTv;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final TextView idUserNameTv;

  /**
   * These are the backing fields for the bindable variables. They are protected so the
   * implementing subclass can write them in its setters and read them while binding. Each starts
   * as null.
   */
  @Bindable
  protected UserHeartInfo mHeartBean;

  @Bindable
  protected UserExtraInfo mExtraBean;

  @Bindable
  protected ITitleOperateBean mTitleBean;

  @Bindable
  protected IMedalShareBusiness mBusiness;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields it must track.
   */
  protected FragmentMyMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idAppBarLayout, ImageView idBgCover, LayoutEmptyDataNormalBinding idEmpty,
      ImageView idLeftIv, TextView idMedalCountTv, ConstraintLayout idMedalLayout,
      RecyclerView idRecyclerView, ImageView idShareUserCommunity,
      BaseRefreshLayout idSmartRefreshLayout, RelativeLayout idTitleLayout,
      FrameLayout idTitleParentLayout, TextView idTitleTv, MultipleImageView idTopMedalIv,
      TextView idTopMedalTv, CircleImageView idUserIv, TextView idUserNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAppBarLayout = idAppBarLayout;
    this.idBgCover = idBgCover;
    this.idEmpty = idEmpty;
    // Registering the included binding makes this binding its container, so rebind requests from
    // the child are routed through this binding's scheduling.
    setContainedBinding(this.idEmpty);
    this.idLeftIv = idLeftIv;
    this.idMedalCountTv = idMedalCountTv;
    this.idMedalLayout = idMedalLayout;
    this.idRecyclerView = idRecyclerView;
    this.idShareUserCommunity = idShareUserCommunity;
    this.idSmartRefreshLayout = idSmartRefreshLayout;
    this.idTitleLayout = idTitleLayout;
    this.idTitleParentLayout = idTitleParentLayout;
    this.idTitleTv = idTitleTv;
    this.idTopMedalIv = idTopMedalIv;
    this.idTopMedalTv = idTopMedalTv;
    this.idUserIv = idUserIv;
    this.idUserNameTv = idUserNameTv;
  }

  /**
   * The subclass implements this setter and decides whether storing the value schedules a rebind.
   * The getter below only returns the stored field.
   */
  public abstract void setHeartBean(@Nullable UserHeartInfo heartBean);

  @Nullable
  public UserHeartInfo getHeartBean() {
    return mHeartBean;
  }

  public abstract void setExtraBean(@Nullable UserExtraInfo extraBean);

  @Nullable
  public UserExtraInfo getExtraBean() {
    return mExtraBean;
  }

  public abstract void setTitleBean(@Nullable ITitleOperateBean titleBean);

  @Nullable
  public ITitleOperateBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setBusiness(@Nullable IMedalShareBusiness business);

  @Nullable
  public IMedalShareBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * Inflates with the application's default DataBindingComponent. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component, together with the layout id, to
   * ViewDataBinding.inflateInternal, which inflates the layout and returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMyMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMedalListBinding>inflateInternal(inflater, R.layout.fragment_my_medal_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and has no parent layout
   * parameters yet.
   */
  @NonNull
  public static FragmentMyMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMedalListBinding>inflateInternal(inflater, R.layout.fragment_my_medal_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The view is expected to be
   * the root of fragment_my_medal_list.
   */
  public static FragmentMyMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the given component to this binding type.
   */
  @Deprecated
  public static FragmentMyMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyMedalListBinding)bind(component, view, R.layout.fragment_my_medal_list);
  }
}
