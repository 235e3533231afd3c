/*
 * Exposes the views of the item_dream_music layout as typed public fields, and holds two bindable
 * variables, a PostSoundInfo bean and an IMusicSoundBusiness handler, that a concrete subclass
 * turns into view state. Callers get an instance from the static inflate or bind factories. All of
 * them end in ViewDataBinding's inflateInternal or bind with R.layout.item_dream_music. The caller
 * then supplies the variables through setBean and setBusiness. These setters are abstract, so how
 * a change reaches the views is left to the subclass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.ProgressLineView;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;
import com.gallarex.community.business.itf.IMusicSoundBusiness;

public abstract class ItemDreamMusicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlVoice;

  @NonNull
  public final TextView idDbCountTv;

  @NonNull
  public final ImageView idDreamMusicCoverIv;

  @NonNull
  public final LinearLayout idDreamMusicTitleLayout;

  @NonNull
  public final TextView idDreamMusicTitleTv;

  @NonNull
  public final RelativeLayout idDreamPlayIv;

  @NonNull
  public final TextView idProgressTv;

  @NonNull
  public final View idSpliLine;

  @NonNull
  public final TextView idVoiceNameTv;

  @NonNull
  public final IconTextView idVoicePlayIv;

  @NonNull
  public final LottieAnimationView lav2;

  @NonNull
  public final ProgressLineView progressAudioTimer;

  /**
   * The shown subclass writes this in setBean together with a dirty bit and a rebind request, so
   * the views pick up a new bean only when it is set through that setter.
   */
  @Bindable
  protected PostSoundInfo mBean;

  /**
   * The shown subclass reads this when a click happens rather than while binding the views, so
   * changing it moves no view.
   */
  @Bindable
  protected IMusicSoundBusiness mBusiness;

  /**
   * Each view arrives already located by the subclass and is stored once in a final field. The
   * shown subclass passes 0 for _localFieldCount.
   */
  protected ItemDreamMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlVoice, TextView idDbCountTv, ImageView idDreamMusicCoverIv,
      LinearLayout idDreamMusicTitleLayout, TextView idDreamMusicTitleTv,
      RelativeLayout idDreamPlayIv, TextView idProgressTv, View idSpliLine, TextView idVoiceNameTv,
      IconTextView idVoicePlayIv, LottieAnimationView lav2, ProgressLineView progressAudioTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlVoice = ctlVoice;
    this.idDbCountTv = idDbCountTv;
    this.idDreamMusicCoverIv = idDreamMusicCoverIv;
    this.idDreamMusicTitleLayout = idDreamMusicTitleLayout;
    this.idDreamMusicTitleTv = idDreamMusicTitleTv;
    this.idDreamPlayIv = idDreamPlayIv;
    this.idProgressTv = idProgressTv;
    this.idSpliLine = idSpliLine;
    this.idVoiceNameTv = idVoiceNameTv;
    this.idVoicePlayIv = idVoicePlayIv;
    this.lav2 = lav2;
    this.progressAudioTimer = progressAudioTimer;
  }

  /**
   * Abstract so the implementation can pair the assignment with its dirty-flag bookkeeping; null
   * is accepted.
   */
  public abstract void setBean(@Nullable PostSoundInfo bean);

  @Nullable
  public PostSoundInfo getBean() {
    return mBean;
  }

  public abstract void setBusiness(@Nullable IMusicSoundBusiness business);

  @Nullable
  public IMusicSoundBusiness getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static ItemDreamMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. With attachToRoot true the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the item_dream_music layout id. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemDreamMusicBinding>inflateInternal(inflater, R.layout.item_dream_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDreamMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemDreamMusicBinding>inflateInternal(inflater, R.layout.item_dream_music, null, false, component);
  }

  public static ItemDreamMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDreamMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from item_dream_music, and casts the result of the base
    // bind to this type.
    return (ItemDreamMusicBinding)bind(component, view, R.layout.item_dream_music);
  }
}
