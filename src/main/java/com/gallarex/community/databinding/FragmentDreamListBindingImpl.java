/*
 * Concrete binding for fragment_dream_list, whose layout includes another layout: that binding
 * sits in slot 2, inside the FrameLayout at slot 1. Two dirty bits are kept: 0x2 for a full
 * invalidation and 0x1 for a change reported by the included binding, which is local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * idEmpty, so the included layout is refreshed together with this one.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentDreamListBindingImpl extends FragmentDreamListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 is the FrameLayout that holds the include; its layout_empty_data_normal binding
        // goes in slot 2, using the core module's layout id.
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_data_normal"},
            new int[] {2},
            new int[] {com.gallarex.core.R.layout.layout_empty_data_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_back_iv, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.id_recyclerView, 5);
        sViewsWithIds.put(R.id.id_createTime, 6);
        sViewsWithIds.put(R.id.id_next_tv, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentDreamListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 and 2 come from sIncludes, and 3 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDreamListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.layout_5.setTag(null);
        // This FrameLayout is absent from sViewsWithIds, so it has no public field and is kept
        // here instead.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        idEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the included layout also counts as
        // pending here.
        if (idEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdEmpty((com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdEmpty(com.gallarex.core.databinding.LayoutEmptyDataNormalBinding IdEmpty, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any specific field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included binding runs its own pending bindings;
        // this binding has no expressions of its own.
        executeBindingsOn(idEmpty);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
