/*
 * Fills the icons layout from an IconsInfo: three strings read by position and a title. Setting
 * the bean or invalidating sets bits in mDirtyFlags under the object's lock and schedules a
 * rebind. executeBindings later takes and clears those bits, and if either is set it passes the
 * four values to utility functions for the views. With no bean, all four values stay null and
 * those functions are still called with null.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;

public class LayoutIconsBindingImpl extends LayoutIconsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views, so
        // mapBindings finds all five views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: slot 0 is the root RelativeLayout, slots 1 to 3 the image views and
        // slot 4 the subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.gallarex.core.view.CircleImageView) bindings[3]
            , (com.gallarex.core.view.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags that mapBindings used to find the views are cleared once the views are
        // captured.
        this.idOneIv.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.idThreeIv.setTag(null);
        this.idTowIv.setTag(null);
        this.idUserIconsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings tests 0x3, so this alone
                // forces every view update even when mBean is null.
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
        // Returns false for any id other than BR.bean, so a caller setting variables by id can
        // tell this layout has no such variable.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.IconsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.IconsInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; it is ORed in so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next pass lead to one update.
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
            // Copying and clearing the flags under the lock means a setBean during the update sets
            // fresh bits and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStringIndex1 = null;
        com.gallarex.community.bean.IconsInfo bean = mBean;
        java.lang.String beanGetStringIndex0 = null;
        java.lang.String beanTitle = null;
        java.lang.String beanGetStringIndex1 = null;

        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
        // values are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.stringIndex[1]
                    beanStringIndex1 = bean.getStringIndex(1);
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.getStringIndex(0)
                    beanGetStringIndex0 = bean.getStringIndex(0);
                    // read bean.getStringIndex(2)
                    beanGetStringIndex1 = bean.getStringIndex(2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // idOneIv gets string index 0, idTowIv index 1 and idThreeIv index 2; the local names
            // do not follow the indexes, since beanGetStringIndex1 holds index 2.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormalOrEmptyHide(this.idOneIv, beanGetStringIndex0);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormalOrEmptyHide(this.idThreeIv, beanGetStringIndex1);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormalOrEmptyHide(this.idTowIv, beanStringIndex1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
