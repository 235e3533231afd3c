/*
 * Declares the views and the single bindable variable of item_user_show_1. The constructor stores
 * five view references and leaves mBean untouched. The data is only changed through the abstract
 * setBean, which a subclass implements, and getBean reads mBean back. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.item_user_show_1, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.responed.HotCreatorInfo;
import com.gallarex.core.view.CircleImageView;

public abstract class ItemUserShow1Binding extends ViewDataBinding {

    // views
    public final LinearLayoutCompat idFollowIv;
    public final ImageView idHadFollowIv;
    public final CircleImageView idUserIv;
    public final TextView idUserTv;
    public final LinearLayoutCompat llBg;
    // variables
    @Nullable
    @Bindable
    protected HotCreatorInfo mBean;

    /**
     * mBean is not assigned here, so getBean returns null until a subclass's setBean stores a
     * value.
     */
    protected ItemUserShow1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat idFollowIv
        , ImageView idHadFollowIv
        , CircleImageView idUserIv
        , TextView idUserTv
        , LinearLayoutCompat llBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idFollowIv = idFollowIv;
        this.idHadFollowIv = idHadFollowIv;
        this.idUserIv = idUserIv;
        this.idUserTv = idUserTv;
        this.llBg = llBg;
    }
    /**
     * The bean may be null. How it is stored and which views react is decided by the implementing
     * subclass.
     */
    public abstract void setBean(@Nullable HotCreatorInfo bean);
    @Nullable
    public HotCreatorInfo getBean() {
        return mBean;
    }
    @NonNull
    public static ItemUserShow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserShow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUserShow1Binding>inflateInternal(inflater, R.layout.item_user_show_1, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserShow1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserShow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the returned view is detached and the caller must
        // add it.
        return androidx.databinding.ViewDataBinding.<ItemUserShow1Binding>inflateInternal(inflater, R.layout.item_user_show_1, null, false, component);
    }
    public static ItemUserShow1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserShow1Binding bind(@NonNull View view, @Nullable Object component) {
        // The result of the inherited static bind is cast here. The view must have been inflated
        // from item_user_show_1.
        return (ItemUserShow1Binding)bind(component, view, R.layout.item_user_show_1);
    }
}
