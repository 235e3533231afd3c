package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.community.R;
import com.gallarex.community.view.NestedScrollableHost;
import com.gallarex.community.view.NestedScrollableHost2;
import com.gallarex.core.view.CustomRoundAngleImageView;

/**
 * This class holds all view variables, including any IDs from layouts
 * with an {@code android:id} value.
 * 
 * This class provides three methods for inflating the views in different ways:
 * <ul>
 * <li>A static {@code inflate(...)} method for inflating a layout into a specific {@link ViewGroup} in your view hierarchy</li>
 * <li>A static {@code inflate(...)} method for inflating a layout into a parent {@link ViewGroup} but without attaching it</li>
 * <li>A static {@code inflate(...)} method for inflating a layout into a floating {@link View}</li>
 * </ul>
 */
public abstract class LayoutAnyListenMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idMainBgIv;
    @NonNull
    public final CustomRoundAngleImageView idTabLeftShadow;
    @NonNull
    public final RelativeLayout idTabParent;
    @NonNull
    public final CustomRoundAngleImageView idTabRightShadow;
    @NonNull
    public final ImageView idTitleListen;
    @NonNull
    public final CustomRoundAngleImageView idTopShadowIv;
    @NonNull
    public final ViewPager2 idViewpage;
    @NonNull
    public final NestedScrollableHost2 idViewpageParent;
    @NonNull
    public final ViewPager2 idViewpageTab;
    @NonNull
    public final NestedScrollableHost idViewpageTabParent;

    /**
     * The views are passed in this order by the Impl subclass, which casts them from its bindings
     * array. _localFieldCount is the number of observable fields the binding watches.
     */
    protected LayoutAnyListenMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idMainBgIv, CustomRoundAngleImageView idTabLeftShadow, RelativeLayout idTabParent,
         CustomRoundAngleImageView idTabRightShadow, ImageView idTitleListen,
         CustomRoundAngleImageView idTopShadowIv, ViewPager2 idViewpage,
         NestedScrollableHost2 idViewpageParent, ViewPager2 idViewpageTab,
         NestedScrollableHost idViewpageTabParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idMainBgIv = idMainBgIv;
        this.idTabLeftShadow = idTabLeftShadow;
        this.idTabParent = idTabParent;
        this.idTabRightShadow = idTabRightShadow;
        this.idTitleListen = idTitleListen;
        this.idTopShadowIv = idTopShadowIv;
        this.idViewpage = idViewpage;
        this.idViewpageParent = idViewpageParent;
        this.idViewpageTab = idViewpageTab;
        this.idViewpageTabParent = idViewpageTabParent;
    }

    @NonNull
    public static LayoutAnyListenMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, or null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutAnyListenMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must stay layout_any_listen_music.
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<LayoutAnyListenMusicBinding>inflateInternal(inflater, R.layout.layout_any_listen_music, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAnyListenMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutAnyListenMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_* attributes have no parent to resolve
        // against.
        return ViewDataBinding.<LayoutAnyListenMusicBinding>inflateInternal(inflater, R.layout.layout_any_listen_music, null, false, component);
    }

    @NonNull
    public static LayoutAnyListenMusicBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutAnyListenMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_any_listen_music, because the result is cast to this
        // type.
        return (LayoutAnyListenMusicBinding)bind(component, view, R.layout.layout_any_listen_music);
    }
}
