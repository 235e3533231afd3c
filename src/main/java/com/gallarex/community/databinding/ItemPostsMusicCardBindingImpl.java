/*
 * Binds one post record and one click handler onto a music post card. The card has its own views
 * plus two included child bindings, and thirteen click sources are routed to the handler. Setters
 * and child-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and uses masks to pick what to
 * refresh. Bean work runs under 0x8, forwarding the handler to the children under 0x4, and
 * installing listeners under the invalidate-all bit 0x10, which all three masks include. Clicks
 * come back through _internalCallbackOnClick with a numeric source id and go to whatever handler
 * is set at click time.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.generated.callback.OnClickListener;

/**
 * Implementing the OnClickListener.Listener callback lets every listener object below report its
 * clicks back to this one instance, tagged with the source id it was built with.
 */
public class ItemPostsMusicCardBindingImpl extends ItemPostsMusicCardBinding  implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    /**
     * Holds the two included layouts; the size 30 must match the slot count that the public
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The operate layout's binding goes into slot 22 and sits inside the view at slot 1, which
        // becomes mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"layout_posts_operate_1"},
            new int[] {22},
            new int[] {R.layout.layout_posts_operate_1});
        // The simple music layout's binding goes into slot 21 and sits inside the frame at slot
        // 17, handed to the superclass as the music background layout.
        sIncludes.setIncludes(17, 
            new String[] {"item_simple_music"},
            new int[] {21},
            new int[] {R.layout.item_simple_music});
        // Views that have ids but no bound expressions get slots 23 through 29, so the superclass
        // constructor can still receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * This container at slot 1 holds the included operate layout and also carries the click for
     * source id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The three icons at slots 5, 6 and 7 show the VIP, sound and baby expiry badges respectively;
     * each has its own click source and a fixed 0.8 alpha.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * Each listener wraps this object with a fixed source id set in the constructor; the field
     * suffix minus 145 gives the id, so mCallback146 carries id 1 and mCallback158 carries id 13.
     */
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback158;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback151;

    /**
     * mapBindings walks the inflated tree once and fills a 30-slot array: views found by layout
     * tag, views found by id through sViewsWithIds, and included bindings through sIncludes.
     */
    public ItemPostsMusicCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemPostsMusicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the ids 0 and 1 that
        // onFieldChange maps to the operate and music child bindings; the slot indexes in the
        // casts must stay in step with the constructor of the superclass.
        super(bindingComponent, root, 2
            , (com.gallarex.community.view.HeartExpandableTextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[10]
            , (com.gallarex.community.databinding.ItemSimpleMusicBinding) bindings[21]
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
        // The layout tags only served mapBindings to locate these views, so they are cleared now
        // that the slot array is filled.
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
        // Storing this binding on the root view lets a later lookup or bind on the same root find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 3);
        // Listeners are created once here, but they are only attached to views in executeBindings
        // when the invalidate-all bit is set.
        mCallback156 = new OnClickListener(this, 11);
        mCallback152 = new OnClickListener(this, 7);
        mCallback149 = new OnClickListener(this, 4);
        mCallback157 = new OnClickListener(this, 12);
        mCallback153 = new OnClickListener(this, 8);
        mCallback146 = new OnClickListener(this, 1);
        mCallback158 = new OnClickListener(this, 13);
        mCallback154 = new OnClickListener(this, 9);
        mCallback150 = new OnClickListener(this, 5);
        mCallback147 = new OnClickListener(this, 2);
        mCallback155 = new OnClickListener(this, 10);
        mCallback151 = new OnClickListener(this, 6);
        // Schedules the first full bind; until it runs, the views show only what the layout itself
        // defines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with just 0x10,
                // and that bit alone still triggers bean, business and listener work because the
                // masks 0x18, 0x14 and 0x10 all contain it.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately or they would keep stale values.
        idMusicBgBinding.invalidateAll();
        idOtherOperateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including 0x1 and 0x2, which only record that a child
            // binding changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked as well because their pending work runs inside this binding's
        // executeBindings through executeBindingsOn.
        if (idMusicBgBinding.hasPendingBindings()) {
            return true;
        }
        if (idOtherOperateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatch is by BR id; a value of the wrong type makes the cast throw ClassCastException,
        // and an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.PostsItemOperateBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.HeartCommunityPostsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.PostsItemOperateBusiness Business) {
        // Clicks read mBusiness directly, so a new handler takes effect for clicks at once, even
        // before the scheduled rebind forwards it to the child bindings.
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x4 triggers only the block that passes the handler to both children; no view of
            // this card depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.business);
        // The view update is scheduled rather than run here, so several setter calls in a row lead
        // to one pass through executeBindings.
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.HeartCommunityPostsInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 drives every bean-derived view and the bean and music info passed to the
            // children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed down so the included bindings observe with the same lifecycle as
        // this one.
        idMusicBgBinding.setLifecycleOwner(lifecycleOwner);
        idOtherOperateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the operate layout binding and 1 is the music binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdOtherOperateLayout((com.gallarex.community.databinding.LayoutPostsOperate1Binding) object, fieldId);
            case 1 :
                return onChangeIdMusicBgBinding((com.gallarex.community.databinding.ItemSimpleMusicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdOtherOperateLayout(com.gallarex.community.databinding.LayoutPostsOperate1Binding IdOtherOperateLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; changes to single properties are
        // left for the child to handle itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdMusicBgBinding(com.gallarex.community.databinding.ItemSimpleMusicBinding IdMusicBgBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one bean and one handler
        // even if a setter replaces them meanwhile.
        com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
        com.gallarex.community.bean.HeartCommunityPostsInfo bean = mBean;
        java.lang.String beanAuthorCover = null;
        java.lang.String beanTopicName = null;
        java.lang.String beanAuthorMedalMedalInfoName = null;
        int beanView_count = 0;
        boolean beanAuthorIsFollower = false;
        boolean notBeanAuthorIsFollower = false;
        java.lang.CharSequence beanAuthorMedalLevelStr = null;
        boolean beanAuthorIsSoundExpires = false;
        boolean beanAuthorIs_official = false;
        int beanOfficailRes = 0;
        boolean beanAuthorIsBabyExpires = false;
        boolean beanAuthorHadMedal = false;
        java.lang.String beanCreateTime = null;
        com.gallarex.community.bean.PostSoundInfo beanPostsMusic = null;
        com.gallarex.community.bean.UserHeartInfo beanAuthor = null;
        boolean beanCheckTopiceShow = false;
        com.fenroren.commonlib.bean.MedalInfo beanAuthorMedalMedalInfo = null;
        java.lang.String beanContent = null;
        boolean beanAuthorIsVipExpires = false;
        java.lang.String beanAuthorTitle = null;
        com.fenroren.commonlib.bean.MedalLevelInfo beanAuthorMedal = null;
        com.gallarex.community.bean.TopiceInfo beanTopic = null;
        java.lang.Boolean beanAuthorIs_deleted = null;
        boolean notBeanAuthorIs_deleted = false;
        boolean vipIconVisible = false;
        boolean soundIconVisible = false;
        boolean babyIconVisible = false;

        // 0x18 is bean (0x8) or invalidate-all (0x10); with a null bean every read below is
        // skipped, and the views receive the null, false and 0 defaults declared above.
        if ((dirtyFlags & 0x18L) != 0) {



                if (bean != null) {
                    // read bean.topic
                    beanTopic = bean.getTopic();
                    // read bean.view_count
                    beanView_count = bean.getView_count();
                    // read bean.officailRes
                    beanOfficailRes = bean.officailRes();
                    // read bean.checkTopiceShow
                    beanCheckTopiceShow = bean.checkTopiceShow();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.author
                    beanAuthor = bean.getAuthor();
                    // read bean.createTimeStr
                    beanCreateTime = bean.createTimeStr();
                    // read bean.postsMusic
                    beanPostsMusic = bean.getPostsMusic();
                }


                // Each nested object is null-checked, so a missing topic, author or medal leaves
                // its values at the defaults instead of throwing.
                if (beanTopic != null) {
                    // read bean.topic.name
                    beanTopicName = beanTopic.getName();
                }
                if (beanAuthor != null) {
                    // read bean.author.isVipExpires
                    beanAuthorIsVipExpires = beanAuthor.isVipExpires();
                    // read bean.author.is_official
                    beanAuthorIs_official = beanAuthor.is_official();
                    // read bean.author.isBabyExpires
                    beanAuthorIsBabyExpires = beanAuthor.isBabyExpires();
                    // read bean.author.title
                    beanAuthorTitle = beanAuthor.getTitle();
                    // read bean.author.cover
                    beanAuthorCover = beanAuthor.getCover();
                    // read bean.author.hadMedal
                    beanAuthorHadMedal = beanAuthor.isHadMedal();
                    // read bean.author.is_follower
                    beanAuthorIsFollower = beanAuthor.is_follower();
                    // read bean.author.medal
                    beanAuthorMedal = beanAuthor.getMedal();
                    // read bean.author.isSoundExpires
                    beanAuthorIsSoundExpires = beanAuthor.isSoundExpires();
                }
                // Each expiry boolean becomes a branch bit pair, the higher bit meaning expired:
                // 0x400 or 0x200 for VIP, 0x100 or 0x80 for baby, 0x40 or 0x20 for sound.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (beanAuthorIsVipExpires) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (beanAuthorIsBabyExpires) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (beanAuthorIsSoundExpires) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !bean.author.is_follower
                notBeanAuthorIsFollower = !beanAuthorIsFollower;


                // Both the medal level text and the medal name come from the medal object, so
                // without a medal both texts end up null.
                if (beanAuthorMedal != null) {
                    // read bean.author.medal.medalInfo
                    beanAuthorMedalMedalInfo = beanAuthorMedal.getMedal_info();
                    // read bean.author.medal.levelStr
                    beanAuthorMedalLevelStr = beanAuthorMedal.levelStr();
                }


                if (beanAuthorMedalMedalInfo != null) {
                    // read bean.author.medal.medalInfo.name
                    beanAuthorMedalMedalInfoName = beanAuthorMedalMedalInfo.getName();
                }
        }

        // needed only when one of the expiry flags is set
        if ((dirtyFlags & 0x540L) != 0) {

                // 0x540 is 0x400 | 0x100 | 0x40, the three expired bits; safeUnbox turns a null
                // is_deleted into false, so an author whose deleted flag is null counts as not
                // deleted and still gets the icons.
                if (beanAuthor != null) {
                    // read bean.author.is_deleted
                    beanAuthorIs_deleted = beanAuthor.is_deleted();
                }


                // read !bean.author.is_deleted
                notBeanAuthorIs_deleted = !androidx.databinding.ViewDataBinding.safeUnbox(beanAuthorIs_deleted);
        }

        // For example, an author with isVipExpires true, the other two false and is_deleted false
        // sets 0x400, 0x80 and 0x20, reads is_deleted, and ends with only vipIconVisible true; the
        // same author with is_deleted true gets all three false.
        if ((dirtyFlags & 0x18L) != 0) {

                // the icons show only for expired and not deleted authors
                soundIconVisible = ((beanAuthorIsSoundExpires) ? (notBeanAuthorIs_deleted) : (false));
                babyIconVisible = ((beanAuthorIsBabyExpires) ? (notBeanAuthorIs_deleted) : (false));
                vipIconVisible = ((beanAuthorIsVipExpires) ? (notBeanAuthorIs_deleted) : (false));
        }

        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All bean-based views are written in this block, even with null, false or 0 when the
            // bean is absent, so a binding reused for another post does not keep the previous
            // post's values.
            com.gallarex.community.JumpByCommunitySupport.setExpandableText(this.idContentTv, beanContent);
            // The follow and already-followed icons receive opposite booleans derived from the
            // same is_follower value.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idFollowIv, notBeanAuthorIsFollower);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, beanAuthorIsFollower);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, beanAuthorHadMedal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMedalLevelTv, beanAuthorMedalLevelStr);
            com.gallarex.community.JumpByCommunitySupport.loadSmallerMedalImage(this.idMedalMultipleImageView, beanAuthorMedal);
            // The children receive the music info and the whole post here, but their views only
            // change when executeBindingsOn runs at the end.
            this.idMusicBgBinding.setBean(beanPostsMusic);
            // This icon gets both an image resource chosen by the bean and a visibility from the
            // author's official flag.
            com.gallarex.core.util.AdapterBinderHelpKt.imageResNormal(this.idOfficail2Iv, beanOfficailRes);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idOfficail2Iv, beanAuthorIs_official);
            this.idOtherOperateLayout.setBean(bean);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber2(this.idReadCountTv, beanView_count);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSmallTopicLayout, beanCheckTopiceShow);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanAuthorTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopMedalTv, beanAuthorMedalMedalInfoName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopicTv, beanTopicName);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, beanAuthorCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserNumberTv, beanCreateTime);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView5, vipIconVisible);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView6, soundIconVisible);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView7, babyIconVisible);
        }
        // Listeners and the 0.8 alpha do not depend on bean or handler, so they are applied only
        // on a full invalidate: once after construction, and again on each later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.idContentTv.setOnClickListener(mCallback157);
            this.idFollowIv.setOnClickListener(mCallback155);
            this.idHadFollowIv.setOnClickListener(mCallback156);
            this.idMedalLayout.setOnClickListener(mCallback153);
            this.idSmallTopicLayout.setOnClickListener(mCallback158);
            this.idTitleTv.setOnClickListener(mCallback148);
            this.idUserIv.setOnClickListener(mCallback147);
            this.idUserNumberTv.setOnClickListener(mCallback154);
            this.idUserVipIconLayout.setOnClickListener(mCallback149);
            this.mboundView1.setOnClickListener(mCallback146);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView5, (float) 0.8);
            this.mboundView5.setOnClickListener(mCallback150);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView6, (float) 0.8);
            this.mboundView6.setOnClickListener(mCallback151);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView7, (float) 0.8);
            this.mboundView7.setOnClickListener(mCallback152);
        }
        // 0x14 is business (0x4) or invalidate-all; a null handler is forwarded to the children as
        // well.
        if ((dirtyFlags & 0x14L) != 0) {

                this.idMusicBgBinding.setBusiness(business);
                this.idOtherOperateLayout.setBusiness(business);
        }
        // Children run last so they bind with the bean and handler set just above; this also
        // covers the child-change bits 0x1 and 0x2, which have no mask of their own.
        executeBindingsOn(idMusicBgBinding);
        executeBindingsOn(idOtherOperateLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; ids 2, 3, 4 and 9 (user
        // image, title, VIP icon layout, user number text) all call userIvClick, and ids 1 and 12
        // (card layout, content text) both call layoutClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;



                // With no handler set, the click is dropped without any effect.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.layoutClick(callbackArg_0);
                }
                break;
            }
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
            // Source 5 is the VIP expiry badge at slot 5.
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
            // Source 6 is the sound expiry badge at slot 6.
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
            // Source 7 is the baby expiry badge at slot 7.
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
            // Source 8 is the medal layout.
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
            // Source 10 is the follow icon, shown when the author is not followed.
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
            // Source 11 is the already-followed icon, which calls the unfollow handler.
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
            // Source 13 is the small topic layout.
            case 13: {
                // localize variables for thread safety
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {

                    business.topicesClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
