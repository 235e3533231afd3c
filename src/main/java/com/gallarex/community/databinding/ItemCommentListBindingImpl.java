/*
 * Binds one comment row. Setting the comment bean or the business handler marks a bit in a shared
 * dirty-flag word and asks for a rebind, and executeBindings later reads the bean's comment, quote
 * and author to fill text, images, visibility and the like animation. Clicks on nine views go
 * through numbered callback objects into _internalCallbackOnClick, which reads the current handler
 * and calls the method for the clicked view. A nested medal binding built from an included layout
 * receives the author's medal and the handler, shares the lifecycle owner, and runs inside this
 * binding's own pass. Setters, invalidation and the bind pass touch the dirty flags only under a
 * lock on this object.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Implementing the callback interface lets every OnClickListener created in the constructor call
 * back here with its own source id.
 */
public class ItemCommentListBindingImpl extends ItemCommentListBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 18 slots, one per entry of the array that mapBindings fills. setIncludes
        // makes the view at index 3 the parent of the included medal layout, and that layout's
        // binding is stored at index 15. The view at index 3 is the LinearLayout passed as the
        // last view argument to the parent constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(3, 
            new String[] {"layout_smal_medal"},
            new int[] {15},
            new int[] {R.layout.layout_smal_medal});
        // These two ids are found by id while mapping, which puts the user icon layout at index 16
        // and the line view at 17. Neither gets a setTag call or any binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_user_icon_layout, 16);
        sViewsWithIds.put(R.id.id_line1, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Quote container, shown only when quoteVisible is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Badge image shown when isVip is true; its clicks use source id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Badge image shown when isSound is true; its clicks use source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Badge image shown when isBaby is true; its clicks use source id 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated tree once and returns an 18-element array indexed as in the
     * static tables, which the private constructor then unpacks.
     */
    public ItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one, id 0, is the included medal
        // binding handled in onFieldChange. Each cast takes a view from its mapped index, so these
        // positions must agree with the static tables.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[11]
            , (android.view.View) bindings[17]
            , (com.gallarex.community.databinding.LayoutSmalMedalBinding) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags that mapBindings read to place each bound view in the array.
        this.idContentTv.setTag(null);
        this.idLabelIv.setTag(null);
        this.idLikesIv.setTag(null);
        this.idOfficail2Iv.setTag(null);
        this.idPraiseCount.setTag(null);
        this.idQuoteTv.setTag(null);
        this.idTimeTv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.userIcon.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.gallarex.community.generated.callback.OnClickListener(this, 6);
        // Each callback carries a fixed source id from 1 to 9. The initial-bind block of
        // executeBindings pairs ids with views, and the switch in _internalCallbackOnClick picks
        // the handler method; for example, id 6 on the praise count and id 7 on the like icon both
        // reach praiseClick.
        mCallback35 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.gallarex.community.generated.callback.OnClickListener(this, 9);
        mCallback36 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.gallarex.community.generated.callback.OnClickListener(this, 7);
        mCallback38 = new com.gallarex.community.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.gallarex.community.generated.callback.OnClickListener(this, 8);
        // Sets the initial-bind bit so the first pass fills every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. Nothing is lost,
                // because every mask executeBindings tests contains 0x8, except the quote and
                // expiry bits it derives itself.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included medal binding too, so its views are redone in the same pass
        // through executeBindingsOn.
        idMedalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any own bit is set or when the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idMedalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id so the caller can tell the value was not taken. A
     * known id given an object of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Bit 0x2 only drives the medal binding's handler (mask 0xa). The click callbacks read
     * mBusiness at click time, so listeners need no reattaching after a change.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.CommentBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects the bean block (mask 0xc), which re-reads every comment, quote and author
     * value.
     */
    public void setBean(@Nullable com.gallarex.community.bean.ReplysCommentInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Forwarding keeps the included medal binding on the same lifecycle owner as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idMedalLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the included medal binding, is the only observed field. Any other id returns
     * false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdMedalLayout((com.gallarex.community.databinding.LayoutSmalMedalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdMedalLayout(com.gallarex.community.databinding.LayoutSmalMedalBinding IdMedalLayout, int fieldId) {
        // Only a whole-object change sets bit 0x1. No mask in executeBindings tests that bit; it
        // only makes the flags non-zero so a pass runs and reaches executeBindingsOn for the
        // include. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter called while this
        // pass runs therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the bean, its comment, its quote or the
        // author is null: null text and images, zero counts and resources, and false for every
        // visibility.
        java.lang.String beanCommentCreateTimeStr = null;
        com.gallarex.community.business.CommentBusiness business = mBusiness;
        java.lang.String beanQuoteAtContent = null;
        int beanQuoteContentLenght = 0;
        com.gallarex.community.bean.QuoteInfo beanQuote = null;
        com.fenroren.commonlib.bean.MedalLevelInfo beanCommentAuthorMedal = null;
        java.lang.String beanCommentAuthorAvatar = null;
        boolean beanCommentAuthorIsSoundExpires = false;
        boolean beanCommentAuthor_is_creator = false;
        boolean beanCommentIs_praise = false;
        com.gallarex.community.bean.CommentAuthorInfo beanCommentAuthor = null;
        boolean beanCommentAuthorIsBabyExpires = false;
        java.lang.String beanCommentAuthorCheckName = null;
        boolean beanCommentAuthorIsVipExpires = false;
        com.gallarex.community.bean.ReplysCommentInfo bean = mBean;
        long beanCommentStartAnimMark = 0;
        int beanCommentPraiseRes = 0;
        com.gallarex.community.bean.CommentInfo beanComment = null;
        int beanCommentPraise_count = 0;
        boolean beanQuoteJavaLangObjectNull = false;
        boolean beanCommentAuthorIs_deleted = false;
        boolean beanCommentAuthorIs_deleted1 = false;
        boolean beanCommentAuthor_is_official = false;
        boolean isSound = false;
        boolean isBaby = false;
        boolean isVip = false;
        boolean quoteVisible = false;
        boolean beanQuoteContentLenghtGreaterThanZero = false;

        // Runs on a bean change or the initial bind. It reads the comment and quote, then records
        // derived bits: 0x400 or 0x800 for whether a quote exists, and 0x10 to 0x200 for each
        // expiry flag being false or true. Later blocks use these bits to skip reads they do not
        // need.
        if ((dirtyFlags & 0xcL) != 0) {



                if (bean != null) {
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.quote
                    beanQuote = bean.getQuote();
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if (beanComment != null) {
                        // read bean.comment.startAnimMark
                        beanCommentStartAnimMark = beanComment.getStartAnimMark();
                        // read bean.comment.is_praise
                        beanCommentIs_praise = beanComment.is_praise();
                        // read bean.comment.author
                        beanCommentAuthor = beanComment.getAuthor();
                        // read bean.comment.createTimeStr
                        beanCommentCreateTimeStr = beanComment.getCreateTimeStr();
                        // read bean.comment.praise_count
                        beanCommentPraise_count = beanComment.getPraise_count();
                        // read bean.comment.praiseRes
                        beanCommentPraiseRes = beanComment.getPraiseRes();
                    }
                }

                // read bean.quote != null
                beanQuoteJavaLangObjectNull = (beanQuote) != (null);
                // For example, a non-null quote sets 0x800, and only that bit enables the
                // contentLenght read below.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(beanQuoteJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                if (beanQuote != null) {
                    // read bean.quote.AtContent
                    beanQuoteAtContent = beanQuote.getAtContent();
                }


                // With a null author, every author value keeps its default, so the name, avatar,
                // medal and badge views get null or false.
                if (beanCommentAuthor != null) {
                    // read bean.comment.author.avatar
                    beanCommentAuthorAvatar = beanCommentAuthor.getAvatar();
                    // read bean.comment.author.checkName()
                    beanCommentAuthorCheckName = beanCommentAuthor.checkName();
                    // read bean.comment.author.isBabyExpires
                    beanCommentAuthorIsBabyExpires = beanCommentAuthor.isBabyExpires();
                    // read bean.comment.author.is_creator
                    beanCommentAuthor_is_creator = beanCommentAuthor.is_creator();
                    // read bean.comment.author.isVipExpires
                    beanCommentAuthorIsVipExpires = beanCommentAuthor.isVipExpires();
                    // read bean.comment.author.medal
                    beanCommentAuthorMedal = beanCommentAuthor.getMedal();
                    // read bean.comment.author.isSoundExpires
                    beanCommentAuthorIsSoundExpires = beanCommentAuthor.isSoundExpires();
                    // read bean.comment.author.is_official
                    beanCommentAuthor_is_official = beanCommentAuthor.is_official();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(beanCommentAuthorIsBabyExpires) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(beanCommentAuthorIsVipExpires) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(beanCommentAuthorIsSoundExpires) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Bit 0x800 means a quote exists, so contentLenght is read only then. A quote whose
        // contentLenght is 0 leaves the result false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (beanQuote != null) {
                    // read bean.quote.contentLenght
                    beanQuoteContentLenght = beanQuote.contentLenght();
                }


                // read bean.quote.contentLenght > 0
                beanQuoteContentLenghtGreaterThanZero = (beanQuoteContentLenght) > (0);
        }
        // 0x2a0 is 0x20 | 0x80 | 0x200, the three true-expiry bits. is_deleted is read only when
        // at least one of the sound, baby or vip expiry flags is true, because otherwise every use
        // below yields false.
        if ((dirtyFlags & 0x2a0L) != 0) {

                if (beanCommentAuthor != null) {
                    // read bean.comment.author.is_deleted
                    beanCommentAuthorIs_deleted1 = beanCommentAuthor.is_deleted();
                }


                // read !bean.comment.author.is_deleted
                beanCommentAuthorIs_deleted = !beanCommentAuthorIs_deleted1;
        }
        // Each badge shows only when its expiry flag is true and the author is not deleted. For
        // example, isVipExpires true sets 0x200; is_deleted false then gives !false = true, so
        // isVip is true and mboundView4 shows. If is_deleted is true, the badge hides.
        // quoteVisible needs a non-null quote with contentLenght above zero.
        if ((dirtyFlags & 0xcL) != 0) {

                // read bean.comment.author.isSoundExpires ? !bean.comment.author.is_deleted : false
                isSound = ((beanCommentAuthorIsSoundExpires) ? (beanCommentAuthorIs_deleted) : (false));
                // read bean.comment.author.isBabyExpires ? !bean.comment.author.is_deleted : false
                isBaby = ((beanCommentAuthorIsBabyExpires) ? (beanCommentAuthorIs_deleted) : (false));
                // read bean.comment.author.isVipExpires ? !bean.comment.author.is_deleted : false
                isVip = ((beanCommentAuthorIsVipExpires) ? (beanCommentAuthorIs_deleted) : (false));
                // read bean.quote != null ? bean.quote.contentLenght > 0 : false
                quoteVisible = ((beanQuoteJavaLangObjectNull) ? (beanQuoteContentLenghtGreaterThanZero) : (false));
        }
        // Every view in this block is rebound on each bean change, with defaults when values are
        // null, rather than skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // setImageRes takes praiseRes and pariseBusinessAlpha takes is_praise, both on the
            // like icon, so its image and alpha both follow the comment's praise fields.
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idLikesIv, beanCommentPraiseRes);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idPraiseCount, beanCommentPraise_count, (java.lang.String) null);
            com.gallarex.community.JumpByCommunitySupport.setExpandableText(this.idQuoteTv, beanQuoteAtContent);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTimeTv, beanCommentCreateTimeStr);
            com.gallarex.community.bean.CommentInfo.commentItemSpanChar(this.idContentTv, beanComment);
            // startAnim gets startAnimMark on every bean bind; the animation data is handed over
            // only once, by bindShowAnim in the initial-bind block.
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idLikesIv, beanCommentStartAnimMark);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idLabelIv, beanCommentAuthor_is_creator);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idOfficail2Iv, beanCommentAuthor_is_official);
            com.gallarex.core.util.AdapterBinderHelpKt.pariseBusinessAlpha(this.idLikesIv, beanCommentIs_praise);
            // The include gets the author's medal here and the handler in the 0xa block. Both
            // calls come before executeBindingsOn, so the include binds with the new values.
            this.idMedalLayout.setBean(beanCommentAuthorMedal);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserTv, beanCommentAuthorCheckName);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView13, quoteVisible);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView4, isVip);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView5, isSound);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView6, isBaby);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, beanCommentAuthorAvatar);
        }
        // Runs only on the first pass or after invalidateAll, because these listeners, fixed
        // images and the alpha depend on no variable. The source ids are: 1 user image, 2 user
        // name, 3 to 5 the badges mboundView4 to mboundView6, 6 praise count, 7 like icon, 8
        // content text, 9 quote text.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idContentTv.setOnClickListener(mCallback41);
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idLikesIv, com.gallarex.community.JumpByCommunitySupport.praiseCommentAnimJson());
            this.idLikesIv.setOnClickListener(mCallback40);
            com.gallarex.core.util.AdapterBinderHelpKt.imageResNormal(this.idOfficail2Iv, com.gallarex.community.JumpByCommunitySupport.officailRes());
            this.idPraiseCount.setOnClickListener(mCallback39);
            this.idQuoteTv.setOnClickListener(mCallback42);
            com.gallarex.core.util.AdapterBinderHelpKt.setCircleImageViewDrakAlpha(this.idUserIv, 0.3f);
            this.idUserIv.setOnClickListener(mCallback34);
            this.idUserTv.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
            this.mboundView5.setOnClickListener(mCallback37);
            this.mboundView6.setOnClickListener(mCallback38);
        }
        // 0xa is business (0x2) or initial bind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.idMedalLayout.setBusiness(business);
        }
        // Runs the include's pending bindings inside this pass, after its bean and handler were
        // set above.
        executeBindingsOn(idMedalLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull1 = false;
        // business != null
        boolean businessJavaLangObjectNull2 = false;
        // business != null
        boolean businessJavaLangObjectNull3 = false;
        // business != null
        boolean businessJavaLangObjectNull4 = false;
        // business != null
        boolean businessJavaLangObjectNull5 = false;
        // business != null
        boolean businessJavaLangObjectNull6 = false;
        // business
        com.gallarex.community.business.CommentBusiness business = mBusiness;

        // The handler is read into a local once, and each case calls it only when it is non-null.
        // A click before setBusiness, or after the handler is set to null, does nothing. Ids 1 and
        // 2 both reach commentUserClick and 6 and 7 both reach praiseClick; an id outside 1 to 9
        // matches no case.
        switch(sourceId) {
            case 6: {
                // business != null
                businessJavaLangObjectNull5 = (business) != (null);
                if (businessJavaLangObjectNull5) {



                    business.praiseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull3 = (business) != (null);
                if (businessJavaLangObjectNull3) {



                    business.commentUserClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // business != null
                businessJavaLangObjectNull6 = (business) != (null);
                if (businessJavaLangObjectNull6) {



                    business.quoteInfoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // business != null
                businessJavaLangObjectNull6 = (business) != (null);
                if (businessJavaLangObjectNull6) {



                    business.simpleVipClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // business != null
                businessJavaLangObjectNull4 = (business) != (null);
                if (businessJavaLangObjectNull4) {



                    business.soundVipClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // business != null
                businessJavaLangObjectNull3 = (business) != (null);
                if (businessJavaLangObjectNull3) {



                    business.praiseClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // business != null
                businessJavaLangObjectNull5 = (business) != (null);
                if (businessJavaLangObjectNull5) {



                    business.babyVipClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // business != null
                businessJavaLangObjectNull1 = (business) != (null);
                if (businessJavaLangObjectNull1) {



                    business.commentUserClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // business != null
                businessJavaLangObjectNull2 = (business) != (null);
                if (businessJavaLangObjectNull2) {



                    business.replyCommentClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: idMedalLayout
        0x2L: business
        0x4L: bean
        0x8L: initial bind
        0x10L / 0x20L: bean.comment.author.isSoundExpires false / true
        0x40L / 0x80L: bean.comment.author.isBabyExpires false / true
        0x100L / 0x200L: bean.comment.author.isVipExpires false / true
        0x400L / 0x800L: bean.quote == null / != null
    */
}
