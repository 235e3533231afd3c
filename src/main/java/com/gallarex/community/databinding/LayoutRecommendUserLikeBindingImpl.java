/*
 * Holds three item bindings in three FrameLayouts under a LinearLayout and has no variables of its
 * own. Its work is to pass full invalidation, lifecycle owner changes and pending-work checks on
 * to the three children. During executeBindings it clears its own dirty bits and runs each child's
 * binding. Bits 0x1 to 0x4 record changes reported by the children, and 0x8 marks a full refresh.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;

public class LayoutRecommendUserLikeBindingImpl extends LayoutRecommendUserLikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 to 3 are the FrameLayouts, and 4 to 6 are the
        // included item bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_recommend_user_like"},
            new int[] {4},
            new int[] {com.gallarex.community.R.layout.item_recommend_user_like});
        sIncludes.setIncludes(2, 
            new String[] {"item_recommend_user_like"},
            new int[] {5},
            new int[] {com.gallarex.community.R.layout.item_recommend_user_like});
        sIncludes.setIncludes(3, 
            new String[] {"item_recommend_user_like"},
            new int[] {6},
            new int[] {com.gallarex.community.R.layout.item_recommend_user_like});
        // No extra id-only views are needed, so no id map is kept.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public LayoutRecommendUserLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendUserLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes oneLayout, threeLayout, towLayout in that order. Passing
        // slots 4, 6, 5 therefore gives oneLayout slot 4 (frame 1), towLayout slot 5 (frame 2) and
        // threeLayout slot 6 (frame 3).
        super(bindingComponent, root, 3
            , (com.gallarex.community.databinding.ItemRecommendUserLikeBinding) bindings[4]
            , (com.gallarex.community.databinding.ItemRecommendUserLikeBinding) bindings[6]
            , (com.gallarex.community.databinding.ItemRecommendUserLikeBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any child bits and leaves only the full-refresh flag.
                mDirtyFlags = 0x8L;
        }
        oneLayout.invalidateAll();
        towLayout.invalidateAll();
        threeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oneLayout.hasPendingBindings()) {
            return true;
        }
        if (towLayout.hasPendingBindings()) {
            return true;
        }
        if (threeLayout.hasPendingBindings()) {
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
        oneLayout.setLifecycleOwner(lifecycleOwner);
        towLayout.setLifecycleOwner(lifecycleOwner);
        threeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneLayout((com.gallarex.community.databinding.ItemRecommendUserLikeBinding) object, fieldId);
            case 1 :
                return onChangeTowLayout((com.gallarex.community.databinding.ItemRecommendUserLikeBinding) object, fieldId);
            case 2 :
                return onChangeThreeLayout((com.gallarex.community.databinding.ItemRecommendUserLikeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneLayout(com.gallarex.community.databinding.ItemRecommendUserLikeBinding OneLayout, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTowLayout(com.gallarex.community.databinding.ItemRecommendUserLikeBinding TowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeLayout(com.gallarex.community.databinding.ItemRecommendUserLikeBinding ThreeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(oneLayout);
        executeBindingsOn(towLayout);
        executeBindingsOn(threeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneLayout
        flag 1 (0x2L): towLayout
        flag 2 (0x4L): threeLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
