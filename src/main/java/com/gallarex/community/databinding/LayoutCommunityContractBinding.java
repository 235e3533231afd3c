package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.business.itf.ICommunityContractBusiness;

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
public abstract class LayoutCommunityContractBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idAgreeIv;
    @NonNull
    public final RelativeLayout idAgreeLayout;
    @NonNull
    public final RelativeLayout idImagelayout;
    @NonNull
    public final View line;
    /**
     * mBusiness and mBean are meant to change only through the setters, which mark them dirty and
     * notify observers.
     */
    @Bindable
    protected ICommunityContractBusiness mBusiness;
    @Bindable
    protected com.gallarex.community.bean.ContractBean mBean;

    /**
     * The views are supplied by the Impl subclass in this fixed order.
     */
    protected LayoutCommunityContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idAgreeIv, RelativeLayout idAgreeLayout, RelativeLayout idImagelayout,
         View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAgreeIv = idAgreeIv;
        this.idAgreeLayout = idAgreeLayout;
        this.idImagelayout = idImagelayout;
        this.line = line;
    }
    /**
     * An implementation must flag the change and request a rebind. Assigning mBusiness directly
     * would not notify observers.
     */
    public abstract void setBusiness(@Nullable ICommunityContractBusiness business);
    @Nullable
    public ICommunityContractBusiness getBusiness() {
        // Returns null until setBusiness is called.
        return mBusiness;
    }
    /**
     * As with setBusiness, assigning mBean directly would not refresh the bound views.
     */
    public abstract void setBean(@Nullable com.gallarex.community.bean.ContractBean bean);
    @Nullable
    public com.gallarex.community.bean.ContractBean getBean() {
        // Returns null until setBean is called.
        return mBean;
    }
    @NonNull
    public static LayoutCommunityContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, or null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id staying layout_community_contract.
        return ViewDataBinding.<LayoutCommunityContractBinding>inflateInternal(inflater, R.layout.layout_community_contract, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommunityContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<LayoutCommunityContractBinding>inflateInternal(inflater, R.layout.layout_community_contract, null, false, component);
    }

    @NonNull
    public static LayoutCommunityContractBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityContractBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_community_contract.
        return (LayoutCommunityContractBinding)bind(component, view, R.layout.layout_community_contract);
    }
}
