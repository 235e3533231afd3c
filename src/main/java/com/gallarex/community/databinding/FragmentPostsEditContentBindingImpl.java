/*
 * Locates the views of the post text-editing layout and hands them to its base class. There are no
 * variables and no observed fields, so the dirty-flag cycle runs but binds nothing; its only
 * lasting effect is that hasPendingBindings turns false after a pass.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.R;

public class FragmentPostsEditContentBindingImpl extends FragmentPostsEditContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // The root uses slot 0 and is found by tag, so these nine id-mapped views fill slots 1 to
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_limit, 1);
        sViewsWithIds.put(R.id.tv_edit_num, 2);
        sViewsWithIds.put(R.id.tv_edit_num_max, 3);
        sViewsWithIds.put(R.id.et, 4);
        sViewsWithIds.put(R.id.rcrl_add_follow_user, 5);
        sViewsWithIds.put(R.id.iv_add_follow_user, 6);
        sViewsWithIds.put(R.id.ll_publishing_guidelines, 7);
        sViewsWithIds.put(R.id.iv_blub, 8);
        sViewsWithIds.put(R.id.rcrl_complete, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostsEditContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostsEditContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (com.fenroren.commonlib.view.wiget.atUser.AtUserEditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[5]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the pass it triggers has no view work.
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
        // Nothing is stored; any id and value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the mask so hasPendingBindings reports false afterwards; no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
