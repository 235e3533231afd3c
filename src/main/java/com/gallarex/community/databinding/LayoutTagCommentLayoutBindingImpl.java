/*
 * Binds a CommentInfo to a LinearLayout row holding one comment TextView. setBean marks bit 0x1
 * and requests a rebind. executeBindings reads and clears the flags, then formats the comment text
 * through CommentInfo.commentSpanChar and shows or hides the row based on comment_id. Bit 0x2
 * marks a full invalidate, and 0x4 and 0x8 record, within one pass, whether the bean was null.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class LayoutTagCommentLayoutBindingImpl extends LayoutTagCommentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTagCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the comment TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutTagCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.idCommentTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the constructor and external callers reset to the full-invalidate bit,
                // which alone makes the 0x3 test pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a non-CommentInfo value fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.gallarex.community.bean.CommentInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass recomputes visibility and the
            // text.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setBean call during view updates
            // schedules another pass instead of being cleared.
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.CommentInfo bean = mBean;
        boolean beanNotNull = false;
        boolean showMedal = false;
        long beanCommentId = 0;
        boolean beanCommentIdGtLong0 = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // read bean != null
                beanNotNull = (bean) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Picks the branch bit so comment_id is read only when the bean is non-null.
                if(beanNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (bean != null) {
                    // read bean.comment_id
                    beanCommentId = bean.getComment_id();
                }


                // read bean.comment_id > 0L
                beanCommentIdGtLong0 = (beanCommentId) > (0L);
        }

        if (((dirtyFlags & 0x3L) != 0) && (beanNotNull)) {
                // read bean != null && bean.comment_id > 0L
                showMedal = beanCommentIdGtLong0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // commentSpanChar receives the bean even when it is null. With a null bean the row is
            // hidden, because showMedal keeps its false default.
            com.gallarex.community.bean.CommentInfo.commentSpanChar(this.idCommentTv, bean);
            AdapterBinderHelpKt.viewVisibility(this.mboundView0, showMedal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
