/*
 * Implements the find-friend layout as a parent of two included item bindings and has no variables
 * of its own. mapBindings fills the two included children into slots 1 and 2. Each child is also
 * watched as a local field, so a full change in either child sets that child's dirty bit here.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to both children.
 * executeBindings only clears the parent's flags and then runs each child's pending bindings.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class LayoutRecommendFindFriendBindingImpl extends LayoutRecommendFindFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes two copies of item_recommend_find_friend, which go into
        // binding slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_recommend_find_friend", "item_recommend_find_friend"},
            new int[] {1, 2},
            new int[] {R.layout.item_recommend_find_friend, R.layout.item_recommend_find_friend});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutRecommendFindFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout plus the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendFindFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields let the children be observed as fields 0 (left) and 1 (right), matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ItemRecommendFindFriendBinding) bindings[1]
            , (ItemRecommendFindFriendBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so the first pass also refreshes views they own.
        idLeftLayout.invalidateAll();
        idRightLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child still has pending bindings. The parent's
        // own flags are checked first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idLeftLayout.hasPendingBindings()) {
            return true;
        }
        if (idRightLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so their lifecycle-aware bindings follow this one's.
        idLeftLayout.setLifecycleOwner(lifecycleOwner);
        idRightLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIdLeftLayout((com.gallarex.community.databinding.ItemRecommendFindFriendBinding) object, fieldId);
            case 1 :
                return onChangeIdRightLayout((com.gallarex.community.databinding.ItemRecommendFindFriendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLeftLayout(ItemRecommendFindFriendBinding IdLeftLayout, int fieldId) {
        // Only a BR._all notification marks the left child dirty, with bit 0x1. Any other fieldId
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdRightLayout(ItemRecommendFindFriendBinding IdRightLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions of its own to evaluate, so the flags are simply cleared. The
        // children then execute their pending bindings, left first, then right.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(idLeftLayout);
        executeBindingsOn(idRightLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idLeftLayout
        flag 1 (0x2L): idRightLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
