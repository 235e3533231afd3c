/*
 * Declares the typed binding for the fragment_medal_all screen. It exposes the screen's views,
 * among them an app bar and coordinator, a ViewPager2, a RecyclerView and the top medal image and
 * name. It also holds three bindable variables: an IUserMedalBusiness, a MyMedalsReponse and a
 * MedalUserSimpleInfo. The inflate and bind overloads resolve this layout and hand back the
 * generated subclass, which owns the setters and view updates. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenroren.commonlib.bean.MedalUserSimpleInfo;
import com.fenroren.commonlib.view.MultipleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.MyMedalsReponse;
import com.gallarex.community.business.itf.IUserMedalBusiness;

/**
 * Callers get instances only through inflate or bind, because the setters are abstract.
 */
public abstract class MyMedalAchieveAllDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ViewPager2 idAchieveViewpage;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final ImageView idBackIv;

  @NonNull
  public final ImageView idBgImage;

  @NonNull
  public final CoordinatorLayout idCoordinatorLayout;

  @NonNull
  public final LinearLayout idMainLayout;

  @NonNull
  public final LinearLayout idMedalCcountLayout;

  @NonNull
  public final ConstraintLayout idMedalLayout2;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ConstraintLayout idTitleMainLayout;

  @NonNull
  public final MultipleImageView idTopMedalIv2;

  @NonNull
  public final TextView idTopMedalTv2;

  /**
   * Each of the three bindable fields is written only by its subclass setter, and each getter
   * returns the stored value, which may be null.
   */
  @Bindable
  protected IUserMedalBusiness mBusiness;

  @Bindable
  protected MyMedalsReponse mBean;

  @Bindable
  protected MedalUserSimpleInfo mCurrent;

  /**
   * The subclass passes every view in the order declared here, after mapping the inflated layout;
   * each reference is fixed once it is assigned.
   */
  protected MyMedalAchieveAllDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTop, ViewPager2 idAchieveViewpage,
      AppBarLayout idAppbarLayout, ImageView idBackIv, ImageView idBgImage,
      CoordinatorLayout idCoordinatorLayout, LinearLayout idMainLayout,
      LinearLayout idMedalCcountLayout, ConstraintLayout idMedalLayout2,
      RecyclerView idRecyclerView, ConstraintLayout idTitleMainLayout,
      MultipleImageView idTopMedalIv2, TextView idTopMedalTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.idAchieveViewpage = idAchieveViewpage;
    this.idAppbarLayout = idAppbarLayout;
    this.idBackIv = idBackIv;
    this.idBgImage = idBgImage;
    this.idCoordinatorLayout = idCoordinatorLayout;
    this.idMainLayout = idMainLayout;
    this.idMedalCcountLayout = idMedalCcountLayout;
    this.idMedalLayout2 = idMedalLayout2;
    this.idRecyclerView = idRecyclerView;
    this.idTitleMainLayout = idTitleMainLayout;
    this.idTopMedalIv2 = idTopMedalIv2;
    this.idTopMedalTv2 = idTopMedalTv2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the other two setters
   * follow the same rule.
   */
  public abstract void setBusiness(@Nullable IUserMedalBusiness business);

  @Nullable
  public IUserMedalBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable MyMedalsReponse bean);

  @Nullable
  public MyMedalsReponse getBean() {
    return mBean;
  }

  public abstract void setCurrent(@Nullable MedalUserSimpleInfo current);

  @Nullable
  public MedalUserSimpleInfo getCurrent() {
    return mCurrent;
  }

  @NonNull
  public static MyMedalAchieveAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static MyMedalAchieveAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_medal_all; the type parameter makes inflateInternal's result
    // typed, with no explicit cast.
    return ViewDataBinding.<MyMedalAchieveAllDataBinding>inflateInternal(inflater, R.layout.fragment_medal_all, root, attachToRoot, component);
  }

  @NonNull
  public static MyMedalAchieveAllDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form reaches inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  @NonNull
  public static MyMedalAchieveAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyMedalAchieveAllDataBinding>inflateInternal(inflater, R.layout.fragment_medal_all, null, false, component);
  }

  public static MyMedalAchieveAllDataBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_medal_all, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil.getDefaultComponent() as a default argument.
   */
  @Deprecated
  public static MyMedalAchieveAllDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_medal_all.
    return (MyMedalAchieveAllDataBinding)bind(component, view, R.layout.fragment_medal_all);
  }
}
