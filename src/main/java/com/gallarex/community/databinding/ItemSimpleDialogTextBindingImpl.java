/*
 * Concrete binding for the dialog row, where the root TextView is the only view and gets the
 * bean's title and colour. Changes flow through two dirty bits: 0x1 when setBean stores a new bean
 * and 0x2 when invalidateAll asks for a full pass. requestRebind leads to executeBindings, which
 * takes and clears the bits under the lock and repaints the text if either bit was set.
 * setVariable is the generic entry point that routes BR.bean to setBean.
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

public class ItemSimpleDialogTextBindingImpl extends ItemSimpleDialogTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because the root is found as slot 0 and has no child views to
        // place.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemSimpleDialogTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSimpleDialogTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass paints the text even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable; an object of another type under BR.bean fails the cast.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.DialogCellBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.DialogCellBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next pass; this lock pairs with the one in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step, so a setBean that lands during the pass
     * sets a fresh bit and gets its own rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.DialogCellBean bean = mBean;
        java.lang.String beanTitle = null;
        int beanColor = 0;

        // The 0x3 mask tests both bits: after setBean alone the flags are 0x1, after invalidateAll
        // they are 0x2, and either gives a non-zero result and a repaint.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the title stays null and the colour stays 0, which is a fully
            // transparent colour int, and both are still written to the view.
            if (bean != null) {
                beanTitle = bean.getTitle();
                beanColor = bean.getColor();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView0, beanTitle);
            this.mboundView0.setTextColor(beanColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
