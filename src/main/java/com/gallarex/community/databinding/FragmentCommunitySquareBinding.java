/*
 * Holds typed references to the views of the community square layout, such as its pager, top bar,
 * icons and unread counter, and offers static helpers to inflate or bind that layout. No included
 * bindings or variables are declared here. A subclass performs the view lookup and hands the views
 * to the constructor, which only stores them.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommunitySquareBinding extends ViewDataBinding {

    /**
     * Each handle is final and set once in the constructor. It stays the same for the life of the
     * binding.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 idMainViewpage;
    @NonNull
    public final android.widget.ImageView idMyMessageIv;
    @NonNull
    public final android.widget.RelativeLayout idParentLayout;
    @NonNull
    public final com.fenroren.commonlib.view.PlayerStateView idPlayStateIv;
    @NonNull
    public final android.widget.ImageView idSearchIv;
    @NonNull
    public final android.widget.FrameLayout idTabParentLayout;
    @NonNull
    public final android.widget.LinearLayout idTopLayout;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final android.widget.TextView tvUnread;
    protected FragmentCommunitySquareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 idMainViewpage
        , android.widget.ImageView idMyMessageIv
        , android.widget.RelativeLayout idParentLayout
        , com.fenroren.commonlib.view.PlayerStateView idPlayStateIv
        , android.widget.ImageView idSearchIv
        , android.widget.FrameLayout idTabParentLayout
        , android.widget.LinearLayout idTopLayout
        , android.widget.ImageView ivTopBg
        , android.widget.TextView tvUnread
    ) {
        // Unlike the main layout's binding, no contained binding is registered, because none of
        // these fields is a binding type.
        super(_bindingComponent, _root, _localFieldCount);
        this.idMainViewpage = idMainViewpage;
        this.idMyMessageIv = idMyMessageIv;
        this.idParentLayout = idParentLayout;
        this.idPlayStateIv = idPlayStateIv;
        this.idSearchIv = idSearchIv;
        this.idTabParentLayout = idTabParentLayout;
        this.idTopLayout = idTopLayout;
        this.ivTopBg = ivTopBg;
        this.tvUnread = tvUnread;
    }

    @NonNull
    public static FragmentCommunitySquareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component. The layout is inflated without a parent and not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunitySquareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The deprecated overloads take the component as a plain Object and pass it through to
        // inflateInternal with this layout's resource id.
        return ViewDataBinding.<FragmentCommunitySquareBinding>inflateInternal(inflater, com.gallarex.community.R.layout.fragment_community_square, null, false, component);
    }

    @NonNull
    public static FragmentCommunitySquareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go to the inflater unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunitySquareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentCommunitySquareBinding>inflateInternal(inflater, com.gallarex.community.R.layout.fragment_community_square, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentCommunitySquareBinding bind(@NonNull android.view.View view) {
        // Wraps a view that already shows this layout instead of inflating a new one. The result
        // is annotated nullable.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentCommunitySquareBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast is to the abstract type. The object returned is whichever binding class the
        // library maps to this layout.
        return (FragmentCommunitySquareBinding)bind(component, view, com.gallarex.community.R.layout.fragment_community_square);
    }
}
