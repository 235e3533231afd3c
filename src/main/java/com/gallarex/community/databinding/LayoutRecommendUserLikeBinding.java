/*
 * Declares the binding for layout_recommend_user_like: three included ItemRecommendUserLikeBinding
 * children, plus static factories that either inflate the layout or attach to an existing view,
 * both returning the concrete binding.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRecommendUserLikeBinding extends ViewDataBinding {

    @NonNull
    public final com.gallarex.community.databinding.ItemRecommendUserLikeBinding oneLayout;
    @NonNull
    public final com.gallarex.community.databinding.ItemRecommendUserLikeBinding threeLayout;
    @NonNull
    public final com.gallarex.community.databinding.ItemRecommendUserLikeBinding towLayout;
    protected LayoutRecommendUserLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gallarex.community.databinding.ItemRecommendUserLikeBinding oneLayout
        , com.gallarex.community.databinding.ItemRecommendUserLikeBinding threeLayout
        , com.gallarex.community.databinding.ItemRecommendUserLikeBinding towLayout
        ) {
        // Each child is registered as a contained binding of this one, so it is tied into this
        // binding's rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLayout = oneLayout;
        setContainedBinding(this.oneLayout);
        this.threeLayout = threeLayout;
        setContainedBinding(this.threeLayout);
        this.towLayout = towLayout;
        setContainedBinding(this.towLayout);
    }

    public static LayoutRecommendUserLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRecommendUserLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates layout_recommend_user_like under root and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<LayoutRecommendUserLikeBinding>inflateInternal(inflater, com.gallarex.community.R.layout.layout_recommend_user_like, root, attachToRoot, component);
    }
    public static LayoutRecommendUserLikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRecommendUserLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // container itself.
        return androidx.databinding.ViewDataBinding.<LayoutRecommendUserLikeBinding>inflateInternal(inflater, com.gallarex.community.R.layout.layout_recommend_user_like, null, false, component);
    }
    public static LayoutRecommendUserLikeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendUserLikeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // view must be the root of a layout_recommend_user_like inflation, or the cast to this
        // type does not hold.
        return (LayoutRecommendUserLikeBinding)bind(component, view, com.gallarex.community.R.layout.layout_recommend_user_like);
    }
}
