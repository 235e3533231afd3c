/*
 * Pushes the fields of an IUserMessageInfo bean into the views of a message row. The constructor
 * takes the views from the mapped bindings array, clears their tags and calls invalidateAll, which
 * marks everything dirty and asks for a rebind. setBean also raises a flag and asks for a rebind.
 * executeBindings later takes and clears the dirty flags under a lock, reads each bean value once,
 * and hands the values to the helper binding functions. mDirtyFlags is the state that the setters
 * and the binding pass share.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemMesageCollectBindingImpl extends ItemMesageCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 10 and 11, after the slots 0
        // to 9 used by bound views. That is why mapBindings below is asked for 12 slots.
        sViewsWithIds.put(R.id.id_main_content_tv, 10);
        sViewsWithIds.put(R.id.id_action_show_iv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ItemMesageCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMesageCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts must follow
        // the parent constructor's parameter order, and each index must match the view that
        // mapBindings put in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.idActionTv.setTag(null);
        this.idCommentTv.setTag(null);
        this.idLine.setTag(null);
        this.idRecommentLayout.setTag(null);
        this.idTargetIv.setTag(null);
        this.idTimeTv.setTag(null);
        this.idTitleTv.setTag(null);
        this.idUserIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is assigned rather than OR-ed, but
                // executeBindings tests the 0x3 mask, so this bit alone is enough to trigger the
                // whole pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the 0x1 left by setBean or the 0x2 left by invalidateAll,
            // counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable belongs to this layout. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.IUserMessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mBean is written before the flag is raised under the lock, so a binding pass that takes the
     * lock sees the new bean. The views are not touched here; the rebind request leaves that to
     * executeBindings.
     */
    public void setBean(@Nullable com.gallarex.community.bean.IUserMessageInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setBean that lands during the
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: null texts and image URLs, false for both
        // visibility flags and 0 for the praise resource.
        boolean hasvalue = false;
        boolean BeanReComment = false;
        int BeanPraiseRes = 0;
        com.gallarex.community.bean.IUserMessageInfo Bean = mBean;
        java.lang.String BeanCover = null;
        java.lang.String BeanCommentStr = null;
        java.lang.String BeanCreateTimeStr = null;
        java.lang.String BeanActionStr = null;
        java.lang.String BeanTitle = null;
        java.lang.String BeanTargetCover = null;

        // 0x3 covers the bean bit and the invalidate bit. For example, setBean leaves 0x1, and 0x1
        // & 0x3 is 1, so every value is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read Bean.cover
                    BeanCover = Bean.getCover();
                    // read Bean.commentStr
                    BeanCommentStr = Bean.getCommentStr();
                    // read Bean.createTimeStr
                    BeanCreateTimeStr = Bean.getCreateTimeStr();
                    // read Bean.actionStr
                    BeanActionStr = Bean.getActionStr();
                    // read Bean.title
                    BeanTitle = Bean.getTitle();
                    // read Bean.targetCover
                    BeanTargetCover = Bean.getTargetCover();
                    // read Bean.isComment()
                    hasvalue = Bean.isComment();
                    // read Bean.isReComment()
                    BeanReComment = Bean.isReComment();
                    // read Bean.praiseRes
                    BeanPraiseRes = Bean.getPraiseRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idActionTv, BeanActionStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idCommentTv, BeanCommentStr);
            // The comment text and the divider share isComment, and the re-comment layout and
            // mboundView9 share isReComment, so each pair always gets the same visibility flag.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCommentTv, hasvalue);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idLine, hasvalue);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idRecommentLayout, BeanReComment);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idTargetIv, BeanTargetCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTimeTv, BeanCreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTitleTv, BeanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idUserIv, BeanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView9, BeanReComment);
            // mboundView9 takes both a visibility from isReComment and an image resource from
            // praiseRes, which is 0 when the bean is null.
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.mboundView9, BeanPraiseRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
