/*
 * Gives typed access to the two identified views of item_user_recycle, a RecyclerView and an
 * ImageView. It also offers the usual inflate and bind entry points. Every inflate overload goes
 * through ViewDataBinding.inflateInternal with this layout id, and every bind overload wraps an
 * existing view. Overloads without a component use DataBindingUtil's default. A subclass supplies
 * the two views through the protected constructor.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;

public abstract class ItemUserRecycleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView idHotIv;
    @NonNull
    public final RecyclerView idUserRecycle;
    /**
     * ItemUserRecycleBindingImpl passes slot 1 as idHotIv and slot 2 as idUserRecycle, with a
     * field count of 0.
     */
    protected ItemUserRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idHotIv
        , RecyclerView idUserRecycle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idHotIv = idHotIv;
        this.idUserRecycle = idUserRecycle;
    }
    @NonNull
    public static ItemUserRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root. With it false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUserRecycleBinding>inflateInternal(inflater, R.layout.item_user_recycle, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attachment gives a root the caller must place itself.
        return androidx.databinding.ViewDataBinding.<ItemUserRecycleBinding>inflateInternal(inflater, R.layout.item_user_recycle, null, false, component);
    }
    public static ItemUserRecycleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserRecycleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the inherited static bind. The view must come from
        // item_user_recycle.
        return (ItemUserRecycleBinding)bind(component, view, R.layout.item_user_recycle);
    }
}
