/*
 * Declares the binding for layout_smal_medal: the medal container, a MultipleImageView and a
 * TextView, plus two observable variables, a MedalLevelInfo bean and an IUserMedalBusiness.
 * Subclasses must supply the setters, while the getters return whatever value those setters last
 * stored. Static factories inflate the layout or attach to an existing view.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.business.itf.IUserMedalBusiness;

public abstract class LayoutSmalMedalBinding extends ViewDataBinding {

    @Bindable
    protected MedalLevelInfo mBean;
    @Bindable
    protected IUserMedalBusiness mBusiness;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idMedalLayout;
    @NonNull
    public final com.fenroren.commonlib.view.MultipleImageView idTopMedalIv;
    @NonNull
    public final android.widget.TextView idTopMedalTv;
    protected LayoutSmalMedalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idMedalLayout
        , com.fenroren.commonlib.view.MultipleImageView idTopMedalIv
        , android.widget.TextView idTopMedalTv
        ) {
        // No included bindings are present here, so the views are only stored and nothing is
        // registered as a contained binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.idMedalLayout = idMedalLayout;
        this.idTopMedalIv = idTopMedalIv;
        this.idTopMedalTv = idTopMedalTv;
    }
    /**
     * Each subclass decides how storing a bean marks views for rebinding; getBean returns the
     * stored value, or null before any call.
     */
    public abstract void setBean(@Nullable MedalLevelInfo Bean);
    @Nullable
    public MedalLevelInfo getBean() {
        return mBean;
    }
    public abstract void setBusiness(@Nullable IUserMedalBusiness Business);
    @Nullable
    public IUserMedalBusiness getBusiness() {
        return mBusiness;
    }

    public static LayoutSmalMedalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSmalMedalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates layout_smal_medal under root and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<LayoutSmalMedalBinding>inflateInternal(inflater, com.gallarex.community.R.layout.layout_smal_medal, root, attachToRoot, component);
    }
    public static LayoutSmalMedalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSmalMedalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return androidx.databinding.ViewDataBinding.<LayoutSmalMedalBinding>inflateInternal(inflater, com.gallarex.community.R.layout.layout_smal_medal, null, false, component);
    }
    public static LayoutSmalMedalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSmalMedalBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // view must be the root of a layout_smal_medal inflation for the cast to hold.
        return (LayoutSmalMedalBinding)bind(component, view, com.gallarex.community.R.layout.layout_smal_medal);
    }
}
