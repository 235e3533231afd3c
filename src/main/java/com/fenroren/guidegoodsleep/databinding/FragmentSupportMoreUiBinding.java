/*
 * Gives typed access to the support-more layout: final fields for two recycler lists, three
 * section titles and an article image, plus two bindable variables. A GuideSupportMoreInfo decides
 * which sections show. A MusicDetailRelateBean.Article fills the article card and handles taps on
 * it. Instances come from the static inflate or bind methods, which go through ViewDataBinding
 * with R.layout.fragment_support_more_ui and return the concrete subclass.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo;
import com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class FragmentSupportMoreUiBinding extends ViewDataBinding {
  @NonNull
  public final CustomRoundAngleImageView idArticleImage;

  @NonNull
  public final RecyclerView idCommunityUserRecycle;

  @NonNull
  public final RecyclerView idOtherContentRecycle;

  @NonNull
  public final TextView idTitle1;

  @NonNull
  public final TextView idTitle2;

  @NonNull
  public final TextView idTitle3;

  /**
   * Holds the visibility flags for the community, other-content and article sections; when it is
   * null, false is passed for all three on the next bind.
   */
  @Bindable
  protected GuideSupportMoreInfo mBean;

  /**
   * Article shown in the card; its cover and title fill the views, and its onClick runs when the
   * image is tapped.
   */
  @Bindable
  protected MusicDetailRelateBean.Article mArtileBean;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the shown subclass
   * passes 0.
   */
  protected FragmentSupportMoreUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomRoundAngleImageView idArticleImage,
      RecyclerView idCommunityUserRecycle, RecyclerView idOtherContentRecycle, TextView idTitle1,
      TextView idTitle2, TextView idTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idArticleImage = idArticleImage;
    this.idCommunityUserRecycle = idCommunityUserRecycle;
    this.idOtherContentRecycle = idOtherContentRecycle;
    this.idTitle1 = idTitle1;
    this.idTitle2 = idTitle2;
    this.idTitle3 = idTitle3;
  }

  /**
   * The concrete class sets bit 0x1 and requests a rebind, which refreshes only section
   * visibility.
   */
  public abstract void setBean(@Nullable GuideSupportMoreInfo bean);

  @Nullable
  public GuideSupportMoreInfo getBean() {
    return mBean;
  }

  /**
   * The concrete class sets bit 0x2 and requests a rebind, which refreshes only the article image
   * and title.
   */
  public abstract void setArtileBean(@Nullable MusicDetailRelateBean.Article artileBean);

  @Nullable
  public MusicDetailRelateBean.Article getArtileBean() {
    return mArtileBean;
  }

  /**
   * With attachToParent true the root is added to parent; otherwise parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSupportMoreUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportMoreUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportMoreUiBinding>inflateInternal(inflater, R.layout.fragment_support_more_ui, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentSupportMoreUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportMoreUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportMoreUiBinding>inflateInternal(inflater, R.layout.fragment_support_more_ui, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_support_more_ui instead of inflating a new one.
   */
  @NonNull
  public static FragmentSupportMoreUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportMoreUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupportMoreUiBinding)bind(component, view, R.layout.fragment_support_more_ui);
  }
}
