/*
 * Holds typed references to the nine views of the fragment_empty_result_tip layout and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins. Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one in a final field.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gallarex.search.R;

@SuppressWarnings("unused")
public abstract class FragmentEmptyResultTipBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView idEmptyImage;

  @NonNull
  public final TextView idEmptyTv;

  @NonNull
  public final TextView idFeedbackTv;

  @NonNull
  public final LinearLayout idPageLayout;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final LinearLayout idTabParentLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ViewPager2 idViewpage;

  /**
   * Stores views that the subclass has already found. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected FragmentEmptyResultTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView idEmptyImage, TextView idEmptyTv,
      TextView idFeedbackTv, LinearLayout idPageLayout, TabLayout idTabLayout,
      LinearLayout idTabParentLayout, TextView idTitle, ViewPager2 idViewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.idEmptyImage = idEmptyImage;
    this.idEmptyTv = idEmptyTv;
    this.idFeedbackTv = idFeedbackTv;
    this.idPageLayout = idPageLayout;
    this.idTabLayout = idTabLayout;
    this.idTabParentLayout = idTabParentLayout;
    this.idTitle = idTitle;
    this.idViewpage = idViewpage;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentEmptyResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_empty_result_tip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmptyResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly, so no
    // cast is needed, unlike in bind below.
    return ViewDataBinding.<FragmentEmptyResultTipBinding>inflateInternal(inflater, R.layout.fragment_empty_result_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyResultTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_empty_result_tip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmptyResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyResultTipBinding>inflateInternal(inflater, R.layout.fragment_empty_result_tip, null, false, component);
  }

  @NonNull
  public static FragmentEmptyResultTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmptyResultTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views. The cast succeeds only if the view came from
    // fragment_empty_result_tip.
    return (FragmentEmptyResultTipBinding)bind(component, view, R.layout.fragment_empty_result_tip);
  }
}
