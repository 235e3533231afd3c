/*
 * Binds a comment-detail screen by pushing a reply's comment bean and a CommentBusiness handler
 * into one header of views, while two included layouts (a medal strip and a recycler list) are
 * rebound in the same pass. Setters and child-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, reads the
 * bean.comment.author chain once, and writes only the view groups whose bits are set. Ten click
 * listeners carry fixed source ids and route through _internalCallbackOnClick, which forwards to
 * whatever business is set at click time.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.generated.callback.OnClickListener;
import com.gallarex.core.util.AdapterBinderHelpKt;

/**
 * Implements the Listener interface so each OnClickListener built in the constructor calls back
 * into this instance with its own source id.
 */
public class FragmentCommentDetailDataBindingImpl extends FragmentCommentDetailDataBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-four slots. Indices 0–16 are views bound in the layout, 17 and 18 are
        // the two included bindings, and 19–23 are the id-only views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The medal layout is included into the container at slot 3 (usIcons), and its binding is
        // stored at slot 17.
        sIncludes.setIncludes(3, 
            new String[] {"layout_smal_medal"},
            new int[] {17},
            new int[] {com.gallarex.community.R.layout.layout_smal_medal});
        // The list layout goes into the FrameLayout at slot 13 and is stored at slot 18. Its
        // resource comes from the core module's R, not this module's.
        sIncludes.setIncludes(13, 
            new String[] {"fragment_recycle_list"},
            new int[] {18},
            new int[] {com.gallarex.core.R.layout.fragment_recycle_list});
        // Views that need a field reference but no expressions are located by resource id and
        // given slots 19–23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slidingdrawer, 19);
        sViewsWithIds.put(R.id.rl_drag, 20);
        sViewsWithIds.put(R.id.id_count_tv, 21);
        sViewsWithIds.put(R.id.ll_content, 22);
        sViewsWithIds.put(R.id.id_user_icon_layout, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each listener wraps this binding with a fixed source id (mCallback43→1 through
     * mCallback52→10). The id, not the field, selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills the 24-slot array from the include table and the
     * id table. That array feeds the private constructor.
     */
    public FragmentCommentDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCommentDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observed local fields: slot 0 is idRecyclerView and slot
        // 1 is idMedalLayout, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[11]
            , (com.gallarex.community.databinding.LayoutSmalMedalBinding) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.gallarex.core.databinding.FragmentRecycleListBinding) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fenroren.commonlib.view.WrapSlidingDrawer) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the lookup tag that each expression-bound view carried during mapping. The
        // id-only views in slots 19–23 are not touched.
        this.idContentTv.setTag(null);
        this.idLikesIv.setTag(null);
        this.idOfficail2Iv.setTag(null);
        this.idPraise2Count.setTag(null);
        this.idSendCommentEt.setTag(null);
        this.idSendText.setTag(null);
        this.idSendTextLayout.setTag(null);
        this.idTimeTv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        this.ivCreator.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlRoot.setTag(null);
        this.usIcons.setTag(null);
        // Links the root view back to this binding, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 5);
        mCallback43 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 8);
        mCallback48 = new OnClickListener(this, 6);
        mCallback44 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 9);
        mCallback49 = new OnClickListener(this, 7);
        mCallback45 = new OnClickListener(this, 3);
        mCallback52 = new OnClickListener(this, 10);
        mCallback46 = new OnClickListener(this, 4);
        // Runs last, so every view and listener exists before the first pass. It also replaces the
        // all-ones initial flag value with just 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. It passes the 0x18 bean mask, the 0x14
                // business mask and the 0x10 constant mask, so one complete pass runs even with no
                // bean or business set.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so they are invalidated separately before
        // the rebind is requested.
        idMedalLayout.invalidateAll();
        idRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1/0x2 child bits, means a pass is due. Otherwise each
            // child is asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idMedalLayout.hasPendingBindings()) {
            return true;
        }
        if (idRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.business and BR.bean are recognised. Any other id leaves all state unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.CommentBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.ReplysCommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.CommentBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x4 alone only passes the 0x14 mask, so a new business reaches the medal layout
            // but the bean-driven views are not rewritten. Click handlers read mBusiness at click
            // time, so they see it at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.ReplysCommentInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 passes the 0x18 mask, so a new bean, including null, rewrites every
            // bean-driven view. With null, every read keeps its default, and the hint becomes the
            // fixed prefix followed by "null".
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        idMedalLayout.setLifecycleOwner(lifecycleOwner);
        idRecyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the two fields declared to the superclass. Unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdRecyclerView((com.gallarex.core.databinding.FragmentRecycleListBinding) object, fieldId);
            case 1 :
                return onChangeIdMedalLayout((com.gallarex.community.databinding.LayoutSmalMedalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdRecyclerView(com.gallarex.core.databinding.FragmentRecycleListBinding idRecyclerView, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; narrower property ids return false.
        // No mask in executeBindings tests 0x1, so the bit only makes a pass pending, and that
        // pass rebinds the child through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdMedalLayout(com.gallarex.community.databinding.LayoutSmalMedalBinding idMedalLayout, int fieldId) {
        // The medal layout follows the same rule, using bit 0x2.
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
            // Flags are copied and zeroed under the lock. A setter that runs during this pass sets
            // fresh bits that schedule another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view written in this pass sees the same
        // bean and business.
        com.gallarex.community.business.CommentBusiness business = mBusiness;
        com.gallarex.community.bean.ReplysCommentInfo bean = mBean;
        // The defaults mean a missing bean, comment or author yields null text, zero counts and
        // false visibility flags.
        boolean beanMIsSoundExpires = false;
        com.gallarex.community.bean.CommentAuthorInfo beanAuthor = null;
        java.lang.String beanAuthorCheckName = null;
        java.lang.String beanAuthorAvatar = null;
        com.gallarex.community.bean.CommentInfo beanComment = null;
        boolean beanAuthorMIsVipExpires = false;
        java.lang.String beanCreateTimeStr = null;
        boolean beanAuthorMIs_creator = false;
        boolean beanAuthorMIsBabyExpires = false;
        com.fenroren.commonlib.bean.MedalLevelInfo beanAuthorMedal = null;
        boolean beanAuthorIs_deleted = false;
        boolean beanAuthorMIsSoundExpires = false;
        boolean idPraise2CountBeanCommentIs_praise = false;
        int idLikesIvBeanCommentPraiseRes = 0;
        java.lang.String idSendCommentEtHint = null;
        boolean beanAuthorMIsOfficial = false;
        long beanCommentStartAnimMark = 0;
        int BeanCommentPraiseCount = 0;

        if ((dirtyFlags & 0x18L) != 0) {



                // Each level of the chain is null-checked. A null bean, comment or author leaves
                // every later local at its default.
                if (bean != null) {
                    // read bean.comment
                    beanComment = bean.getComment();
                }


                if (beanComment != null) {
                    // read bean.comment.startAnimMark
                    beanCommentStartAnimMark = beanComment.getStartAnimMark();
                    // read bean.comment.is_praise
                    idPraise2CountBeanCommentIs_praise = beanComment.is_praise();
                    // read bean.comment.author
                    beanAuthor = beanComment.getAuthor();
                    // read bean.comment.create_timeStr
                    beanCreateTimeStr = beanComment.getCreateTimeStr();
                    // read bean.comment.praiseCount
                    BeanCommentPraiseCount = beanComment.getPraise_count();
                    // read bean.comment.praiseRes
                    idLikesIvBeanCommentPraiseRes = beanComment.getPraiseRes();
                }




                if (beanAuthor != null) {
                    // read bean.comment.author.isBabyExpires
                    beanAuthorMIsBabyExpires = beanAuthor.isBabyExpires();
                    // read bean.comment.author.is_creator
                    beanAuthorMIs_creator = beanAuthor.is_creator();
                    // read bean.comment.author.isVipExpires
                    beanAuthorMIsVipExpires = beanAuthor.isVipExpires();
                    // read bean.comment.author.medal
                    beanAuthorMedal = beanAuthor.getMedal();
                    // read bean.comment.author.isSoundExpires
                    beanAuthorMIsSoundExpires = beanAuthor.isSoundExpires();
                    // read bean.comment.author.is_official
                    beanAuthorMIsOfficial = beanAuthor.is_official();
                    // read bean.comment.author.avatar
                    beanAuthorAvatar = beanAuthor.getAvatar();
                    // read bean.comment.author.checkName()
                    beanAuthorCheckName = beanAuthor.checkName();
                }
            // The three expiry flags become branch bits on the local copy only: true sets
            // 0x100/0x400/0x40, and false sets 0x80/0x200/0x20. Their only use is the 0x540 test
            // below, which reads the deleted state when at least one expiry flag is true.
            if((dirtyFlags & 0x18L) != 0) {
                if(beanAuthorMIsBabyExpires) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: with only isVipExpires true, the local gains 0x400|0x80|0x20. 0x400 & 0x540
            // is non-zero, so is_deleted is read.
            if((dirtyFlags & 0x18L) != 0) {
                if(beanAuthorMIsVipExpires) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(beanAuthorMIsSoundExpires) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read "回复 " + bean.comment.author.checkName()
            idSendCommentEtHint = "\u56de\u590d " + (beanAuthorCheckName);
        }

        // the deleted state is only needed when one of the expiry badges may be shown
        if ((dirtyFlags & 0x540L) != 0) {
                // After the negation below, this local means "not deleted". With a null author it
                // becomes true, which has no effect because every expiry flag is then false.
                if(beanAuthor!= null) {
                    // read bean.comment.author.is_deleted
                    beanAuthorIs_deleted = beanAuthor.is_deleted();
                }
                // read !bean.comment.author.is_deleted
                beanAuthorIs_deleted = !beanAuthorIs_deleted;
        }

        // Each badge is visible only when its expiry flag is true and the author is not deleted.
        // For example, vip true with deleted false gives true, while vip true with deleted true
        // gives false. The reused locals now hold these combined results.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read beanAuthorMIsSoundExpires ? !bean.comment.author.is_deleted : false
                    beanMIsSoundExpires = ((beanAuthorMIsSoundExpires) ? (beanAuthorIs_deleted) : false);
                    // read beanAuthorMIsBabyExpires ? !bean.comment.author.is_deleted : false
                    beanAuthorMIsBabyExpires = ((beanAuthorMIsBabyExpires) ? (beanAuthorIs_deleted) : false);
                    // read beanAuthorMIsVipExpires ? !bean.comment.author.is_deleted : false
                    beanAuthorMIsVipExpires = ((beanAuthorMIsVipExpires) ? (beanAuthorIs_deleted) : false);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The content text is built by a static helper that takes the whole comment object,
            // which may be null here.
            com.gallarex.community.bean.CommentInfo.commentItemSpanChar(this.idContentTv, beanComment);
            // The praise count's alpha follows is_praise. Its number is written further down from
            // praise_count.
            AdapterBinderHelpKt.pariseBusinessAlpha(this.idPraise2Count, idPraise2CountBeanCommentIs_praise);
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idLikesIv, idLikesIvBeanCommentPraiseRes);
            // startAnim receives the comment's animation mark. The animation source itself is
            // attached only under the 0x10 bit.
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idLikesIv, beanCommentStartAnimMark);
            // The medal goes to the included binding, whose own pass runs through
            // executeBindingsOn at the end of this method.
            this.idMedalLayout.setBean(beanAuthorMedal);
            AdapterBinderHelpKt.viewVisibility(this.idOfficail2Iv, beanAuthorMIsOfficial);
            AdapterBinderHelpKt.setTextSumSimple2(this.idPraise2Count, BeanCommentPraiseCount, (java.lang.String) null);
            this.idSendCommentEt.setHint(idSendCommentEtHint);
            AdapterBinderHelpKt.setText(this.idTimeTv, beanCreateTimeStr);
            AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, beanAuthorAvatar);
            AdapterBinderHelpKt.setText(this.idUserTv, beanAuthorCheckName);
            AdapterBinderHelpKt.viewVisibility(this.ivCreator, beanAuthorMIs_creator);
            AdapterBinderHelpKt.viewVisibility(this.mboundView4, beanAuthorMIsVipExpires);
            AdapterBinderHelpKt.viewVisibility(this.mboundView5, beanMIsSoundExpires);
            AdapterBinderHelpKt.viewVisibility(this.mboundView6, beanAuthorMIsBabyExpires);
        }
        // The listeners, animation source, official icon and 0.3 avatar dim never change, so they
        // are set only on a full invalidation and not on each bean change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.idContentTv.setOnClickListener(mCallback50);
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idLikesIv, com.gallarex.community.JumpByCommunitySupport.praiseCommentAnimJson());
            this.idLikesIv.setOnClickListener(mCallback49);
            AdapterBinderHelpKt.imageResNormal(this.idOfficail2Iv, com.gallarex.community.JumpByCommunitySupport.officailRes());
            this.idPraise2Count.setOnClickListener(mCallback48);
            this.idSendText.setOnClickListener(mCallback52);
            this.idSendTextLayout.setOnClickListener(mCallback51);
            AdapterBinderHelpKt.setCircleImageViewDrakAlpha(this.idUserIv, 0.3f);
            this.idUserIv.setOnClickListener(mCallback43);
            this.idUserTv.setOnClickListener(mCallback44);
            this.mboundView4.setOnClickListener(mCallback45);
            this.mboundView5.setOnClickListener(mCallback46);
            this.mboundView6.setOnClickListener(mCallback47);
        }
        // 0x14 means the business changed or a full invalidation happened. The bean bit alone does
        // not push the business into the medal layout.
        if ((dirtyFlags & 0x14L) != 0) {

            this.idMedalLayout.setBusiness(business);
        }
        // Both children are rebound on every pass, whatever bits were set, after this binding has
        // pushed new values into them.
        executeBindingsOn(idMedalLayout);
        executeBindingsOn(idRecyclerView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.CommentBusiness business = mBusiness;


        // sourceId is the id each OnClickListener was created with. Several views share a handler:
        // 1 and 2 go to commentUserClick, 6 and 7 to praiseClick, and 8 to 10 to
        // commentContentClick. When no business is set, every click is ignored.
        switch(sourceId) {
            case 1: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                // The business was read once above, so the null check and the call use the same
                // reference even if setBusiness runs in between.
                if (businessJavaLangObjectNull) {
                    business.commentUserClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.commentUserClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.simpleVipClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.soundVipClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.babyVipClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.praiseClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.praiseClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.commentContentClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.commentContentClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.commentContentClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
