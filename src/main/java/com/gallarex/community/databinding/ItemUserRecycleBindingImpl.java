/*
 * Fills ItemUserRecycleBinding with the two views found in the inflated item_user_recycle tree.
 * R.id.id_hot_iv maps to slot 1 and R.id.id_user_recycle to slot 2. Slot 0 holds the
 * ConstraintLayout root, for a 3-entry array from mapBindings. As in the other bindings,
 * mDirtyFlags is shared under synchronized(this). invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings only clears it.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class ItemUserRecycleBindingImpl extends ItemUserRecycleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray buf255$ = new SparseIntArray();
        buf255$.put(R.id.id_hot_iv, 1);
        buf255$.put(R.id.id_user_recycle, 2);
        sViewsWithIds = buf255$;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserRecycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 3: root, id_hot_iv and id_user_recycle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserRecycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be an ImageView and bindings[2] a RecyclerView. Otherwise the cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initializer with 0x1 and requests a rebind.
        // hasPendingBindings stays true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Always true, and no variable is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing in the view tree is updated. The only effect is that the pending flag drops to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
