/*
 * Exposes every id-bearing view of a post's music block as a final public field, and carries two
 * binding variables: the PostSoundInfo bean and the IMusicSoundBusiness handler. Each variable has
 * an abstract setter for the concrete binding to implement and a getter that returns the stored
 * value. The constructor only copies the seventeen views it is given; nothing is shown until a
 * variable is set and a binding pass runs. All the static inflate and bind overloads resolve to
 * the item_simple_music layout, and the forms without a component fill in DataBindingUtil's
 * default component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;
import com.gallarex.community.business.itf.IMusicSoundBusiness;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView;

/**
 * Binding for item_simple_music.xml: the music (or music list) block of a post, from bean; taps on the play
 * area go to business.
 */
public abstract class ItemSimpleMusicBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned once in the constructor and cannot be replaced
   * afterward.
   */
  @NonNull
  public final ConstraintLayout ctlMusic;

  @NonNull
  public final ImageView icLikesIv;

  @NonNull
  public final LikeView idLikeMusic;

  @NonNull
  public final CustomRoundAngleImageView idMusicCoverIv;

  @NonNull
  public final ImageView idMusicListIv;

  @NonNull
  public final TextView idMusicListTitleTv;

  @NonNull
  public final TextView idMusicTitleTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idMusicWhiteCoverIv;

  @NonNull
  public final TriangleWithRadiusBgView idNoisesTri;

  /**
   * Declared as IconTextView rather than an ImageView, so code that changes the play icon must use
   * that type's API.
   */
  @NonNull
  public final IconTextView idPlayIv;

  @NonNull
  public final RelativeLayout idPlayRl;

  @NonNull
  public final TextView idSubtitleListTv;

  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final ImageView idVipTagIv;

  /**
   * A Lottie view; its animation is started and stopped through LottieAnimationView's own playback
   * methods.
   */
  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final NoisesImageView niv;

  @NonNull
  public final RoundCornerRelativeLayout rcrlCover;

  @Bindable
  protected IMusicSoundBusiness mBusiness;

  @Bindable
  protected PostSoundInfo mBean;

  /**
   * Parameters follow the fields' alphabetical order. Neighbouring TextView parameters share a
   * type, so swapping them would still compile and would show text in the wrong view; keep this
   * order in step with the casts that supply them.
   */
  protected ItemSimpleMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlMusic,
      ImageView icLikesIv,
      LikeView idLikeMusic,
      CustomRoundAngleImageView idMusicCoverIv,
      ImageView idMusicListIv,
      TextView idMusicListTitleTv,
      TextView idMusicTitleTv,
      View idMusicWhiteCoverIv,
      TriangleWithRadiusBgView idNoisesTri,
      IconTextView idPlayIv,
      RelativeLayout idPlayRl,
      TextView idSubtitleListTv,
      TextView idSubtitleTv,
      ImageView idVipTagIv,
      LottieAnimationView lav,
      NoisesImageView niv,
      RoundCornerRelativeLayout rcrlCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlMusic = ctlMusic;
    this.icLikesIv = icLikesIv;
    this.idLikeMusic = idLikeMusic;
    this.idMusicCoverIv = idMusicCoverIv;
    this.idMusicListIv = idMusicListIv;
    this.idMusicListTitleTv = idMusicListTitleTv;
    this.idMusicTitleTv = idMusicTitleTv;
    this.idMusicWhiteCoverIv = idMusicWhiteCoverIv;
    this.idNoisesTri = idNoisesTri;
    this.idPlayIv = idPlayIv;
    this.idPlayRl = idPlayRl;
    this.idSubtitleListTv = idSubtitleListTv;
    this.idSubtitleTv = idSubtitleTv;
    this.idVipTagIv = idVipTagIv;
    this.lav = lav;
    this.niv = niv;
    this.rcrlCover = rcrlCover;
  }

  /**
   * Implemented by the concrete binding; null is accepted, as the annotation allows.
   */
  public abstract void setBusiness(@Nullable IMusicSoundBusiness business);

  @Nullable
  public IMusicSoundBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * Implemented by the concrete binding; the two variables are independent, so either setter may
   * be called first.
   */
  public abstract void setBean(@Nullable PostSoundInfo bean);

  @Nullable
  public PostSoundInfo getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the block itself.
   */
  @NonNull
  public static ItemSimpleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleMusicBinding>inflateInternal(inflater, R.layout.item_simple_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemSimpleMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleMusicBinding>inflateInternal(inflater, R.layout.item_simple_music, null, false, component);
  }

  /**
   * The view must be the root of an item_simple_music layout, because the binding is looked up by
   * that layout id.
   */
  public static ItemSimpleMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleMusicBinding)bind(component, view, R.layout.item_simple_music);
  }
}
