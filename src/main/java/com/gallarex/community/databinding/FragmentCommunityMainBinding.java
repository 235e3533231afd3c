/*
 * Declares typed handles for the community main layout (two FrameLayouts and an included
 * operate-panel binding), plus static factories that inflate or bind that layout by resource id. A
 * concrete subclass does the view lookup and passes the results into the constructor. The
 * factories only choose the layout, the parent and the binding component.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommunityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout idContentLayout;
    @NonNull
    public final com.gallarex.community.databinding.LayoutCommunityOpearteBinding idPlusLayout;
    @NonNull
    public final android.widget.FrameLayout rlBottom;
    protected FragmentCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout idContentLayout
        , com.gallarex.community.databinding.LayoutCommunityOpearteBinding idPlusLayout
        , android.widget.FrameLayout rlBottom
    ) {
        // _localFieldCount tells the base class how many observed slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.idContentLayout = idContentLayout;
        this.idPlusLayout = idPlusLayout;
        // Makes this binding the container of the included panel binding, so the two are linked
        // for later rebinds.
        setContainedBinding(this.idPlusLayout);
        this.rlBottom = rlBottom;
    }

    @NonNull
    public static FragmentCommunityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the root gets no layout
        // params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentCommunityMainBinding>inflateInternal(inflater, com.gallarex.community.R.layout.fragment_community_main, null, false, component);
    }

    @NonNull
    public static FragmentCommunityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go to the inflater unchanged. With attachToRoot true, the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentCommunityMainBinding>inflateInternal(inflater, com.gallarex.community.R.layout.fragment_community_main, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentCommunityMainBinding bind(@NonNull android.view.View view) {
        // Wraps a view that already shows this layout instead of inflating one. The result is
        // annotated nullable.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentCommunityMainBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentCommunityMainBinding)bind(component, view, com.gallarex.community.R.layout.fragment_community_main);
    }
}
