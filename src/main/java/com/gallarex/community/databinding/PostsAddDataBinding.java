/*
 * Abstract binding for the fragment_posts_add layout. It holds the layout's views as public final
 * fields, including the included music row as a nested ItemMusic1Binding, plus a bindable article
 * bean and post business object that a concrete subclass sets. The static inflate and bind methods
 * create or attach an instance for that layout, using the default binding component unless one is
 * given.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.business.PostsOperateBusiness;

public abstract class PostsAddDataBinding extends ViewDataBinding {
    @NonNull
    public final ItemMusic1Binding idMusicLayout;
    @NonNull
    public final RoundCornerRelativeLayout idSelectMusicRcrl;
    @NonNull
    public final ImageView idTopicJumpIv;
    @NonNull
    public final ImageView idTopicStateIv;
    @NonNull
    public final View idVLine;
    @NonNull
    public final com.fenroren.commonlib.view.IconTextView itvGoSelect;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCompleteTopCover;
    @NonNull
    public final ImageView ivDraft;
    @NonNull
    public final LinearLayout llComplete;
    @NonNull
    public final LinearLayout llSaveDraft;
    @NonNull
    public final LinearLayout llSelectTopic;
    @NonNull
    public final RelativeLayout rlExit;
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvDraftState;
    @NonNull
    public final TextView tvPostArticle;
    @NonNull
    public final TextView tvReselect;
    @NonNull
    public final TextView tvTopicTitle;
    /**
     * Filled only by a subclass's setBean, since this class declares the setter abstract; getBean
     * returns it as stored, possibly null.
     */
    @Bindable
    protected PostArticleBean mBean;
    /**
     * Same arrangement as mBean, through setBusiness and getBusiness.
     */
    @Bindable
    protected PostsOperateBusiness mBusiness;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    protected PostsAddDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemMusic1Binding idMusicLayout, RoundCornerRelativeLayout idSelectMusicRcrl
        , ImageView idTopicJumpIv, ImageView idTopicStateIv, View idVLine, com.fenroren.commonlib.view.IconTextView itvGoSelect
        , ImageView ivClose, ImageView ivCompleteTopCover, ImageView ivDraft
        , LinearLayout llComplete, LinearLayout llSaveDraft, LinearLayout llSelectTopic
        , RelativeLayout rlExit, RelativeLayout rlLoading, ScrollView sv
        , TextView tvDraftState, TextView tvPostArticle, TextView tvReselect, TextView tvTopicTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idMusicLayout = idMusicLayout;
        // Registers the included row binding as contained, so its rebind requests are forwarded to
        // this binding and it is bound during this binding's pass.
        setContainedBinding(this.idMusicLayout);
        this.idSelectMusicRcrl = idSelectMusicRcrl;
        this.idTopicJumpIv = idTopicJumpIv;
        this.idTopicStateIv = idTopicStateIv;
        this.idVLine = idVLine;
        this.itvGoSelect = itvGoSelect;
        this.ivClose = ivClose;
        this.ivCompleteTopCover = ivCompleteTopCover;
        this.ivDraft = ivDraft;
        this.llComplete = llComplete;
        this.llSaveDraft = llSaveDraft;
        this.llSelectTopic = llSelectTopic;
        this.rlExit = rlExit;
        this.rlLoading = rlLoading;
        this.sv = sv;
        this.tvDraftState = tvDraftState;
        this.tvPostArticle = tvPostArticle;
        this.tvReselect = tvReselect;
        this.tvTopicTitle = tvTopicTitle;
    }

    public abstract void setBean(@Nullable PostArticleBean Bean);

    @Nullable
    public PostArticleBean getBean() {
        return mBean;
    }

    public abstract void setBusiness(@Nullable PostsOperateBusiness Business);

    @Nullable
    public PostsOperateBusiness getBusiness() {
        return mBusiness;
    }


    /**
     * Inflates fragment_posts_add with the default component. attachToRoot follows LayoutInflater
     * rules, adding the new view to root when true.
     */
    @NonNull
    public static PostsAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PostsAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns its binding cast
        // to this type.
        return ViewDataBinding.<PostsAddDataBinding>inflateInternal(inflater, R.layout.fragment_posts_add, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root view is not attached and the layout params of its root
     * element are not applied.
     */
    @NonNull
    public static PostsAddDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PostsAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PostsAddDataBinding>inflateInternal(inflater, R.layout.fragment_posts_add, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_posts_add instead of inflating a new one.
     */
    public static PostsAddDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostsAddDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (PostsAddDataBinding)bind(component, view, R.layout.fragment_posts_add);
    }
}
