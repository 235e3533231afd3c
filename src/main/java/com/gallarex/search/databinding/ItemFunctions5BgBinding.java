/*
 * Holds the five views of the item_functions5_bg layout and its bindable IItemBean, with static
 * factories that inflate that layout or bind an existing root of it. The non-deprecated overloads
 * add DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal or bind with the item_functions5_bg layout id and cast the result. setBean is
 * left to a subclass, which decides how the bean reaches the views.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.IItemBean;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.gallarex.search.R;

public abstract class ItemFunctions5BgBinding extends ViewDataBinding {
    @NonNull
    public final CustomRoundAngleImageView idImage;
    @NonNull
    public final TextView idTitle;
    @NonNull
    public final TextView idTitleDetail;
    @NonNull
    public final ImageView idTypeImage;
    @NonNull
    public final TextView idTypeTextview;
    /**
     * Shared with the subclass, which assigns it in setBean; getBean just returns the current
     * value.
     */
    @Bindable
    protected IItemBean mBean;
    protected ItemFunctions5BgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView idImage
        , TextView idTitle
        , TextView idTitleDetail
        , ImageView idTypeImage
        , TextView idTypeTextview
    ) {
        // Each view reference is stored once here and never reassigned, since the fields are
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.idImage = idImage;
        this.idTitle = idTitle;
        this.idTitleDetail = idTitleDetail;
        this.idTypeImage = idTypeImage;
        this.idTypeTextview = idTypeTextview;
    }
    public abstract void setBean(@Nullable IItemBean Bean);
    @Nullable
    public IItemBean getBean() {
        return mBean;
    }
    @NonNull
    public static ItemFunctions5BgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated root to root when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions5BgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemFunctions5BgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_functions5_bg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFunctions5BgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions5BgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Produces a detached view, which the caller has to add to a parent.
        return (ItemFunctions5BgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_functions5_bg, null, false, bindingComponent);
    }
    @NonNull
    public static ItemFunctions5BgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions5BgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view whose layout is item_functions5_bg; the cast gives the caller this
        // concrete type.
        return (ItemFunctions5BgBinding)bind(bindingComponent, view, R.layout.item_functions5_bg);
    }
}
