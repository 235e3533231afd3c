/*
 * Exposes the item_user_notify layout as thirteen typed view fields and gives static ways to
 * obtain them. The inflate overloads create the view tree through ViewDataBinding.inflateInternal.
 * The bind overloads attach to a tree that already exists. Both pass the default component from
 * DataBindingUtil when the caller gives none. The fields are filled only through the protected
 * constructor, which a subclass such as ItemUserNotifyBindingImpl calls with views in declaration
 * order.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;

public abstract class ItemUserNotifyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDetail;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final RoundCornerRelativeLayout rcrlLink;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vCover;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vTipLine;
    /**
     * The argument order must stay in step with the subclass that casts its slots into these
     * parameters. _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ItemUserNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDetail
        , ImageView ivUserAvatar
        , LinearLayout llComment
        , LinearLayout llData
        , LinearLayout llTip
        , RoundCornerRelativeLayout rcrlLink
        , TextView tvComment
        , TextView tvLink
        , TextView tvSubtitle
        , TextView tvTitle
        , View vCover
        , View vLine
        , View vTipLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDetail = ivDetail;
        this.ivUserAvatar = ivUserAvatar;
        this.llComment = llComment;
        this.llData = llData;
        this.llTip = llTip;
        this.rcrlLink = rcrlLink;
        this.tvComment = tvComment;
        this.tvLink = tvLink;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vCover = vCover;
        this.vLine = vLine;
        this.vTipLine = vTipLine;
    }
    @NonNull
    public static ItemUserNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.item_user_notify fixes which layout is inflated. The type argument only types
        // the result.
        return androidx.databinding.ViewDataBinding.<ItemUserNotifyBinding>inflateInternal(inflater, R.layout.item_user_notify, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. It ends in the overload below, which passes a null
        // parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a parentless root, ready for the caller to add to any
        // container.
        return androidx.databinding.ViewDataBinding.<ItemUserNotifyBinding>inflateInternal(inflater, R.layout.item_user_notify, null, false, component);
    }
    /**
     * This works only on a view inflated from item_user_notify, because the overload below casts
     * the result to this type.
     */
    public static ItemUserNotifyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind with this layout's id and casts the
        // result.
        return (ItemUserNotifyBinding)bind(component, view, R.layout.item_user_notify);
    }
}
