/*
 * Holds the five views of the item_functions2 layout and its bindable IItemBean, and offers static
 * factories that either inflate that layout or attach to an already inflated root. Every factory
 * ends in inflateInternal or bind with the item_functions2 layout id; the overloads without a
 * component pass DataBindingUtil's default one. The concrete subclass decides which views the bean
 * fills.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.IItemBean;
import com.fenroren.commonlib.view.IconFontTextView;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.gallarex.search.R;

public abstract class ItemFunctions2Binding extends ViewDataBinding {
    @NonNull
    public final CustomRoundAngleImageView idImage;
    @NonNull
    public final IconFontTextView idPositionText;
    @NonNull
    public final ImageView idPostionBg;
    @NonNull
    public final TextView idTitle;
    @NonNull
    public final TextView idTitleDetail;
    /**
     * Read back through getBean; the subclass's setBean stores it and requests the rebind.
     */
    @Bindable
    protected IItemBean mBean;
    protected ItemFunctions2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView idImage
        , IconFontTextView idPositionText
        , ImageView idPostionBg
        , TextView idTitle
        , TextView idTitleDetail
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.idImage = idImage;
        this.idPositionText = idPositionText;
        this.idPostionBg = idPostionBg;
        this.idTitle = idTitle;
        this.idTitleDetail = idTitleDetail;
    }
    public abstract void setBean(@Nullable IItemBean Bean);
    @Nullable
    public IItemBean getBean() {
        return mBean;
    }
    @NonNull
    public static ItemFunctions2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root lets the layout take its parameters from
        // root without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemFunctions2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_functions2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFunctions2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns an unattached root; the caller is responsible for adding binding.getRoot() to a
        // parent.
        return (ItemFunctions2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_functions2, null, false, bindingComponent);
    }
    @NonNull
    public static ItemFunctions2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunctions2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from item_functions2; the cast narrows the base binding to this
        // type.
        return (ItemFunctions2Binding)bind(bindingComponent, view, R.layout.item_functions2);
    }
}
