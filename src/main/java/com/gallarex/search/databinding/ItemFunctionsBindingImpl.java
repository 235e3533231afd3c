/*
 * Shows an IItemBean's cover, title and subtitle in the item_functions row and leaves the arrow
 * unbound. setBean and invalidateAll set bits in a 2-bit mask and request a rebind.
 * executeBindings reads the three bean values once per pass and hands them to the shared image and
 * text helpers. No observable is registered, so changes inside the bean show only after setBean or
 * invalidateAll is called again.
 */
package com.gallarex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.search.BR;
import com.gallarex.search.R;

/**
 * Binds item_functions.xml.
 */
public class ItemFunctionsBindingImpl extends ItemFunctionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id; bound views by their binding_N tags.
        sViewsWithIds.put(R.id.id_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFunctionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one more than the arrow's index 4. Slots 1 to 3 are the image, title and detail
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFunctionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow comes first although it sits at slot 4, because the superclass constructor
        // takes it as its first view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three bound views carry binding_N tags to clear. The arrow, found by id, has
        // none.
        this.idImage.setTag(null);
        this.idTitle.setTag(null);
        this.idTitleDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-pass flag, and the 0x3 check in executeBindings makes it
                // refresh everything.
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
            setBean((com.fenroren.commonlib.bean.itf.IItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: setBean(null) still sets 0x1, so the next pass runs and passes null cover,
            // title and subtitle to the helpers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero observable slots no field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps a setBean made mid-pass for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.commonlib.bean.itf.IItemBean bean = mBean;
        java.lang.String beanCover = null;
        java.lang.String beanTitle = null;
        java.lang.String beanSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The getters run only for a non-null bean, and only once per pass.
                if (bean != null) {
                    // read bean.getCover
                    beanCover = bean.getCover();
                    // read bean.getTitle
                    beanTitle = bean.getTitle();
                    // read bean.getSubtitle
                    beanSubtitle = bean.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each helper gets its value even when it is null, so a bean with no cover still goes
            // through imageLoadNormal.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idImage, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitle, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleDetail, beanSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
