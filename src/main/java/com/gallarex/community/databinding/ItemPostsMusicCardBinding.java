/*
 * Abstract data-binding holder for the item_posts_music_card layout. It keeps final references to
 * the layout's views and to two nested bindings, and declares two bindable variables: a post bean
 * and a business object. Every static inflate and bind factory hands the layout resource to
 * ViewDataBinding, which creates the concrete subclass. That subclass implements the abstract
 * setters. Callers inflate or bind once, then assign the variables and reach the views through the
 * public fields.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.MultipleImageView;
import com.gallarex.community.R;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.business.PostsItemOperateBusiness;
import com.gallarex.community.view.HeartExpandableTextView;
import com.gallarex.core.view.CircleImageView;

public abstract class ItemPostsMusicCardBinding extends ViewDataBinding {
    @NonNull
    public final HeartExpandableTextView idContentTv;
    @NonNull
    public final TextView idFollowIv;
    @NonNull
    public final FrameLayout idFollowLayout;
    @NonNull
    public final ImageView idHadFollowIv;
    @NonNull
    public final View idLineBottom;
    @NonNull
    public final ConstraintLayout idMedalLayout;
    @NonNull
    public final TextView idMedalLevelTv;
    @NonNull
    public final MultipleImageView idMedalMultipleImageView;
    @NonNull
    public final FrameLayout idMusicBgLayout;
    @NonNull
    public final ImageView idOfficail2Iv;
    /**
     * Bindable variable read by getBusiness; it is written only through the abstract setBusiness
     * that a concrete subclass supplies.
     */
    @Bindable
    protected PostsItemOperateBusiness mBusiness;
    /**
     * The view arguments arrive in the layout's order and are stored unchanged. _localFieldCount
     * tells the base class how many observable local fields it has to track.
     */
    protected ItemPostsMusicCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HeartExpandableTextView idContentTv, TextView idFollowIv,
            FrameLayout idFollowLayout, ImageView idHadFollowIv, View idLineBottom,
            ConstraintLayout idMedalLayout, TextView idMedalLevelTv,
            MultipleImageView idMedalMultipleImageView, ItemSimpleMusicBinding idMusicBgBinding,
            FrameLayout idMusicBgLayout, ImageView idOfficail2Iv,
            LayoutPostsOperate1Binding idOtherOperateLayout, TextView idReadCountTv,
            TextView idReadShowTv, ImageView idSmallTopicIv, RelativeLayout idSmallTopicLayout,
            ConstraintLayout idTitleLayout, TextView idTitleTv, TextView idTopMedalTv,
            TextView idTopicTv, CircleImageView idUserIv, TextView idUserNumberTv,
            LinearLayout idUserVipIconLayout, LinearLayout idViewCountLayout,
            ConstraintLayout tcontainer) {
        // The base constructor must run first so that the root view and binding component exist
        // before nested bindings are registered below.
        super(_bindingComponent, _root, _localFieldCount);
        this.idContentTv = idContentTv;
        this.idFollowIv = idFollowIv;
        this.idFollowLayout = idFollowLayout;
        this.idHadFollowIv = idHadFollowIv;
        this.idLineBottom = idLineBottom;
        this.idMedalLayout = idMedalLayout;
        this.idMedalLevelTv = idMedalLevelTv;
        this.idMedalMultipleImageView = idMedalMultipleImageView;
        // This field is declared further down the class, which Java permits because a constructor
        // may assign any final field of the class regardless of where it is declared.
        this.idMusicBgBinding = idMusicBgBinding;
        // Registering the nested music binding as contained makes it follow this binding's
        // pending-binding execution and lifecycle owner. Without it, the child's expressions would
        // have to be executed separately.
        setContainedBinding(this.idMusicBgBinding);
        this.idMusicBgLayout = idMusicBgLayout;
        this.idOfficail2Iv = idOfficail2Iv;
        this.idOtherOperateLayout = idOtherOperateLayout;
        // The operate-bar binding is registered the same way, so both nested bindings update
        // together with this item.
        setContainedBinding(this.idOtherOperateLayout);
        this.idReadCountTv = idReadCountTv;
        this.idReadShowTv = idReadShowTv;
        this.idSmallTopicIv = idSmallTopicIv;
        this.idSmallTopicLayout = idSmallTopicLayout;
        this.idTitleLayout = idTitleLayout;
        this.idTitleTv = idTitleTv;
        this.idTopMedalTv = idTopMedalTv;
        this.idTopicTv = idTopicTv;
        this.idUserIv = idUserIv;
        this.idUserNumberTv = idUserNumberTv;
        this.idUserVipIconLayout = idUserVipIconLayout;
        this.idViewCountLayout = idViewCountLayout;
        this.tcontainer = tcontainer;
    }

    @NonNull
    public final ItemSimpleMusicBinding idMusicBgBinding;

    @NonNull
    public final LayoutPostsOperate1Binding idOtherOperateLayout;

    @NonNull
    public final TextView idReadCountTv;

    @NonNull
    public final TextView idReadShowTv;

    @NonNull
    public final ImageView idSmallTopicIv;

    @NonNull
    public final RelativeLayout idSmallTopicLayout;

    @NonNull
    public final ConstraintLayout idTitleLayout;

    @NonNull
    public final TextView idTitleTv;

    @NonNull
    public final TextView idTopMedalTv;

    @NonNull
    public final TextView idTopicTv;

    @NonNull
    public final CircleImageView idUserIv;

    @NonNull
    public final TextView idUserNumberTv;

    @NonNull
    public final LinearLayout idUserVipIconLayout;

    @NonNull
    public final LinearLayout idViewCountLayout;

    @NonNull
    public final ConstraintLayout tcontainer;

    /**
     * Nullable bindable variable holding the post shown by this card. It stays null until setBean
     * is called, so binding expressions must cope with a missing post.
     */
    @Nullable
    @Bindable
    protected HeartCommunityPostsInfo mBean;

    /**
     * Abstract because only the concrete subclass knows which binding expressions depend on the
     * business object and must be marked dirty when it changes.
     */
    public abstract void setBusiness(@Nullable PostsItemOperateBusiness business);

    @Nullable
    public PostsItemOperateBusiness getBusiness() {
        return mBusiness;
    }

    public abstract void setBean(@Nullable HeartCommunityPostsInfo bean);

    @Nullable
    public HeartCommunityPostsInfo getBean() {
        return mBean;
    }

    /**
     * Convenience overload that supplies the default binding component before delegating to the
     * four-argument form.
     */
    @NonNull
    public static ItemPostsMusicCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPostsMusicCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemPostsMusicCardBinding>inflateInternal(inflater, R.layout.item_posts_music_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPostsMusicCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and falls through to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPostsMusicCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false means no parent layout parameters are applied to the
        // inflated views.
        return ViewDataBinding.<ItemPostsMusicCardBinding>inflateInternal(inflater, R.layout.item_posts_music_card, null, false, component);
    }

    /**
     * The given view must be the root of an already inflated item_posts_music_card layout. This
     * method wraps it instead of inflating new views.
     */
    public static ItemPostsMusicCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostsMusicCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is checked against the layout id, and its result is cast to this
        // type.
        return (ItemPostsMusicCardBinding)bind(component, view, R.layout.item_posts_music_card);
    }
}
