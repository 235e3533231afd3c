/*
 * Declares a binding for the dialog_report_somethings layout that holds no bindable variables. It
 * only exposes a container, a title, a cancel label and a RecyclerView as final fields, and offers
 * static factories to inflate the layout or attach to an already inflated one. Any list content or
 * cancel handling has to come from outside this class.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;

public abstract class DialogReportSomethingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final TextView idCancelTv;

    /**
     * Report options list; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView idRecyclerView;

    @NonNull
    public final TextView idTitleTv;

    protected DialogReportSomethingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cl, TextView idCancelTv, RecyclerView idRecyclerView
        , TextView idTitleTv) {
        // Stores the four views passed in by the subclass once super has kept the component, root
        // and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.idCancelTv = idCancelTv;
        this.idRecyclerView = idRecyclerView;
        this.idTitleTv = idTitleTv;
    }

    @NonNull
    public static DialogReportSomethingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogReportSomethingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogReportSomethingsBinding)ViewDataBinding.<DialogReportSomethingsBinding>inflateInternal(inflater, R.layout.dialog_report_somethings, root, attachToRoot, component);
    }
    @NonNull
    public static DialogReportSomethingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogReportSomethingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogReportSomethingsBinding)ViewDataBinding.<DialogReportSomethingsBinding>inflateInternal(inflater, R.layout.dialog_report_somethings, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogReportSomethingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogReportSomethingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReportSomethingsBinding)bind(component, view, R.layout.dialog_report_somethings);
    }
}
