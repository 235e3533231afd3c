/*
 * Declares the public shape of the other-user info detail dialog binding. It exposes four views as
 * final fields, holds a bindable ICancel handler and a UserExtraInfo bean, and offers static
 * factories that inflate or attach to the dialog_other_info_detail layout. Subclasses implement
 * the setters, which store the value and schedule a rebind, while the getters only return the
 * stored fields.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.UserExtraInfo;
import com.gallarex.community.business.itf.ICancel;

public abstract class DialogOtherInfoDetailBinding extends ViewDataBinding {

    /**
     * Confirm button, whose clicks go to the business handler's cancelClick.
     */
    @NonNull
    public final TextView btnSure;

    @NonNull
    public final RelativeLayout idContentLayout;

    @NonNull
    public final FrameLayout idParentLayout;

    @NonNull
    public final LinearLayout idPraiseLayout;

    /**
     * Read at click time; when null, button clicks do nothing.
     */
    @Bindable
    protected ICancel mBusiness;

    /**
     * Source of the three counts on screen; when null, each count is bound as null.
     */
    @Bindable
    protected UserExtraInfo mBean;

    protected DialogOtherInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSure, RelativeLayout idContentLayout, FrameLayout idParentLayout
        , LinearLayout idPraiseLayout) {
        // super stores the component, root and local field count before the views are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.idContentLayout = idContentLayout;
        this.idParentLayout = idParentLayout;
        this.idPraiseLayout = idPraiseLayout;
    }

    public abstract void setBusiness(@Nullable ICancel Business);

    @Nullable
    public ICancel getBusiness() {
        return mBusiness;
    }

    public abstract void setBean(@Nullable UserExtraInfo Bean);

    @Nullable
    public UserExtraInfo getBean() {
        return mBean;
    }

    @NonNull
    public static DialogOtherInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOtherInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogOtherInfoDetailBinding)ViewDataBinding.<DialogOtherInfoDetailBinding>inflateInternal(inflater, R.layout.dialog_other_info_detail, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOtherInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOtherInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogOtherInfoDetailBinding)ViewDataBinding.<DialogOtherInfoDetailBinding>inflateInternal(inflater, R.layout.dialog_other_info_detail, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogOtherInfoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOtherInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOtherInfoDetailBinding)bind(component, view, R.layout.dialog_other_info_detail);
    }
}
