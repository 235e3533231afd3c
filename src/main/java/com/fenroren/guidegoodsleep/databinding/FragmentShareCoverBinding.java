/*
 * Gives typed access to the share-cover layout: one final field for each view with an id, plus two
 * bindable variables, a click handler (IShareClick) and the cover data (CoverInfo). Instances come
 * from the static inflate or bind methods, which pass R.layout.fragment_share_cover to
 * ViewDataBinding. The library then builds the concrete subclass, which hands the views it located
 * to the protected constructor. Setters are abstract so the subclass can record which variable
 * changed and schedule a rebind, while the getters just return the stored field.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.CoverInfo;
import com.gallarex.community.business.itf.IShareClick;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class FragmentShareCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView idAppNameTv;

  @NonNull
  public final ImageView idLogo;

  @NonNull
  public final ImageView idQrcodeIv;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final View idShadowStoke;

  @NonNull
  public final CustomRoundAngleImageView idShareCover;

  @NonNull
  public final ConstraintLayout idShareCoverParent;

  @NonNull
  public final RoundCornerRelativeLayout idShareParent;

  @NonNull
  public final CardView idShareRoundCornerRelativeLayout;

  @NonNull
  public final ImageView idTip1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMore;

  /**
   * Handler whose shareMoreClick receives taps on tvMore; when it is null at tap time the tap does
   * nothing.
   */
  @Bindable
  protected IShareClick mBusiness;

  /**
   * Supplies the cover image, background colour and title; when it is null, all three are passed
   * to the view helpers as null on the next bind.
   */
  @Bindable
  protected CoverInfo mBean;

  /**
   * Called by the concrete subclass with views already found in the inflated tree;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentShareCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idAppNameTv, ImageView idLogo, ImageView idQrcodeIv, RecyclerView idRecyclerView,
      View idShadowStoke, CustomRoundAngleImageView idShareCover,
      ConstraintLayout idShareCoverParent, RoundCornerRelativeLayout idShareParent,
      CardView idShareRoundCornerRelativeLayout, ImageView idTip1, TextView tvCancel,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAppNameTv = idAppNameTv;
    this.idLogo = idLogo;
    this.idQrcodeIv = idQrcodeIv;
    this.idRecyclerView = idRecyclerView;
    this.idShadowStoke = idShadowStoke;
    this.idShareCover = idShareCover;
    this.idShareCoverParent = idShareCoverParent;
    this.idShareParent = idShareParent;
    this.idShareRoundCornerRelativeLayout = idShareRoundCornerRelativeLayout;
    this.idTip1 = idTip1;
    this.tvCancel = tvCancel;
    this.tvMore = tvMore;
  }

  /**
   * The concrete class stores the value, sets its dirty bit and requests a rebind; the handler is
   * read again when each tap happens.
   */
  public abstract void setBusiness(@Nullable IShareClick business);

  @Nullable
  public IShareClick getBusiness() {
    return mBusiness;
  }

  /**
   * The concrete class stores the value, sets its dirty bit and requests a rebind, so the cover
   * views refresh on the next pass.
   */
  public abstract void setBean(@Nullable CoverInfo bean);

  @Nullable
  public CoverInfo getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToParent true the root is added to parent,
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareCoverBinding>inflateInternal(inflater, R.layout.fragment_share_cover, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against a parent.
   */
  @NonNull
  public static FragmentShareCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareCoverBinding>inflateInternal(inflater, R.layout.fragment_share_cover, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_share_cover instead of inflating a new one.
   */
  @NonNull
  public static FragmentShareCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentShareCoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareCoverBinding)bind(component, view, R.layout.fragment_share_cover);
  }
}
