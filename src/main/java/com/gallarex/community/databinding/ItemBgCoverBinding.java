/*
 * Declares the abstract binding for the background-cover item: it exposes the cover image and the
 * choose indicator as public views, holds the bindable cover bean, and provides static factories
 * that inflate item_bg_cover or bind an existing view. Factories without a component pass on the
 * default one from DataBindingUtil.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.BgCoverInfo;

@SuppressWarnings("unchecked")
public abstract class ItemBgCoverBinding extends ViewDataBinding {
    @NonNull
    public final com.gallarex.core.view.CustomRoundAngleImageView idBgCover;
    @NonNull
    public final android.widget.ImageView idChooseIv;

    /**
     * Receives the two views found by the concrete class and stores them in public final fields,
     * so callers reach them directly.
     */
    protected ItemBgCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gallarex.core.view.CustomRoundAngleImageView idBgCover, android.widget.ImageView idChooseIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBgCover = idBgCover;
        this.idChooseIv = idChooseIv;
    }
    /**
     * Set by the concrete setBean and read back through getBean.
     */
    @Bindable
    protected BgCoverInfo mBean;

    public abstract void setBean(@Nullable BgCoverInfo Bean);

    @Nullable
    public BgCoverInfo getBean() {
        return mBean;
    }
    @NonNull
    public static ItemBgCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as every overload without a component does.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBgCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters.
        return (ItemBgCoverBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bg_cover, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBgCoverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBgCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives no container layout parameters.
        return (ItemBgCoverBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bg_cover, null, false, component);
    }
    @NonNull
    public static ItemBgCoverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBgCoverBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects it to come from item_bg_cover.
        return (ItemBgCoverBinding)bind(component, view, R.layout.item_bg_cover);
    }
}
