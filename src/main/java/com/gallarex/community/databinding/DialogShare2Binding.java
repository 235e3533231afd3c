/*
 * Declares the typed view holder for the share dialog layout: the list view, the cancel and more
 * text views, and a bindable IShareClick click handler. Callers get an instance through inflate or
 * bind, which pass the dialog_share2 layout id to the data binding library. The library builds the
 * matching subclass and fills the final view fields through the protected constructor. setBusiness
 * stays abstract so the subclass can flag the change and schedule a rebind.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.business.itf.IShareClick;

public abstract class DialogShare2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idRecyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMore;
    /**
     * Kept in the base class so getBusiness can read it; only the subclass setter writes it.
     */
    @Bindable
    protected IShareClick mBusiness;

    protected DialogShare2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView idRecyclerView
        , TextView tvCancel
        , TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idRecyclerView = idRecyclerView;
        this.tvCancel = tvCancel;
        this.tvMore = tvMore;
    }

    public abstract void setBusiness(@Nullable IShareClick business);
    @Nullable
    public IShareClick getBusiness() {
        return mBusiness;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogShare2Binding>inflateInternal(inflater, R.layout.dialog_share2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new view is not attached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogShare2Binding>inflateInternal(inflater, R.layout.dialog_share2, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The view must come from the dialog_share2 layout,
     * because the result is cast to this type.
     */
    @NonNull
    public static DialogShare2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShare2Binding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShare2Binding)bind(component, view, R.layout.dialog_share2);
    }
}
