/*
 * Declares the typed holder for the centred tip dialog layout. It exposes the background
 * LinearLayout and the content TextView, plus two bindable inputs: a DialogTipBean holding the
 * texts and colours to show, and an IMoreClick handler for the buttons. inflate and bind pass the
 * dialog_simple_center_tip layout id to the data binding library, which creates the concrete
 * subclass. The setters are abstract so that subclass can flag which input changed.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.DialogTipBean;
import com.gallarex.community.business.itf.IMoreClick;

public abstract class DialogSimpleCenterTipBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final TextView tvContent;
    /**
     * These protected fields are read by the getters. Only the subclass setters write them, and
     * those setters also mark them dirty.
     */
    @Bindable
    protected IMoreClick mBusiness;
    @Bindable
    protected DialogTipBean mBean;

    protected DialogSimpleCenterTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBg
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBg = llBg;
        this.tvContent = tvContent;
    }

    public abstract void setBusiness(@Nullable IMoreClick business);
    @Nullable
    public IMoreClick getBusiness() {
        return mBusiness;
    }
    public abstract void setBean(@Nullable DialogTipBean bean);
    @Nullable
    public DialogTipBean getBean() {
        return mBean;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static DialogSimpleCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSimpleCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleCenterTipBinding>inflateInternal(inflater, R.layout.dialog_simple_center_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSimpleCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root view is returned detached.
     */
    @NonNull
    @Deprecated
    public static DialogSimpleCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleCenterTipBinding>inflateInternal(inflater, R.layout.dialog_simple_center_tip, null, false, component);
    }
    @NonNull
    public static DialogSimpleCenterTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a dialog_simple_center_tip layout, since the result is cast to
     * this type.
     */
    @NonNull
    @Deprecated
    public static DialogSimpleCenterTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimpleCenterTipBinding)bind(component, view, R.layout.dialog_simple_center_tip);
    }
}
