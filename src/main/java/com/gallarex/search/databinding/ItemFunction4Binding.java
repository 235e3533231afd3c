/*
 * Declares the view holders and bean slot for the item_function4 layout and supplies static ways
 * to obtain one: inflate a fresh layout, with or without a parent, or bind to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, which do the work and cast the result. Callers then hand an IItemBean to
 * setBean, which a subclass implements.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.IItemBean;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.gallarex.search.R;

public abstract class ItemFunction4Binding extends ViewDataBinding {
    @NonNull
    public final CustomRoundAngleImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bean shown by the row; the subclass stores it in setBean and getBean returns it as is.
     */
    @Bindable
    protected IItemBean mBean;
    protected ItemFunction4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView ivIcon
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
    public abstract void setBean(@Nullable IItemBean Bean);
    @Nullable
    public IItemBean getBean() {
        return mBean;
    }
    @NonNull
    public static ItemFunction4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root may still be given
        // when it is false, to supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunction4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemFunction4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_function4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFunction4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunction4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemFunction4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_function4, null, false, bindingComponent);
    }
    @NonNull
    public static ItemFunction4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFunction4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_function4 layout; the result is cast to this type.
        return (ItemFunction4Binding)bind(bindingComponent, view, R.layout.item_function4);
    }
}
