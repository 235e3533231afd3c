/*
 * Shows a background cover image and a choose indicator for one cover bean. setBean stores the
 * bean, sets bit 0x1 and requests a rebind; executeBindings copies and clears the bits under the
 * lock, then loads the cover and sets the indicator's visibility from the bean's choose flag.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;

public class ItemBgCoverBindingImpl extends ItemBgCoverBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBgCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: the root at 0, the cover at 1 and the choose indicator at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBgCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.idBgCover.setTag(null); 
        this.idChooseIv.setTag(null); 
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null); 
        setRootTag(root);
        // Queues the first bind with bit 0x2, so both views are set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the field's all-ones starting value.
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
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.BgCoverInfo) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than BR.bean, with nothing changed.
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.gallarex.community.bean.BgCoverInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetCover = null;
        boolean beanIsChoose = false;
        com.gallarex.community.bean.BgCoverInfo bean = mBean;

        // Entered for a bean change or a full invalidation; a null bean leaves the cover null and
        // the choose flag false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.cover
                    beanGetCover = bean.getCover();
                    // read bean.isChoose()
                    beanIsChoose = bean.isChoose();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idBgCover, beanGetCover);
            // The choose indicator shows only while isChoose is true.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idChooseIv, beanIsChoose);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes cause no rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
