/*
 * Declares the abstract binding for the at-user list item: it holds the bindable user bean and
 * offers static factories that either inflate the item_at_user layout or bind an existing view.
 * Each factory without a component delegates to its overload, passing the default component from
 * DataBindingUtil.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.IUserHeartInfo;
import com.gallarex.community.R;

@SuppressWarnings("unchecked")
public abstract class ItemAtUserBinding extends ViewDataBinding {

    protected ItemAtUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Written by setBean in the concrete class; the Bindable mark ties it to BR.bean for
     * property-change notifications.
     */
    @Bindable
    protected IUserHeartInfo mBean;

    public abstract void setBean(@Nullable IUserHeartInfo Bean);

    @Nullable
    public IUserHeartInfo getBean() {
        return mBean;
    }
    @NonNull
    public static ItemAtUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAtUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through data binding; with attachToRoot false the parent only supplies layout
        // parameters and the item is not added to it.
        return (ItemAtUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_at_user, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAtUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAtUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the item gets no layout parameters from a container.
        return (ItemAtUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_at_user, null, false, component);
    }
    @NonNull
    public static ItemAtUserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAtUserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast expects it to come from item_at_user.
        return (ItemAtUserBinding)bind(component, view, R.layout.item_at_user);
    }
}
