/*
 * Abstract data-binding holder for the fragment_real_time_posts layout. The layout has a header
 * with a cover image, title image and time text, a three-tab strip of title and subtitle text
 * views, a comment area, and a ViewPager2. It carries one bindable Integer, index, whose setter is
 * left to the concrete subclass so the tab images can be recomputed when it changes. Instances
 * come from the inflate and bind factories, which supply the default binding component when none
 * is given and pass the layout resource to ViewDataBinding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.community.R;

public abstract class FragmentRealTimePostsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBgCover;

  @NonNull
  public final ConstraintLayout idCommentLayout;

  @NonNull
  public final ImageView idRealTitleIv;

  @NonNull
  public final ConstraintLayout idTabLayout;

  @NonNull
  public final TextView idTabSubTitle1;

  @NonNull
  public final TextView idTabSubTitle2;

  @NonNull
  public final TextView idTabSubTitle3;

  @NonNull
  public final TextView idTabTitle1;

  @NonNull
  public final TextView idTabTitle2;

  @NonNull
  public final TextView idTabTitle3;

  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final LinearLayout idTitleLayout;

  @NonNull
  public final ViewPager2 idViewpage;

  /**
   * Backing value for getIndex; it is null until the subclass's setIndex stores a value.
   */
  @Bindable
  protected Integer mIndex;

  /**
   * Stores each view reference in its public field so callers reach the views without lookups.
   */
  protected FragmentRealTimePostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBgCover, ConstraintLayout idCommentLayout, ImageView idRealTitleIv,
      ConstraintLayout idTabLayout, TextView idTabSubTitle1, TextView idTabSubTitle2,
      TextView idTabSubTitle3, TextView idTabTitle1, TextView idTabTitle2, TextView idTabTitle3,
      TextView idTimeTv, LinearLayout idTitleLayout, ViewPager2 idViewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBgCover = idBgCover;
    this.idCommentLayout = idCommentLayout;
    this.idRealTitleIv = idRealTitleIv;
    this.idTabLayout = idTabLayout;
    this.idTabSubTitle1 = idTabSubTitle1;
    this.idTabSubTitle2 = idTabSubTitle2;
    this.idTabSubTitle3 = idTabSubTitle3;
    this.idTabTitle1 = idTabTitle1;
    this.idTabTitle2 = idTabTitle2;
    this.idTabTitle3 = idTabTitle3;
    this.idTimeTv = idTimeTv;
    this.idTitleLayout = idTitleLayout;
    this.idViewpage = idViewpage;
  }

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  /**
   * The subclass stores the value in mIndex, raises a property change for index and requests a
   * rebind.
   */
  public abstract void setIndex(@Nullable Integer index);

  @NonNull
  public static FragmentRealTimePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentRealTimePostsBinding>inflateInternal(inflater, R.layout.fragment_real_time_posts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealTimePostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentRealTimePostsBinding>inflateInternal(inflater, R.layout.fragment_real_time_posts, null, false, component);
  }

  public static FragmentRealTimePostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealTimePostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_real_time_posts layout for the cast to hold.
    return (FragmentRealTimePostsBinding)bind(component, view, R.layout.fragment_real_time_posts);
  }
}
