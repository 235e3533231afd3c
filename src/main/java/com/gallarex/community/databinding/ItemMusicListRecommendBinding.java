/*
 * Holds the view handles and one bindable PlaysBean variable for the item_music_list_recommend
 * layout. A subclass passes the mapped views to the protected constructor in field order and
 * implements setBean. The static inflate and bind methods resolve that layout through
 * ViewDataBinding and cast the result to this type.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

/**
 * Views without an id have no field here, such as the three the subclass keeps privately as
 * mboundView0 to mboundView2.
 */
public abstract class ItemMusicListRecommendBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView idCd;
    @NonNull
    public final android.widget.TextView idComeFromTv;
    @NonNull
    public final com.gallarex.core.view.CustomRoundAngleImageView idCoverIv;
    @NonNull
    public final android.widget.ImageView idMainBgLayout;
    @NonNull
    public final com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idNoisesTri;
    @NonNull
    public final android.widget.LinearLayout idRootLayout;
    @NonNull
    public final android.widget.TextView idSubtitleTv;
    @NonNull
    public final android.widget.TextView idTitleTv;
    @Bindable
    protected com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean mBean;

    /**
     * A subclass must pass the views in this order. idCd and idMainBgLayout are both ImageViews,
     * so a swap would compile yet bind the wrong view.
     */
    protected ItemMusicListRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView idCd
        , android.widget.TextView idComeFromTv
        , com.gallarex.core.view.CustomRoundAngleImageView idCoverIv
        , android.widget.ImageView idMainBgLayout
        , com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView idNoisesTri
        , android.widget.LinearLayout idRootLayout
        , android.widget.TextView idSubtitleTv
        , android.widget.TextView idTitleTv
    ) {
        // The local field count sizes the base class's slots for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.idCd = idCd;
        this.idComeFromTv = idComeFromTv;
        this.idCoverIv = idCoverIv;
        this.idMainBgLayout = idMainBgLayout;
        this.idNoisesTri = idNoisesTri;
        this.idRootLayout = idRootLayout;
        this.idSubtitleTv = idSubtitleTv;
        this.idTitleTv = idTitleTv;
    }

    public abstract void setBean(@Nullable com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean Bean);
    @Nullable
    public com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean getBean() {
        return mBean;
    }

    /**
     * Uses the default component. With a non-null root and attachToRoot false, root only provides
     * layout parameters.
     */
    @NonNull
    public static ItemMusicListRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMusicListRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMusicListRecommendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_music_list_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMusicListRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMusicListRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root element's layout parameters are not resolved against any
        // container here.
        return (ItemMusicListRecommendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_music_list_recommend, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMusicListRecommendBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMusicListRecommendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding type to build. The cast fails if a
        // different type comes back.
        return (ItemMusicListRecommendBinding)bind(bindingComponent, view, R.layout.item_music_list_recommend);
    }
}
