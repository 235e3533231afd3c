/*
 * Declares the view handles and the bindable bean variable for an achievement detail item layout.
 * The static inflate and bind methods all resolve R.layout.item_achieve_detail through
 * ViewDataBinding. The generated subclass passes the views in and implements setBean, where
 * assigning a bean schedules a rebind.
 */
package com.gallarex.community.databinding;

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

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.R;

public abstract class ItemAchieveDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idBottomShadow;
    @NonNull
    public final ImageView idCenterIv;
    @NonNull
    public final View idShadow;
    @NonNull
    public final TextView idShowTv;
    // variables
    @Bindable
    protected MedalLevelInfo mBean;

    protected ItemAchieveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView idBottomShadow
            , ImageView idCenterIv
            , View idShadow
            , TextView idShowTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBottomShadow = idBottomShadow;
        this.idCenterIv = idCenterIv;
        this.idShadow = idShadow;
        this.idShowTv = idShowTv;
    }

    /**
     * Returns the bean last stored in mBean, or null if none has been set.
     */
    @Nullable
    public MedalLevelInfo getBean() {
        return mBean;
    }

    /**
     * The generated subclass stores the bean, marks it dirty and requests a rebind.
     */
    public abstract void setBean(@Nullable MedalLevelInfo bean);

    /**
     * Delegates to the four-argument form with the default component from DataBindingUtil.
     */
    @NonNull
    public static ItemAchieveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAchieveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAchieveDetailBinding>inflateInternal(inflater, R.layout.item_achieve_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAchieveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAchieveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAchieveDetailBinding>inflateInternal(inflater, R.layout.item_achieve_detail, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static ItemAchieveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base-class result to this type, using the item_achieve_detail layout id.
     */
    @Deprecated
    public static ItemAchieveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAchieveDetailBinding) bind(component, view, R.layout.item_achieve_detail);
    }
}
