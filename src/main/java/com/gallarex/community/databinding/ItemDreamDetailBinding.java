/*
 * Declares the view references and the two bindable variables for the dream detail item layout. It
 * also offers static inflate and bind entry points that build this binding from that layout.
 * Subclasses supply setBusiness and setBean, which store the values that getBusiness and getBean
 * return.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.view.IconTextView;
import com.gallarex.community.R;
import com.gallarex.community.bean.DreamMusicInfo;
import com.gallarex.community.business.itf.ILayoutClickBusiness;

public abstract class ItemDreamDetailBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView idChooseView;

  @NonNull
  public final TextView idCreateTime;

  @NonNull
  public final LinearLayout idDreamPlayLayout;

  @NonNull
  public final RelativeLayout idPlayLayout;

  @NonNull
  public final TextView idProgressTv;

  @NonNull
  public final ImageView idTypeIv;

  @NonNull
  public final IconTextView idVoicePlayIv;

  @NonNull
  public final LottieAnimationView lav2;

  @NonNull
  public final SeekBar progressAudioTimer;

  /**
   * Click handler read by the subclass when a view is clicked; it may be null.
   */
  @Bindable
  protected ILayoutClickBusiness mBusiness;

  /**
   * Row data the subclass reads while binding; null is allowed.
   */
  @Bindable
  protected DreamMusicInfo mBean;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. Each view the
   * subclass resolved is kept as a public final reference so callers can reach it directly.
   */
  protected ItemDreamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView idChooseView, TextView idCreateTime, LinearLayout idDreamPlayLayout,
      RelativeLayout idPlayLayout, TextView idProgressTv, ImageView idTypeIv,
      IconTextView idVoicePlayIv, LottieAnimationView lav2, SeekBar progressAudioTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChooseView = idChooseView;
    this.idCreateTime = idCreateTime;
    this.idDreamPlayLayout = idDreamPlayLayout;
    this.idPlayLayout = idPlayLayout;
    this.idProgressTv = idProgressTv;
    this.idTypeIv = idTypeIv;
    this.idVoicePlayIv = idVoicePlayIv;
    this.lav2 = lav2;
    this.progressAudioTimer = progressAudioTimer;
  }

  public abstract void setBusiness(@Nullable ILayoutClickBusiness Business);

  @Nullable
  public ILayoutClickBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setBean(@Nullable DreamMusicInfo Bean);

  @Nullable
  public DreamMusicInfo getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemDreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the item_dream_detail layout with the given binding component and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static ItemDreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDreamDetailBinding>inflateInternal(inflater, R.layout.item_dream_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemDreamDetailBinding>inflateInternal(inflater, R.layout.item_dream_detail, null, false, component);
  }

  public static ItemDreamDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDreamDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from item_dream_detail, using the given
    // component, and casts it to this type.
    return (ItemDreamDetailBinding)bind(component, view, R.layout.item_dream_detail);
  }
}
