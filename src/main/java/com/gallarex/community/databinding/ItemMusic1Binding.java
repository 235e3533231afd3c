/*
 * Declares the view handles and two bindable variables, a PostSoundInfo bean and an
 * IMusicSoundBusiness, for the item_music_1 layout. A concrete subclass passes each mapped view to
 * the protected constructor, which stores it in a public final field. The subclass also implements
 * the two setters. The static inflate and bind methods resolve the layout through ViewDataBinding
 * and cast the result to this type, so they only work when the binding built for that layout is a
 * subclass of this one.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

/**
 * Callers hold this abstract type and reach the views through its fields. The setter bodies and
 * the rebinding work belong to the subclass.
 */
public abstract class ItemMusic1Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlMusic;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlMusicList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlVoice;
    @NonNull
    public final android.widget.ImageView icLikesIv;
    @NonNull
    public final android.widget.ImageView idDreamMusicCoverIv;
    @NonNull
    public final android.widget.LinearLayout idDreamMusicTitleLayout;
    @NonNull
    public final android.widget.TextView idDreamMusicTitleTv;
    @NonNull
    public final android.widget.RelativeLayout idDreamPlayIv;
    @NonNull
    public final com.fenroren.commonlib.view.LikeView idLikeMusic;
    @NonNull
    public final android.view.View idMusicBgListCoverIv;
    @NonNull
    public final com.gallarex.core.view.CustomRoundAngleImageView idMusicCoverIv;
    @NonNull
    public final com.gallarex.core.view.CustomRoundAngleImageView idMusicListCoverIv;
    @NonNull
    public final android.widget.ImageView idMusicListIv;
    @NonNull
    public final android.widget.TextView idMusicListTitleTv;
    @NonNull
    public final com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idMusicListTri;
    @NonNull
    public final android.widget.TextView idMusicTitleTv;
    @NonNull
    public final android.view.View idMusicWhiteCoverIv;
    @NonNull
    public final com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idNoisesTri;
    @NonNull
    public final com.fenroren.commonlib.view.IconTextView idPlayIv;
    @NonNull
    public final com.fenroren.commonlib.view.IconTextView idPlayListIv;
    @NonNull
    public final android.widget.RelativeLayout idPlayListRl;
    @NonNull
    public final android.widget.RelativeLayout idPlayRl;
    @NonNull
    public final android.widget.TextView idProgressTv;
    /**
     * idRecycle2 is a RecyclerView nested inside the item. Nothing in this class gives it an
     * adapter or a layout manager, so those have to be set from code.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idRecycle2;
    @NonNull
    public final androidx.legacy.widget.Space idSpaceView;
    @NonNull
    public final android.widget.TextView idSubtitleListTv;
    @NonNull
    public final android.widget.TextView idSubtitleTv;
    @NonNull
    public final android.widget.ImageView idVipTagIv;
    @NonNull
    public final com.fenroren.commonlib.view.IconTextView idVoicePlayIv;
    /**
     * Three Lottie animation views are exposed, so callers can start, stop or swap their
     * animations directly.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lav;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lav2;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavList;
    @NonNull
    public final com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView niv;
    @NonNull
    public final com.fenroren.commonlib.view.ProgressLineView progressAudioTimer;
    @NonNull
    public final com.fenroren.commonlib.view.RoundCornerRelativeLayout rcrlCover;
    @NonNull
    public final com.fenroren.commonlib.view.RoundCornerRelativeLayout rcrlListCover;
    @Bindable
    protected com.gallarex.community.bean.PostSoundInfo mBean;
    /**
     * Stored the same way as mBean, and null until setBusiness runs.
     */
    @Bindable
    protected com.gallarex.community.business.itf.IMusicSoundBusiness mBusiness;

    /**
     * The view parameters come in the same order as the fields, and a subclass must pass them in
     * exactly this order. Many share a type, such as the three ConstraintLayouts, so a swap would
     * compile but bind the wrong view.
     */
    protected ItemMusic1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout ctlMusic
        , androidx.constraintlayout.widget.ConstraintLayout ctlMusicList
        , androidx.constraintlayout.widget.ConstraintLayout ctlVoice
        , android.widget.ImageView icLikesIv
        , android.widget.ImageView idDreamMusicCoverIv
        , android.widget.LinearLayout idDreamMusicTitleLayout
        , android.widget.TextView idDreamMusicTitleTv
        , android.widget.RelativeLayout idDreamPlayIv
        , com.fenroren.commonlib.view.LikeView idLikeMusic
        , android.view.View idMusicBgListCoverIv
        , com.gallarex.core.view.CustomRoundAngleImageView idMusicCoverIv
        , com.gallarex.core.view.CustomRoundAngleImageView idMusicListCoverIv
        , android.widget.ImageView idMusicListIv
        , android.widget.TextView idMusicListTitleTv
        , com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idMusicListTri
        , android.widget.TextView idMusicTitleTv
        , android.view.View idMusicWhiteCoverIv
        , com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idNoisesTri
        , com.fenroren.commonlib.view.IconTextView idPlayIv
        , com.fenroren.commonlib.view.IconTextView idPlayListIv
        , android.widget.RelativeLayout idPlayListRl
        , android.widget.RelativeLayout idPlayRl
        , android.widget.TextView idProgressTv
        , androidx.recyclerview.widget.RecyclerView idRecycle2
        , androidx.legacy.widget.Space idSpaceView
        , android.widget.TextView idSubtitleListTv
        , android.widget.TextView idSubtitleTv
        , android.widget.ImageView idVipTagIv
        , com.fenroren.commonlib.view.IconTextView idVoicePlayIv
        , com.airbnb.lottie.LottieAnimationView lav
        , com.airbnb.lottie.LottieAnimationView lav2
        , com.airbnb.lottie.LottieAnimationView lavList
        , com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView niv
        , com.fenroren.commonlib.view.ProgressLineView progressAudioTimer
        , com.fenroren.commonlib.view.RoundCornerRelativeLayout rcrlCover
        , com.fenroren.commonlib.view.RoundCornerRelativeLayout rcrlListCover
    ) {
        // The local field count sizes the slots the base class keeps for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlMusic = ctlMusic;
        this.ctlMusicList = ctlMusicList;
        this.ctlVoice = ctlVoice;
        this.icLikesIv = icLikesIv;
        this.idDreamMusicCoverIv = idDreamMusicCoverIv;
        this.idDreamMusicTitleLayout = idDreamMusicTitleLayout;
        this.idDreamMusicTitleTv = idDreamMusicTitleTv;
        this.idDreamPlayIv = idDreamPlayIv;
        this.idLikeMusic = idLikeMusic;
        this.idMusicBgListCoverIv = idMusicBgListCoverIv;
        this.idMusicCoverIv = idMusicCoverIv;
        this.idMusicListCoverIv = idMusicListCoverIv;
        this.idMusicListIv = idMusicListIv;
        this.idMusicListTitleTv = idMusicListTitleTv;
        this.idMusicListTri = idMusicListTri;
        this.idMusicTitleTv = idMusicTitleTv;
        this.idMusicWhiteCoverIv = idMusicWhiteCoverIv;
        this.idNoisesTri = idNoisesTri;
        this.idPlayIv = idPlayIv;
        this.idPlayListIv = idPlayListIv;
        this.idPlayListRl = idPlayListRl;
        this.idPlayRl = idPlayRl;
        this.idProgressTv = idProgressTv;
        this.idRecycle2 = idRecycle2;
        this.idSpaceView = idSpaceView;
        this.idSubtitleListTv = idSubtitleListTv;
        this.idSubtitleTv = idSubtitleTv;
        this.idVipTagIv = idVipTagIv;
        this.idVoicePlayIv = idVoicePlayIv;
        this.lav = lav;
        this.lav2 = lav2;
        this.lavList = lavList;
        this.niv = niv;
        this.progressAudioTimer = progressAudioTimer;
        this.rcrlCover = rcrlCover;
        this.rcrlListCover = rcrlListCover;
    }

    /**
     * Abstract: what storing a bean does to the views is up to the subclass. getBean just returns
     * mBean.
     */
    public abstract void setBean(@Nullable com.gallarex.community.bean.PostSoundInfo Bean);
    @Nullable
    public com.gallarex.community.bean.PostSoundInfo getBean() {
        return mBean;
    }

    public abstract void setBusiness(@Nullable com.gallarex.community.business.itf.IMusicSoundBusiness business);
    @Nullable
    public com.gallarex.community.business.itf.IMusicSoundBusiness getBusiness() {
        return mBusiness;
    }

    /**
     * Uses the default binding component. If root is non-null and attachToRoot is false, root only
     * supplies layout parameters and the new view is not added to it.
     */
    @NonNull
    public static ItemMusic1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component. The non-deprecated inflate overloads
     * delegate to one of the two deprecated ones.
     */
    @NonNull
    @Deprecated
    public static ItemMusic1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the binding built for item_music_1 is not of
        // this type.
        return (ItemMusic1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_music_1, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the root element's layout attributes have no container to resolve
     * against until the view is added somewhere.
     */
    @NonNull
    public static ItemMusic1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMusic1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemMusic1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_music_1, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The view is expected to be the root of an
     * item_music_1 layout.
     */
    @NonNull
    public static ItemMusic1Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMusic1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets ViewDataBinding pick the binding type. The result is then
        // cast to this class.
        return (ItemMusic1Binding)bind(bindingComponent, view, R.layout.item_music_1);
    }
}
