/*
 * Binds one comment row: a CommentBusiness and a CommentResponed are set as variables, and each
 * setter marks a dirty bit and schedules a rebind. On the next binding pass, executeBindings reads
 * the comment's author avatar and name, time, content and praise count and pushes them into five
 * views; every missing object on the way leaves those values null or 0, so the views are cleared.
 * The other 52 id'd views are exposed as fields only and are never written by this class.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Each field the superclass receives comes from the bindings array that mapBindings fills from the
 * inflated root.
 */
public class ItemPostsCommentBindingImpl extends ItemPostsCommentBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, starting
     * at slot 6 because slots 0 to 5 hold the root and the five views written in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baby_txt, 6);
        sViewsWithIds.put(R.id.id_label_1_iv, 7);
        sViewsWithIds.put(R.id.id_label_2_iv, 8);
        sViewsWithIds.put(R.id.id_label_iv, 9);
        sViewsWithIds.put(R.id.id_likes_iv, 10);
        sViewsWithIds.put(R.id.id_line_1, 11);
        sViewsWithIds.put(R.id.id_line_2, 12);
        sViewsWithIds.put(R.id.id_line_3, 13);
        sViewsWithIds.put(R.id.id_medal_layout_1, 14);
        sViewsWithIds.put(R.id.id_medal_layout_2, 15);
        sViewsWithIds.put(R.id.id_medal_layout_3, 16);
        sViewsWithIds.put(R.id.id_officail_1_iv, 17);
        sViewsWithIds.put(R.id.id_officail_2_iv, 18);
        sViewsWithIds.put(R.id.id_officail_iv, 19);
        sViewsWithIds.put(R.id.id_praise_2_count, 20);
        sViewsWithIds.put(R.id.id_praise_3_count, 21);
        sViewsWithIds.put(R.id.id_quote_2_tv, 22);
        sViewsWithIds.put(R.id.id_quote_tv, 23);
        sViewsWithIds.put(R.id.id_recommend_2_likes_iv, 24);
        sViewsWithIds.put(R.id.id_recommend_2_time_tv, 25);
        sViewsWithIds.put(R.id.id_recommend_likes_iv, 26);
        sViewsWithIds.put(R.id.id_recommend_time_tv, 27);
        sViewsWithIds.put(R.id.id_recomment_2_layout, 28);
        sViewsWithIds.put(R.id.id_recomment_layout, 29);
        sViewsWithIds.put(R.id.id_replay_2_content_tv, 30);
        sViewsWithIds.put(R.id.id_replay_content_tv, 31);
        sViewsWithIds.put(R.id.id_replay_count_tv, 32);
        sViewsWithIds.put(R.id.id_top_medal_iv_1, 33);
        sViewsWithIds.put(R.id.id_top_medal_iv_2, 34);
        sViewsWithIds.put(R.id.id_top_medal_iv_3, 35);
        sViewsWithIds.put(R.id.id_top_medal_tv_1, 36);
        sViewsWithIds.put(R.id.id_top_medal_tv_2, 37);
        sViewsWithIds.put(R.id.id_top_medal_tv_3, 38);
        sViewsWithIds.put(R.id.id_user_2_tow_icon_layout, 39);
        sViewsWithIds.put(R.id.id_user_2_tow_iv, 40);
        sViewsWithIds.put(R.id.id_user_2_tow_tv, 41);
        sViewsWithIds.put(R.id.id_user_icon_layout, 42);
        sViewsWithIds.put(R.id.id_user_tow_icon_layout, 43);
        sViewsWithIds.put(R.id.id_user_tow_iv, 44);
        sViewsWithIds.put(R.id.id_user_tow_tv, 45);
        sViewsWithIds.put(R.id.iv_show_comment, 46);
        sViewsWithIds.put(R.id.like_container, 47);
        sViewsWithIds.put(R.id.like_container_2, 48);
        sViewsWithIds.put(R.id.like_container_3, 49);
        sViewsWithIds.put(R.id.sovp_txt, 50);
        sViewsWithIds.put(R.id.tit_contai, 51);
        sViewsWithIds.put(R.id.tit_contai_2, 52);
        sViewsWithIds.put(R.id.tit_contai_3, 53);
        sViewsWithIds.put(R.id.uicons, 54);
        sViewsWithIds.put(R.id.uicons_2, 55);
        sViewsWithIds.put(R.id.uicons_3, 56);
        sViewsWithIds.put(R.id.vp_txt, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostsCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array size: slots 0 to 57, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ItemPostsCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[33]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[34]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.gallarex.core.view.CircleImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.gallarex.core.view.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.gallarex.core.view.CircleImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[57]
            );
        // The root is kept separately because the superclass receives only the child views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags by which the bound views were located, freeing their tags for
        // other code.
        this.mboundView0.setTag(null);
        this.idPraise1Count.setTag(null);
        this.idTimeTv.setTag(null);
        this.idTopCommentTv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with every variable dirty, so the first pass writes all views even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-variables bit: it passes both the 0x5 and the 0x6 check in
                // executeBindings. Example: right after construction the flags are 0x4, 0x4 & 0x6
                // is 4, so the bean block runs with a null bean and clears the five views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids come from BR; bean uses the number core's BR gives it, so generic code can
        // set it without knowing this layout.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.CommentBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.CommentResponed) variable);
        }
        else {
            // An id this layout does not declare is refused rather than thrown on, and false tells
            // the caller it was not set.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, but no view reads the business, so setting it changes nothing on screen.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.CommentBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself, then asks for a pass instead of binding now;
        // executePendingBindings forces it.
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which alone triggers the block that writes the comment's views.
     */
    public void setBean(@Nullable com.gallarex.community.bean.responed.CommentResponed Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setter called while this pass runs marks a
        // new dirty bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.CommentBusiness business = mBusiness;

        // 0x5 is business or all; the block only reads the variable and writes no view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (business != null) {
            }
        }
        com.gallarex.community.bean.responed.CommentResponed bean = mBean;
        // Defaults that stay in place when the bean, the comment or the author is null, so a
        // reused row shows no stale text or avatar.
        java.lang.String beanCommentAuthorAvatar = null;
        java.lang.String beanCommentAuthorName = null;
        java.lang.String beanCommentCreateTimeStr = null;
        java.lang.String beanCommentCheckContent = null;
        int beanCommentPraiseCount = 0;

        // 0x6 is bean or all; the views are written only when the bean changed or everything was
        // invalidated, never for a business-only change.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                // Each level is null-checked before its getters are read, so a comment without an
                // author still fills time, content and count.
                com.gallarex.community.bean.CommentInfo beanComment = bean.getComment();
                if (beanComment != null) {
                    beanCommentCreateTimeStr = beanComment.getCreateTimeStr();
                    beanCommentCheckContent = beanComment.checkContent();
                    beanCommentPraiseCount = beanComment.getPraise_count();
                    com.gallarex.community.bean.CommentAuthorInfo beanCommentAuthor = beanComment.getAuthor();
                    if (beanCommentAuthor != null) {
                        beanCommentAuthorAvatar = beanCommentAuthor.getAvatar();
                        beanCommentAuthorName = beanCommentAuthor.checkName();
                    }
                }
            }
            // Runs even when the bean is null, passing the null defaults so the helpers clear the
            // views.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idUserIv, beanCommentAuthorAvatar);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserTv, beanCommentAuthorName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTimeTv, beanCommentCreateTimeStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopCommentTv, beanCommentCheckContent);
            // The count is boxed because the helper takes an Integer; a missing comment sends 0,
            // not null.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber(this.idPraise1Count, Integer.valueOf(beanCommentPraiseCount));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
