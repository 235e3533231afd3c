/*
 * Declares the report edit dialog binding. It exposes the background, content, edit box and
 * counter views as final fields, holds a bindable DialogTipBean for texts and colours and an
 * IMoreClick handler for button clicks, and offers factories that inflate or attach to the
 * dialog_other_report_edit layout. The subclass implements the setters, which store the value and
 * schedule a rebind.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.DialogTipBean;
import com.gallarex.community.business.itf.IMoreClick;

public abstract class DialogOtherReportEditBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Text entry field; nothing in the binding sets or reads its text.
     */
    @NonNull
    public final EditText idEditContent;

    /**
     * Counter label, to which the binding assigns no value.
     */
    @NonNull
    public final TextView idTextNumberTv;

    @NonNull
    public final LinearLayout llBg;

    /**
     * Supplies the title, the left and right labels and their colours; when null, the labels are
     * bound as null and the colours as 0.
     */
    @Bindable
    protected DialogTipBean mBean;

    /**
     * Receives the left button's cancelClick and the right button's index-0 click; when null, both
     * buttons do nothing.
     */
    @Bindable
    protected IMoreClick mBusiness;

    protected DialogOtherReportEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContent, EditText idEditContent, TextView idTextNumberTv
        , LinearLayout llBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.idEditContent = idEditContent;
        this.idTextNumberTv = idTextNumberTv;
        this.llBg = llBg;
    }

    public abstract void setBean(@Nullable DialogTipBean Bean);

    @Nullable
    public DialogTipBean getBean() {
        return mBean;
    }

    public abstract void setBusiness(@Nullable IMoreClick Business);

    @Nullable
    public IMoreClick getBusiness() {
        return mBusiness;
    }

    @NonNull
    public static DialogOtherReportEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root only supplies layout params, and the view is added to
        // it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOtherReportEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogOtherReportEditBinding)ViewDataBinding.<DialogOtherReportEditBinding>inflateInternal(inflater, R.layout.dialog_other_report_edit, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOtherReportEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOtherReportEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogOtherReportEditBinding)ViewDataBinding.<DialogOtherReportEditBinding>inflateInternal(inflater, R.layout.dialog_other_report_edit, null, false, component);
    }
    public static DialogOtherReportEditBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout without inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOtherReportEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOtherReportEditBinding)bind(component, view, R.layout.dialog_other_report_edit);
    }
}
