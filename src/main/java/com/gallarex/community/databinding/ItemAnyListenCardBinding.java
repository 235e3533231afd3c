/*
 * Declares the typed view handles for a listen card item and two bindable variables, a
 * HeartCommunityPostsInfo bean and an IMusicSoundBusiness, that a generated subclass turns into
 * view content. Creation goes through the static inflate and bind methods, each resolving
 * R.layout.item_any_listen_card through ViewDataBinding. The protected constructor receives the
 * views in a fixed parameter order. The setters are abstract, so the subclass decides how
 * assigning either variable updates the views.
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
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.gallarex.community.R;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.business.itf.IMusicSoundBusiness;
import com.gallarex.core.view.CircleImageView;

public abstract class ItemAnyListenCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout idCoverLayout;
    @NonNull
    public final ImageView idMusicListIv;
    @NonNull
    public final TriangleWithRadiusBgView idNoisesTri;
    @NonNull
    public final TextView idPlayCpunt;
    @NonNull
    public final IconTextView idPlayIv;
    @NonNull
    public final RelativeLayout idPlayRl;
    @NonNull
    public final ConstraintLayout idRootLayout;
    @NonNull
    public final TextView idSubtitleTv;
    @NonNull
    public final TextView idTitle;
    @NonNull
    public final CircleImageView idUserCoverIv;
    @NonNull
    public final LinearLayout idUserInfoLayout;
    @NonNull
    public final ImageView idVipTagIv;
    @NonNull
    public final LottieAnimationView lav;
    @NonNull
    public final LinearLayout titleLayout;
    // variables
    @Bindable
    protected HeartCommunityPostsInfo mBean;
    @Bindable
    protected IMusicSoundBusiness mBusiness;

    /**
     * Every view argument is positional and several share a type, so the order must match the
     * subclass's call. Swapping two TextViews or the two RelativeLayouts would still compile but
     * hold the wrong views.
     */
    protected ItemAnyListenCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout idCoverLayout
            , ImageView idMusicListIv
            , TriangleWithRadiusBgView idNoisesTri
            , TextView idPlayCpunt
            , IconTextView idPlayIv
            , RelativeLayout idPlayRl
            , ConstraintLayout idRootLayout
            , TextView idSubtitleTv
            , TextView idTitle
            , CircleImageView idUserCoverIv
            , LinearLayout idUserInfoLayout
            , ImageView idVipTagIv
            , LottieAnimationView lav
            , LinearLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCoverLayout = idCoverLayout;
        this.idMusicListIv = idMusicListIv;
        this.idNoisesTri = idNoisesTri;
        this.idPlayCpunt = idPlayCpunt;
        this.idPlayIv = idPlayIv;
        this.idPlayRl = idPlayRl;
        this.idRootLayout = idRootLayout;
        this.idSubtitleTv = idSubtitleTv;
        this.idTitle = idTitle;
        this.idUserCoverIv = idUserCoverIv;
        this.idUserInfoLayout = idUserInfoLayout;
        this.idVipTagIv = idVipTagIv;
        this.lav = lav;
        this.titleLayout = titleLayout;
    }

    @Nullable
    public HeartCommunityPostsInfo getBean() {
        return mBean;
    }

    public abstract void setBean(@Nullable HeartCommunityPostsInfo bean);

    /**
     * Returns the current business variable, or null before one is assigned.
     */
    @Nullable
    public IMusicSoundBusiness getBusiness() {
        return mBusiness;
    }

    public abstract void setBusiness(@Nullable IMusicSoundBusiness business);

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated card is
     * added to root.
     */
    @NonNull
    public static ItemAnyListenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnyListenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAnyListenCardBinding>inflateInternal(inflater, R.layout.item_any_listen_card, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container's layout parameters are applied to the card root.
     */
    @NonNull
    public static ItemAnyListenCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnyListenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAnyListenCardBinding>inflateInternal(inflater, R.layout.item_any_listen_card, null, false, component);
    }

    /**
     * Wraps an existing view inflated from item_any_listen_card, using the default component.
     */
    public static ItemAnyListenCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit component and casts the result of the base bind to this type.
     */
    @Deprecated
    public static ItemAnyListenCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAnyListenCardBinding) bind(component, view, R.layout.item_any_listen_card);
    }
}
