/*
 * Declares the abstract binding for a comment list item: it exposes the comment's views as public
 * final fields, including an included medal layout binding, and holds two bindable variables, a
 * comment business object and a reply comment bean. Static factories inflate item_comment_list or
 * bind an existing view, and each overload without a component passes on the default one from
 * DataBindingUtil.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.ReplysCommentInfo;
import com.gallarex.community.business.CommentBusiness;

@SuppressWarnings("unchecked")
public abstract class ItemCommentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView idContentTv;
    @NonNull
    public final android.widget.ImageView idLabelIv;
    @NonNull
    public final com.gallarex.community.view.LottieAnimationImageView idLikesIv;
    @NonNull
    public final View idLine1;
    /**
     * Marked nullable, so callers must check it before touching the medal views.
     */
    @Nullable
    public final LayoutSmalMedalBinding idMedalLayout;
    @NonNull
    public final android.widget.ImageView idOfficail2Iv;
    @NonNull
    public final android.widget.TextView idPraiseCount;
    @NonNull
    public final android.widget.TextView idQuoteTv;
    @NonNull
    public final android.widget.TextView idTimeTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idUserIconLayout;
    @NonNull
    public final com.gallarex.core.view.CircleImageView idUserIv;
    @NonNull
    public final android.widget.TextView idUserTv;
    @NonNull
    public final android.widget.LinearLayout userIcon;

    /**
     * Takes every view in a fixed order that a concrete subclass must match, and stores each in
     * its field.
     */
    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView idContentTv, android.widget.ImageView idLabelIv, com.gallarex.community.view.LottieAnimationImageView idLikesIv, View idLine1
        , LayoutSmalMedalBinding idMedalLayout, android.widget.ImageView idOfficail2Iv, android.widget.TextView idPraiseCount, android.widget.TextView idQuoteTv
        , android.widget.TextView idTimeTv, androidx.constraintlayout.widget.ConstraintLayout idUserIconLayout, com.gallarex.core.view.CircleImageView idUserIv
        , android.widget.TextView idUserTv, android.widget.LinearLayout userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idContentTv = idContentTv;
        this.idLabelIv = idLabelIv;
        this.idLikesIv = idLikesIv;
        this.idLine1 = idLine1;
        this.idMedalLayout = idMedalLayout;
        // Registers the included medal binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.idMedalLayout);
        this.idOfficail2Iv = idOfficail2Iv;
        this.idPraiseCount = idPraiseCount;
        this.idQuoteTv = idQuoteTv;
        this.idTimeTv = idTimeTv;
        this.idUserIconLayout = idUserIconLayout;
        this.idUserIv = idUserIv;
        this.idUserTv = idUserTv;
        this.userIcon = userIcon;
    }
    /**
     * The business and bean fields are written only by the concrete setters and returned as they
     * are by the getters.
     */
    @Bindable
    protected CommentBusiness mBusiness;
    @Bindable
    protected ReplysCommentInfo mBean;

    /**
     * Each concrete setter must store the value in its field for the getters below to return it.
     */
    public abstract void setBusiness(@Nullable CommentBusiness Business);
    public abstract void setBean(@Nullable ReplysCommentInfo Bean);

    @Nullable
    public CommentBusiness getBusiness() {
        return mBusiness;
    }

    @Nullable
    public ReplysCommentInfo getBean() {
        return mBean;
    }
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the item is not added to the
        // parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through data binding and casts the result to this type.
        return (ItemCommentListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives no container layout parameters.
        return (ItemCommentListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
    }
    @NonNull
    public static ItemCommentListBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommentListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view to come from item_comment_list.
        return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
    }
}
