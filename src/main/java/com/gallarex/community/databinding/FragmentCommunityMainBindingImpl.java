/*
 * Keeps the community main layout in sync, which has no variables of its own, so the only thing to
 * track is the included operate panel. A whole-object change in that child sets a dirty bit. Each
 * pass then clears the flags and rebinds the child.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentCommunityMainBindingImpl extends FragmentCommunityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root ConstraintLayout, 1 is the bottom FrameLayout that
        // hosts the include, 2 is the included binding, and 3 is the content layout found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_opearte"},
            new int[] {2},
            new int[] {com.gallarex.community.R.layout.layout_community_opearte});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_content_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCommunityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the included panel, matching onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.gallarex.community.databinding.LayoutCommunityOpearteBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is kept as a private view. The content FrameLayout is located by id only, so
        // its tag is not cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The child is invalidated on its own because it
                // keeps separate flags.
                mDirtyFlags = 0x2L;
        }
        idPlusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included panel also counts as pending here.
        if (idPlusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included panel so it observes with the same lifecycle.
        idPlusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdPlusLayout((com.gallarex.community.databinding.LayoutCommunityOpearteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdPlusLayout(com.gallarex.community.databinding.LayoutCommunityOpearteBinding idPlusLayout, int fieldId) {
        // Only BR._all marks 0x1, and that bit only makes a pass pending. Other property ids
        // return false.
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
        synchronized(this) {
            // This layout has no expressions, so the flags are cleared without being read, and the
            // pass only rebinds the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idPlusLayout);
    }
}
