/*
 * Declares the typed holder for the user-more dialog layout. It has a cancel TextView, a
 * RecyclerView and two bindable inputs: a DialogTipBean whose centre text and colour style the
 * cancel view, and an IMoreClick handler. inflate and bind pass the dialog_user_more layout id to
 * the data binding library, which builds the concrete subclass and supplies the views through the
 * protected constructor.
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
import com.gallarex.community.bean.DialogTipBean;
import com.gallarex.community.business.itf.IMoreClick;

public abstract class DialogUserMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView idCancleTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView llRecycle;
    /**
     * Read by the getters. Only the abstract setters, implemented in the subclass, change these
     * fields and mark them dirty.
     */
    @Bindable
    protected DialogTipBean mBean;
    @Bindable
    protected IMoreClick mBusiness;

    protected DialogUserMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idCancleTv
        , androidx.recyclerview.widget.RecyclerView llRecycle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCancleTv = idCancleTv;
        this.llRecycle = llRecycle;
    }

    public abstract void setBean(@Nullable DialogTipBean bean);
    @Nullable
    public DialogTipBean getBean() {
        return mBean;
    }
    public abstract void setBusiness(@Nullable IMoreClick business);
    @Nullable
    public IMoreClick getBusiness() {
        return mBusiness;
    }

    /**
     * Variant that uses the default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUserMoreBinding>inflateInternal(inflater, R.layout.dialog_user_more, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the returned root is unattached.
     */
    @NonNull
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUserMoreBinding>inflateInternal(inflater, R.layout.dialog_user_more, null, false, component);
    }
    @NonNull
    public static DialogUserMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The bound result is cast to this type, so the view must come from the dialog_user_more
     * layout.
     */
    @NonNull
    @Deprecated
    public static DialogUserMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUserMoreBinding)bind(component, view, R.layout.dialog_user_more);
    }
}
