/*
 * Declares the typed binding for the fragment_choose_bg_cover layout: a RecyclerView reference
 * plus a bindable ITitleOperateBusiness handler whose setter each subclass supplies. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;
import com.gallarex.community.business.itf.ITitleOperateBusiness;

public abstract class FragmentChooseBgCoverBinding extends ViewDataBinding {

    @Bindable
    protected ITitleOperateBusiness mBusiness;

    @NonNull
    public final RecyclerView idRecyclerView;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * RecyclerView reference is fixed once stored.
     */
    protected FragmentChooseBgCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView idRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idRecyclerView = idRecyclerView;
    }

    public abstract void setBusiness(@Nullable ITitleOperateBusiness Business);

    @Nullable
    public ITitleOperateBusiness getBusiness() {
        return mBusiness;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static FragmentChooseBgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseBgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseBgCoverBinding>inflateInternal(inflater, R.layout.fragment_choose_bg_cover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseBgCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view is returned unattached, matching the null root and
        // false flag passed below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseBgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseBgCoverBinding>inflateInternal(inflater, R.layout.fragment_choose_bg_cover, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_choose_bg_cover instead of inflating a new one.
     */
    public static FragmentChooseBgCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseBgCoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChooseBgCoverBinding)bind(component, view, R.layout.fragment_choose_bg_cover);
    }
}
