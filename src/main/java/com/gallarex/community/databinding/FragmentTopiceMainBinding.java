/*
 * Declares the typed view fields and the two bindable variables, business and bean, for the
 * fragment_topice_main layout, plus static factories that inflate that layout or wrap an inflated
 * view. Callers create the binding through these factories and then set business and bean. The
 * concrete subclass implements both setters and turns the variables into view updates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.TopiceDetailResponed;
import com.gallarex.community.business.TopiceMainBusiness;
import com.gallarex.core.view.CircleImageView;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class FragmentTopiceMainBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView id5Iv;

  @NonNull
  public final CustomRoundAngleImageView idAdImage;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final LinearLayout idMainTopLayout;

  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final TextView idTitleTv2;

  @NonNull
  public final ImageView idTopiceTipIv;

  @NonNull
  public final CircleImageView idUserIv;

  @NonNull
  public final ViewPager2 idViewpage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout rlTop;

  /**
   * The subclass's join-tap handler reads this at tap time; getBusiness returns the value last
   * set, or null if none has been set.
   */
  @Bindable
  protected TopiceMainBusiness mBusiness;

  /**
   * This is the source of the topic title, intro, counts and avatar URLs that the subclass pushes
   * into the header views.
   */
  @Bindable
  protected TopiceDetailResponed mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is stored as given, with no null check.
   */
  protected FragmentTopiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView id5Iv, CustomRoundAngleImageView idAdImage, AppBarLayout idAppbarLayout,
      LinearLayout idMainTopLayout, RelativeLayout idParentLayout, TabLayout idTabLayout,
      RelativeLayout idTitleLayout, TextView idTitleTv, TextView idTitleTv2, ImageView idTopiceTipIv,
      CircleImageView idUserIv, ViewPager2 idViewpage, ImageView ivBack, ImageView ivBg,
      ImageView ivTopBg, FrameLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id5Iv = id5Iv;
    this.idAdImage = idAdImage;
    this.idAppbarLayout = idAppbarLayout;
    this.idMainTopLayout = idMainTopLayout;
    this.idParentLayout = idParentLayout;
    this.idTabLayout = idTabLayout;
    this.idTitleLayout = idTitleLayout;
    this.idTitleTv = idTitleTv;
    this.idTitleTv2 = idTitleTv2;
    this.idTopiceTipIv = idTopiceTipIv;
    this.idUserIv = idUserIv;
    this.idViewpage = idViewpage;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTopBg = ivTopBg;
    this.rlTop = rlTop;
  }

  /**
   * This is abstract so that the subclass can store the value and also flag the change and
   * schedule a rebind.
   */
  public abstract void setBusiness(@Nullable TopiceMainBusiness Business);

  @Nullable
  public TopiceMainBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable TopiceDetailResponed Bean);

  @Nullable
  public TopiceDetailResponed getBean() {
    return mBean;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static FragmentTopiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding class comes back, so this cast holds only while
    // fragment_topice_main maps to this type.
    return (FragmentTopiceMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topice_main, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentTopiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTopiceMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topice_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopiceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopiceMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from fragment_topice_main.
    return (FragmentTopiceMainBinding)bind(component, view, R.layout.fragment_topice_main);
  }
}
