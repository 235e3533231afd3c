/*
 * Binds a search layout variant whose FrameLayout holds two included layouts, a recycler view
 * binding and an empty-data binding, next to a sliding drawer and a drag handle found by id. The
 * constructor maps the view tree into six slots, passes them to the base binding and marks
 * everything dirty. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each
 * also act on both included bindings, so those refresh together with this one. mDirtyFlags records
 * what changed and is guarded by synchronizing on this binding.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentAtUserSearchBindingLandImpl extends FragmentAtUserSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Within the view in slot 1, layout_recycle_view and layout_empty_data_normal are
        // included, and their bindings go to slots 2 and 3, which the private constructor casts to
        // the matching binding types.
        sIncludes.setIncludes(1, 
            new String[] {"layout_recycle_view", "layout_empty_data_normal"},
            new int[] {2, 3},
            new int[] {R.layout.layout_recycle_view,
                R.layout.layout_empty_data_normal});
        // Views with no binding expression are found by resource id: the sliding drawer goes to
        // slot 4 and the drag handle to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slidingdrawer, 4);
        sViewsWithIds.put(R.id.rl_drag, 5);
    }

    public FragmentAtUserSearchBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAtUserSearchBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange;
        // each null leaves that base-class view field unset in this variant.
        super(bindingComponent, root, 2
            , null
            , (android.widget.FrameLayout) bindings[1]
            , (com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) bindings[3]
            , (com.gallarex.core.databinding.LayoutRecycleViewBinding) bindings[2]
            , null
            , null
            , null
            , null
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fenroren.commonlib.view.WrapSlidingDrawer) bindings[4]
            );
        // The tags used while mapping are cleared, and setRootTag records the binding on the root
        // view.
        this.idContentLayout.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; 0x1 and 0x2 are raised only from onFieldChange.
                mDirtyFlags = 0x8L;
        }
        idRecyclerView.invalidateAll();
        idEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (idRecyclerView.hasPendingBindings()) {
            return true;
        }
        if (idEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.gallarex.community.viewmodel.AtUserSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gallarex.community.viewmodel.AtUserSearchViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idRecyclerView.setLifecycleOwner(lifecycleOwner);
        idEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdRecyclerView((com.gallarex.core.databinding.LayoutRecycleViewBinding) object, fieldId);
            case 1 :
                return onChangeIdEmptyLayout((com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdRecyclerView(com.gallarex.core.databinding.LayoutRecycleViewBinding IdRecyclerView, int fieldId) {
        // Only a whole-binding change (BR._all) marks 0x1; any other field id returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdEmptyLayout(com.gallarex.core.databinding.LayoutEmptyDataNormalBinding IdEmptyLayout, int fieldId) {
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
        synchronized(this) {
            // Bits are cleared before the nested bindings run, so a change raised during them sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idRecyclerView);
        executeBindingsOn(idEmptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
