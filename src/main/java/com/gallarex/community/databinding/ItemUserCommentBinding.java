/*
 * Declares typed handles for the views of the item_user_comment layout, plus the static ways to
 * get a binding for it. Each public final field holds one view of the inflated tree. It is set
 * once in the constructor and never reassigned. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_user_comment, and every bind overload wraps a
 * view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). View lookup is left to a subclass such as
 * ItemUserCommentBindingImpl, which calls the protected constructor.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.gallarex.community.R;

public abstract class ItemUserCommentBinding extends ViewDataBinding {

    @NonNull
    public final TriangleWithRadiusBgView idNoisesTri;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llCommentAndPrise;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final RoundCornerRelativeLayout rcrl;
    @NonNull
    public final RoundCornerRelativeLayout rcrlComment;
    @NonNull
    public final RoundCornerRelativeLayout rcrlLike;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RelativeLayout rlState;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvReply;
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
     * The parameters come in a fixed order that ItemUserCommentBindingImpl follows when it casts
     * its slots. _localFieldCount goes unchanged to ViewDataBinding, and the Impl always passes 0.
     */
    protected ItemUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TriangleWithRadiusBgView idNoisesTri
        , ImageView iv
        , ImageView ivLike
        , ImageView ivState
        , ImageView ivUserAvatar
        , LinearLayout llComment
        , LinearLayout llCommentAndPrise
        , LinearLayout llData
        , LinearLayout llTip
        , RoundCornerRelativeLayout rcrl
        , RoundCornerRelativeLayout rcrlComment
        , RoundCornerRelativeLayout rcrlLike
        , RelativeLayout relativeLayout
        , RelativeLayout rlState
        , TextView tvComment
        , TextView tvReply
        , TextView tvSubtitle
        , TextView tvTitle
        , View vCover
        , View vLine
        , View vTipLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idNoisesTri = idNoisesTri;
        this.iv = iv;
        this.ivLike = ivLike;
        this.ivState = ivState;
        this.ivUserAvatar = ivUserAvatar;
        this.llComment = llComment;
        this.llCommentAndPrise = llCommentAndPrise;
        this.llData = llData;
        this.llTip = llTip;
        this.rcrl = rcrl;
        this.rcrlComment = rcrlComment;
        this.rcrlLike = rcrlLike;
        this.relativeLayout = relativeLayout;
        this.rlState = rlState;
        this.tvComment = tvComment;
        this.tvReply = tvReply;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vCover = vCover;
        this.vLine = vLine;
        this.vTipLine = vTipLine;
    }
    /**
     * root may be null. When it is present and attachToRoot is false, LayoutInflater uses root
     * only for layout parameters and leaves the new view detached.
     */
    @NonNull
    public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument sets the return type. The layout id picks which layout is
        // inflated, so both must refer to item_user_comment for the result to make sense.
        return androidx.databinding.ViewDataBinding.<ItemUserCommentBinding>inflateInternal(inflater, R.layout.item_user_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument overload with the default component. That
        // overload passes a null parent and false for attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag mean the returned root has no parent and no
        // parent-derived layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemUserCommentBinding>inflateInternal(inflater, R.layout.item_user_comment, null, false, component);
    }
    /**
     * Use this for a view already inflated from item_user_comment, for example one created
     * elsewhere and recycled. It does not inflate anything.
     */
    public static ItemUserCommentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind with the layout id and casts the result.
        // The cast assumes the view belongs to item_user_comment.
        return (ItemUserCommentBinding)bind(component, view, R.layout.item_user_comment);
    }
}
