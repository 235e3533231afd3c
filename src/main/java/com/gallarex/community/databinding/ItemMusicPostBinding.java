/*
 * Declares the binding for the item_music_post layout and exposes its views as final fields. These
 * include two ConstraintLayout sections, ctlMusic and ctlVoice, cover images, titles, play
 * controls, two LottieAnimationView fields, a like view, a progress line and tag views. Two
 * variables drive it: mBean, a PostSoundInfo, and mBusiness, an IMusicSoundBusiness, whose setters
 * are left to the concrete subclass. Factories inflate or bind the layout. Each overload without a
 * component argument forwards DataBindingUtil's default component.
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
import com.fenroren.commonlib.view.LikeView;
import com.fenroren.commonlib.view.ProgressLineView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;
import com.gallarex.community.business.itf.IMusicSoundBusiness;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView;

public abstract class ItemMusicPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlMusic;

  @NonNull
  public final ConstraintLayout ctlVoice;

  @NonNull
  public final ImageView icLikesIv;

  @NonNull
  public final ImageView idDreamMusicCoverIv;

  @NonNull
  public final TextView idDreamMusicTitleTv;

  @NonNull
  public final RelativeLayout idDreamPlayIv;

  @NonNull
  public final LikeView idLikeMusic;

  @NonNull
  public final CustomRoundAngleImageView idMusicCoverIv;

  @NonNull
  public final TextView idMusicTitleTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View idMusicWhiteCoverIv;

  @NonNull
  public final TriangleWithRadiusBgView idNoisesTri;

  @NonNull
  public final IconTextView idPlayIv;

  @NonNull
  public final RelativeLayout idPlayRl;

  @NonNull
  public final TextView idProgressTv;

  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final ImageView idVipTagIv;

  @NonNull
  public final IconTextView idVoicePlayIv;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final LottieAnimationView lav2;

  @NonNull
  public final LinearLayout llMusicTitle;

  @NonNull
  public final NoisesImageView niv;

  @NonNull
  public final ProgressLineView progressAudioTimer;

  @NonNull
  public final RoundCornerRelativeLayout rcrlCover;

  @NonNull
  public final RoundCornerRelativeLayout rcrlPlaylistTag;

  /**
   * Bound variable returned by getBean; null is allowed and is the value until something is
   * stored.
   */
  @Bindable
  protected PostSoundInfo mBean;

  /**
   * Second bound variable, kept apart from mBean and with its own setter and getter.
   */
  @Bindable
  protected IMusicSoundBusiness mBusiness;

  /**
   * Receives each view already located by the subclass, in the order declared here. Arguments of
   * the same type are easy to swap: lav and lav2, ctlMusic and ctlVoice, or the several TextView
   * and ImageView parameters. A swap still compiles but assigns the wrong views to the fields.
   */
  protected ItemMusicPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlMusic, ConstraintLayout ctlVoice, ImageView icLikesIv,
      ImageView idDreamMusicCoverIv, TextView idDreamMusicTitleTv, RelativeLayout idDreamPlayIv,
      LikeView idLikeMusic, CustomRoundAngleImageView idMusicCoverIv, TextView idMusicTitleTv,
      View idMusicWhiteCoverIv, TriangleWithRadiusBgView idNoisesTri, IconTextView idPlayIv,
      RelativeLayout idPlayRl, TextView idProgressTv, TextView idSubtitleTv, ImageView idVipTagIv,
      IconTextView idVoicePlayIv, LottieAnimationView lav, LottieAnimationView lav2,
      LinearLayout llMusicTitle, NoisesImageView niv, ProgressLineView progressAudioTimer,
      RoundCornerRelativeLayout rcrlCover, RoundCornerRelativeLayout rcrlPlaylistTag) {
    // _localFieldCount is passed straight to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlMusic = ctlMusic;
    this.ctlVoice = ctlVoice;
    this.icLikesIv = icLikesIv;
    this.idDreamMusicCoverIv = idDreamMusicCoverIv;
    this.idDreamMusicTitleTv = idDreamMusicTitleTv;
    this.idDreamPlayIv = idDreamPlayIv;
    this.idLikeMusic = idLikeMusic;
    this.idMusicCoverIv = idMusicCoverIv;
    this.idMusicTitleTv = idMusicTitleTv;
    this.idMusicWhiteCoverIv = idMusicWhiteCoverIv;
    this.idNoisesTri = idNoisesTri;
    this.idPlayIv = idPlayIv;
    this.idPlayRl = idPlayRl;
    this.idProgressTv = idProgressTv;
    this.idSubtitleTv = idSubtitleTv;
    this.idVipTagIv = idVipTagIv;
    this.idVoicePlayIv = idVoicePlayIv;
    this.lav = lav;
    this.lav2 = lav2;
    this.llMusicTitle = llMusicTitle;
    this.niv = niv;
    this.progressAudioTimer = progressAudioTimer;
    this.rcrlCover = rcrlCover;
    this.rcrlPlaylistTag = rcrlPlaylistTag;
  }

  /**
   * Abstract: the subclass decides how a new bean reaches the views; the parameter is declared
   * nullable, so clearing the bean is permitted.
   */
  public abstract void setBean(@Nullable PostSoundInfo bean);

  @Nullable
  public PostSoundInfo getBean() {
    return mBean;
  }

  /**
   * Abstract like setBean; the nullable parameter permits clearing the stored handler.
   */
  public abstract void setBusiness(@Nullable IMusicSoundBusiness business);

  @Nullable
  public IMusicSoundBusiness getBusiness() {
    // Returns the last stored value as is, or null if nothing has been stored.
    return mBusiness;
  }

  @NonNull
  public static ItemMusicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root, so
    // root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_music_post through ViewDataBinding, which also produces the concrete binding.
    return ViewDataBinding.<ItemMusicPostBinding>inflateInternal(inflater, R.layout.item_music_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemMusicPostBinding>inflateInternal(inflater, R.layout.item_music_post, null, false, component);
  }

  public static ItemMusicPostBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from item_music_post for this cast to hold.
    return (ItemMusicPostBinding)bind(component, view, R.layout.item_music_post);
  }
}
