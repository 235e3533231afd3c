/*
 * Binds one community post item, a HeartCommunityPostsInfo bean and a PostsItemOperateBusiness
 * handler, to an author header, medal row, content text, topic chip, read count and two included
 * layouts (a music card and an operate bar). The setters record bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings takes a snapshot of those bits, clears
 * them, reads the bean once and works out text and visibility values. It then passes bean and
 * business into the included bindings and runs their pending bindings in the same pass. Click
 * listeners are attached only on a full invalidation and reach the business through numeric ids.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenroren.commonlib.bean.MedalInfo;
import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.BR;
import com.gallarex.community.JumpByCommunitySupport;
import com.gallarex.community.R;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.bean.PostSoundInfo;
import com.gallarex.community.bean.TopiceInfo;
import com.gallarex.community.bean.UserHeartInfo;
import com.gallarex.community.business.PostsItemOperateBusiness;
import com.gallarex.community.generated.callback.OnClickListener;
import com.gallarex.core.util.AdapterBinderHelpKt;

/**
 * Holds the view references found by mapBindings and keeps them in step with the current bean and
 * business. It also acts as the single click target for every numbered OnClickListener it creates.
 */
public class ItemPostsDreamCardBindingImpl extends ItemPostsDreamCardBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots host included layouts, so those slots hold child bindings
     * instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no bound expression to fixed slots 23 to 29, so the superclass can still
     * expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 30 here must match the slot count passed to mapBindings, and every index used below
        // must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The view in slot 1 hosts the operate bar include, whose child binding lands in slot 22
        // and is later read as idOtherOperateLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_posts_operate_1"},
            new int[] {22},
            new int[] {R.layout.layout_posts_operate_1});
        // The frame in slot 17 (idMusicBgLayout) hosts the music card include, whose binding lands
        // in slot 21 as idMusicBgBinding.
        sIncludes.setIncludes(17, 
            new String[] {"item_dream_music"},
            new int[] {21},
            new int[] {R.layout.item_dream_music});
        // Slots 23 to 29 sit above the last expression-bound slot, 22, so id lookups and layout
        // tags never share an index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_title_layout, 23);
        sViewsWithIds.put(R.id.tcontainer, 24);
        sViewsWithIds.put(R.id.id_view_count_layout, 25);
        sViewsWithIds.put(R.id.id_read_show_tv, 26);
        sViewsWithIds.put(R.id.id_follow_layout, 27);
        sViewsWithIds.put(R.id.id_small_topic_iv, 28);
        sViewsWithIds.put(R.id.id_line_bottom, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The layout in slot 1 takes the whole-item click (callback 1) and also hosts the operate bar
     * include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Icon in slot 5, shown only while the author's vip expiry flag is set and the author is not
     * deleted; its click goes to simpleVipClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Icon in slot 6, driven the same way by the sound expiry flag; its click goes to
     * soundVipClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Icon in slot 7, driven the same way by the baby expiry flag; its click goes to babyVipClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Each callback carries its own number, and _internalCallbackOnClick switches on that number
     * to pick the business method. Several numbers lead to the same method.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 30-slot array,
     * which the private constructor then reads by index.
     */
    public ItemPostsDreamCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes and sViewsWithIds are static, so every item shares one layout description and
        // only the array is built per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands it to the superclass. A layout change that moves
     * a view to another slot breaks these casts at runtime.
     */
    private ItemPostsDreamCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the two ids, 0 and 1, that
        // onFieldChange handles for the included bindings.
        super(bindingComponent, root, 2
            , (com.gallarex.community.view.HeartExpandableTextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[10]
            , (com.gallarex.community.databinding.ItemDreamMusicBinding) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (com.gallarex.community.databinding.LayoutPostsOperate1Binding) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (com.gallarex.core.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
       // Clears the tags that mapBindings used to find each bound view, leaving every view's tag
       // free for other code.
       this.idContentTv.setTag(null);
       this.idFollowIv.setTag(null);
       this.idHadFollowIv.setTag(null);
       this.idMedalLayout.setTag(null);
       this.idMedalLevelTv.setTag(null);
       this.idMedalMultipleImageView.setTag(null);
       this.idMusicBgLayout.setTag(null);
       this.idOfficail2Iv.setTag(null);
       this.idReadCountTv.setTag(null);
       this.idSmallTopicLayout.setTag(null);
       this.idTitleTv.setTag(null);
       this.idTopMedalTv.setTag(null);
       this.idTopicTv.setTag(null);
       this.idUserIv.setTag(null);
       this.idUserNumberTv.setTag(null);
       this.idUserVipIconLayout.setTag(null);
        // Slot 0 is the root LinearLayout; setRootTag below links the root back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Binding the root lets the binding for this view be found again, for example when a
        // recycled item view is rebound.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 11);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass applies bean values, business
        // and listeners together.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it in, which drops other pending bits. That is harmless here
     * because 0x10 falls inside each mask executeBindings tests directly (0x18, 0x14 and 0x10).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is the full-refresh bit; it alone makes the pass rebind bean
                // values, push business and attach click listeners.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their own values are also redone when
        // executeBindingsOn runs them later.
        idMusicBgBinding.invalidateAll();
        idOtherOperateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings uses to snapshot and clear
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts even when this binding's flags are zero, because
        // executeBindings would flush it through executeBindingsOn.
        if (idMusicBgBinding.hasPendingBindings()) {
            return true;
        }
        if (idOtherOperateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches generic variable setting by BR id; only business and bean are known here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.PostsItemOperateBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.HeartCommunityPostsInfo) variable);
        }
        else {
            // Any other id is not consumed, and returning false lets the caller know the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and marks flag 2 (0x4). The include bindings only receive it on the next
     * pass, under mask 0x14. Click handlers read mBusiness when a click happens, so new clicks use
     * it at once.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.PostsItemOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // OR-ing keeps bits that other setters or field changes have already raised and not
            // yet applied.
            mDirtyFlags |= 0x4L;
        }
        // The rebind is requested, not run, so several setter calls in a row fold into one
        // executeBindings pass.
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Stores the post bean and marks flag 3 (0x8), which falls inside the 0x18 mask that re-reads
     * every bean-derived value. A null bean is accepted and resets those values to their defaults
     * on the next pass.
     */
    public void setBean(@Nullable com.gallarex.community.bean.HeartCommunityPostsInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Same lock discipline as setBusiness, so a snapshot in executeBindings never loses
            // this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both included bindings so they observe with the same owner
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idMusicBgBinding.setLifecycleOwner(lifecycleOwner);
        idOtherOperateLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the operate bar binding and 1 is the music card binding, matching the count
     * of 2 passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown field ids return false, meaning the change does not concern this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeIdOtherOperateLayout((com.gallarex.community.databinding.LayoutPostsOperate1Binding) object, fieldId);
            case 1 :
                return onChangeIdMusicBgBinding((com.gallarex.community.databinding.ItemDreamMusicBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties change (BR._all) from the operate bar marks flag 0 (0x1); narrower
     * property ids are ignored.
     */
    private boolean onChangeIdOtherOperateLayout(com.gallarex.community.databinding.LayoutPostsOperate1Binding IdOtherOperateLayout, int fieldId) {
        // BR._all is the id sent when a whole observable object changes, not one named property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change was recorded here.
            return true;
        }
        return false;
    }
    /**
     * Same rule as the operate bar handler, but for the music card, using flag 1 (0x2).
     */
    private boolean onChangeIdMusicBgBinding(com.gallarex.community.databinding.ItemDreamMusicBinding IdMusicBgBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in a fixed order: snapshot flags, read bean-derived values, derive
     * further bits, write views, attach listeners, push business, then flush the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass raises a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass sees one consistent bean and business
        // even if a setter runs meanwhile.
        PostsItemOperateBusiness business = mBusiness;
        HeartCommunityPostsInfo bean = mBean;
        // Every derived value starts at null, 0 or false; those defaults are what the views get
        // when bean, author, topic or medal is null.
        TopiceInfo beanTopic = null;
        int beanViewCount = 0;
        int beanOfficailRes = 0;
        boolean beanCheckTopiceShow = false;
        java.lang.String beanContent = null;
        UserHeartInfo beanUser = null;
        java.lang.String beanUserCreateTime = null;
        PostSoundInfo beanPostsMusic = null;
        java.lang.String beanTopicName = null;
        boolean beanUserIsVipExpires = false;
        boolean beanUserIsOfficial = false;
        boolean beanUserIsBabyExpires = false;
        java.lang.String beanUserTitle = null;
        java.lang.String beanUserCover = null;
        boolean beanUserIsHadMedal = false;
        boolean beanUserIsFollower = false;
        MedalLevelInfo beanUserMedal = null;
        boolean beanUserIsSoundExpires = false;
        boolean invertBeanIsUserFollower = false;
        MedalInfo beanUserMedalMedalInfo = null;
        java.lang.CharSequence beanUserMedalTextShowLevelStr = null;
        java.lang.String beanUserMedalMedalInfoName = null;
        boolean invertBeanUserIsDeleted = false;
        boolean beanUserVipExpiresNotDeleted = false;
        boolean beanUserSoundExpiresNotDeleted = false;
        boolean beanUserBabyExpiresNotDeleted = false;

        // 0x18 is bean (0x8) or full refresh (0x10). Example: after setBean only, dirtyFlags is
        // 0x8, 0x8 & 0x18 is non-zero, so every bean value is re-read.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null bean nothing is read. The follow flag then stays false, its inverse
                // becomes true, and the follow icon shows while the followed icon hides.
                if (bean != null) {
                    // read bean.topic
                    beanTopic = bean.getTopic();
                    // read bean.view_count
                    beanViewCount = bean.getView_count();
                    // read bean.officailRes()
                    beanOfficailRes = bean.officailRes();
                    // read bean.checkTopiceShow()
                    beanCheckTopiceShow = bean.checkTopiceShow();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.author
                    beanUser = bean.getAuthor();
                    // read bean.createTimeStr()
                    beanUserCreateTime = bean.createTimeStr();
                    // read bean.postsMusic
                    beanPostsMusic = bean.getPostsMusic();
                }


                // A missing topic leaves the topic text null; the topic chip's visibility comes
                // separately from checkTopiceShow.
                if (beanTopic != null) {
                    // read bean.topic.name
                    beanTopicName = beanTopic.getName();
                }
                // All author fields are read only when the author is present; otherwise every
                // expiry, official and medal flag stays false.
                if (beanUser != null) {
                    // read bean.author.isVipExpires
                    beanUserIsVipExpires = beanUser.isVipExpires();
                    // read bean.author.is_official
                    beanUserIsOfficial = beanUser.is_official();
                    // read bean.author.isBabyExpires
                    beanUserIsBabyExpires = beanUser.isBabyExpires();
                    // read bean.author.title
                    beanUserTitle = beanUser.getTitle();
                    // read bean.author.cover
                    beanUserCover = beanUser.getCover();
                    // read bean.author.isHadMedal
                    beanUserIsHadMedal = beanUser.isHadMedal();
                    // read bean.author.is_follower
                    beanUserIsFollower = beanUser.is_follower();
                    // read bean.author.medal
                    beanUserMedal = beanUser.getMedal();
                    // read bean.author.isSoundExpires
                    beanUserIsSoundExpires = beanUser.isSoundExpires();
                }
            // Records which branch of the vip check applies in extra local bits: 0x400 for
            // expired, 0x200 otherwise. These bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0x18L) != 0) {
                if(beanUserIsVipExpires) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Same scheme for the baby flag: 0x100 when set, 0x80 otherwise.
            if((dirtyFlags & 0x18L) != 0) {
                if(beanUserIsBabyExpires) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Same scheme for the sound flag: 0x40 when set, 0x20 otherwise.
            if((dirtyFlags & 0x18L) != 0) {
                if(beanUserIsSoundExpires) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !bean.author.is_follower
                invertBeanIsUserFollower = !beanUserIsFollower;


                // The medal level text and medal info are read only when the author has a medal
                // object, whatever isHadMedal says.
                if (beanUserMedal != null) {
                    // read bean.author.medal.medal_info
                    beanUserMedalMedalInfo = beanUserMedal.getMedal_info();
                    // read bean.author.medal.levelStr()
                    beanUserMedalTextShowLevelStr = beanUserMedal.levelStr();
                }


                // The medal name stays null when the medal lacks medal_info, which leaves
                // idTopMedalTv with null text.
                if (beanUserMedalMedalInfo != null) {
                    // read bean.author.medal.medal_info.name
                    beanUserMedalMedalInfoName = beanUserMedalMedalInfo.getName();
                }
        }

        // 0x540 is 0x400 | 0x100 | 0x40, the three "flag set" branches. Example: vip expired but
        // sound and baby not gives 0x400 | 0x80 | 0x20, and 0x400 & 0x540 is non-zero, so
        // is_deleted is read.
        if ((dirtyFlags & 0x540L) != 0) {
            // read !safeUnbox(bean.author.is_deleted)
            invertBeanUserIsDeleted = !ViewDataBinding.safeUnbox(beanUser != null ? beanUser.is_deleted() : null);
        }
        // When none of the three flags is set, is_deleted is never read; the ternaries below then
        // all yield false without using it.
        if ((dirtyFlags & 0x18L) != 0) {
            // the vip icons are shown only for an expired vip of a user who is not deleted
            beanUserSoundExpiresNotDeleted = beanUserIsSoundExpires ? invertBeanUserIsDeleted : false;
            // Example: baby flag true and is_deleted true gives invertBeanUserIsDeleted false, so
            // the baby icon is hidden.
            beanUserBabyExpiresNotDeleted = beanUserIsBabyExpires ? invertBeanUserIsDeleted : false;
            beanUserVipExpiresNotDeleted = beanUserIsVipExpires ? invertBeanUserIsDeleted : false;
        }

        // All bean-derived views are written together under the same 0x18 mask, so one setBean
        // refreshes the entire card.
        if ((dirtyFlags & 0x18L) != 0) {

            // The expandable text view gets the post content through a helper, not plain setText.
            JumpByCommunitySupport.setExpandableText(this.idContentTv, beanContent);
            // The two follow icons take opposite visibilities from one flag, so exactly one of
            // them is shown.
            AdapterBinderHelpKt.viewVisibility(this.idFollowIv, invertBeanIsUserFollower);
            AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, beanUserIsFollower);
            AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, beanUserIsHadMedal);
            TextViewBindingAdapter.setText(this.idMedalLevelTv, beanUserMedalTextShowLevelStr);
            // The medal image loader receives the medal object itself, which may be null when the
            // author has none.
            JumpByCommunitySupport.loadSmallerMedalImage(this.idMedalMultipleImageView, beanUserMedal);
            // The music include only gets the bean here; it renders it when executeBindingsOn runs
            // at the end of this pass.
            idMusicBgBinding.setBean(beanPostsMusic);
            // The image resource is set before visibility, and the official icon is shown only
            // when the author is official.
            AdapterBinderHelpKt.imageResNormal(this.idOfficail2Iv, beanOfficailRes);
            AdapterBinderHelpKt.viewVisibility(this.idOfficail2Iv, beanUserIsOfficial);
            // The operate bar receives the whole post bean, not a single field.
            idOtherOperateLayout.setBean(bean);
            // The read count is shown from the int view_count, which is 0 when the bean is null.
            AdapterBinderHelpKt.setTextNumber2(this.idReadCountTv, beanViewCount);
            AdapterBinderHelpKt.viewVisibility(this.idSmallTopicLayout, beanCheckTopiceShow);
            AdapterBinderHelpKt.setText(this.idTitleTv, beanUserTitle);
            AdapterBinderHelpKt.setText(this.idTopMedalTv, beanUserMedalMedalInfoName);
            AdapterBinderHelpKt.setText(this.idTopicTv, beanTopicName);
            AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, beanUserCover);
            AdapterBinderHelpKt.setText(this.idUserNumberTv, beanUserCreateTime);
            // The icons in slots 5, 6 and 7 follow the vip, sound and baby flags, each combined
            // with the not-deleted check.
            AdapterBinderHelpKt.viewVisibility(this.mboundView5, beanUserVipExpiresNotDeleted);
            AdapterBinderHelpKt.viewVisibility(this.mboundView6, beanUserSoundExpiresNotDeleted);
            AdapterBinderHelpKt.viewVisibility(this.mboundView7, beanUserBabyExpiresNotDeleted);
        }
        // Only a full refresh attaches listeners and sets alpha. Later bean or business changes
        // leave them alone, because the listeners read mBusiness when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.idContentTv.setOnClickListener(mCallback12);
            this.idFollowIv.setOnClickListener(mCallback10);
            this.idHadFollowIv.setOnClickListener(mCallback11);
            this.idMedalLayout.setOnClickListener(mCallback8);
            this.idSmallTopicLayout.setOnClickListener(mCallback13);
            // The title, avatar, user number text and vip icon layout all lead to userIvClick,
            // through callbacks 3, 2, 9 and 4.
            this.idTitleTv.setOnClickListener(mCallback3);
            this.idUserIv.setOnClickListener(mCallback2);
            this.idUserNumberTv.setOnClickListener(mCallback9);
            this.idUserVipIconLayout.setOnClickListener(mCallback4);
            // The item layout (callback 1) and the content text (callback 12) both lead to
            // layoutClick.
            this.mboundView1.setOnClickListener(mCallback1);
            // Each of the three expiry icons gets the same 0.8f alpha value once, before its click
            // listener is set.
            AdapterBinderHelpKt.setAlphaDark(this.mboundView5, .8f);
            this.mboundView5.setOnClickListener(mCallback5);
            AdapterBinderHelpKt.setAlphaDark(this.mboundView6, .8f);
            this.mboundView6.setOnClickListener(mCallback6);
            AdapterBinderHelpKt.setAlphaDark(this.mboundView7, .8f);
            this.mboundView7.setOnClickListener(mCallback7);
        }
        // 0x14 is business (0x4) or full refresh (0x10). A bean-only change (0x8) does not push
        // business into the includes again.
        if ((dirtyFlags & 0x14L) != 0) {

            this.idMusicBgBinding.setBusiness(business);
            this.idOtherOperateLayout.setBusiness(business);
        }
        // Runs the included bindings now, so values pushed into them above appear in this same
        // frame and not on a later pass.
        executeBindingsOn(idMusicBgBinding);
        executeBindingsOn(idOtherOperateLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each callback number to one business method. Each case copies mBusiness into a
        // local and does nothing when it is null, so clicks before setBusiness are dropped.
        switch(sourceId) {
            // Callback 1 comes from the item layout in slot 1.
            case 1: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                // The local copy is tested and then used, so a concurrent setBusiness(null) cannot
                // cause a null call between check and use.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    // The clicked view is passed through so the business can tell which view
                    // fired.
                    business.layoutClick(callbackArg_0);
                }
                break;
            }
            // Callback 2 comes from the avatar image.
            case 2: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // Callback 3 comes from the title text and shares userIvClick with the avatar.
            case 3: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {


                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // Callbacks 5, 6 and 7 come from the three expiry icons in slots 5, 6 and 7, in that
            // order.
            case 5: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.simpleVipClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.soundVipClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.babyVipClick(callbackArg_0);
                }
                break;
            }
            // Callback 8 comes from the medal layout.
            case 8: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.medalClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // Callback 10 comes from the follow icon, which is visible only when the author is not
            // followed.
            case 10: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.followUserClick(callbackArg_0);
                }
                break;
            }
            // Callback 11 comes from the followed icon, which is visible only when the author is
            // followed.
            case 11: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.unFollowUserClick(callbackArg_0);
                }
                break;
            }
            // Callback 12 comes from the content text and uses the same handler as the item
            // layout.
            case 12: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.layoutClick(callbackArg_0);
                }
                break;
            }
            // Callback 13 comes from the topic chip layout.
            case 13: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    // Like every case above, this runs only when a business has been set.
                    business.topicesClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idOtherOperateLayout
        flag 1 (0x2L): idMusicBgBinding
        flag 2 (0x4L): business
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
        flag 5 (0x20L): bean.author.isSoundExpires ? ... : false
        flag 6 (0x40L): bean.author.isSoundExpires ? ... : false
        flag 7 (0x80L): bean.author.isBabyExpires ? ... : false
        flag 8 (0x100L): bean.author.isBabyExpires ? ... : false
        flag 9 (0x200L): bean.author.isVipExpires ? ... : false
        flag 10 (0x400L): bean.author.isVipExpires ? ... : false
    flag mapping end*/
}
