/*
 * Concrete binding for the wear-medal fragment layout, which includes the empty-data layout inside
 * a FrameLayout. Its only bound work is keeping that included binding in step: invalidation,
 * pending-binding checks, the lifecycle owner and execution are each forwarded to idEmpty. A
 * change reported by idEmpty marks this binding dirty, and executeBindings then clears the flags
 * and runs the child binding.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.gallarex.community.BR;
import com.gallarex.core.R;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;

public class FragmentWearMedalBindingImpl extends FragmentWearMedalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots: the root at 0, the FrameLayout at 1, the included binding at 2 and
        // seven id-carrying views at 3 to 9. The include is attached to slot 1, its FrameLayout
        // parent. Its layout id comes from the core module's R imported here, while the view ids
        // below come from the community R.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_empty_data_normal"},
                new int[]{2},
                new int[]{R.layout.layout_empty_data_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallarex.community.R.id.slidingdrawer, 3);
        sViewsWithIds.put(com.gallarex.community.R.id.rl_drag, 4);
        sViewsWithIds.put(com.gallarex.community.R.id.id_count_tv, 5);
        sViewsWithIds.put(com.gallarex.community.R.id.ll_content, 6);
        sViewsWithIds.put(com.gallarex.community.R.id.id_recyclerView, 7);
        sViewsWithIds.put(com.gallarex.community.R.id.id_line, 8);
        sViewsWithIds.put(com.gallarex.community.R.id.id_wear_tv, 9);
    }

    // views
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentWearMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentWearMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the included binding, and
        // onFieldChange dispatches on that index.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (LayoutEmptyDataNormalBinding) bindings[2]
                , (View) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (RoundCornerRelativeLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (WrapSlidingDrawer) bindings[3]
        );
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all flag, and 0x1 is kept for changes coming from idEmpty.
            mDirtyFlags = 0x2L;
        }
        idEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as pending work, so a dirty child makes this binding report
        // pending even when its own flags are clear.
        if (idEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included binding keeps both tied to one lifecycle.
        idEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdEmpty((LayoutEmptyDataNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIdEmpty(LayoutEmptyDataNormalBinding IdEmpty, int fieldId) {
        // Only a whole-object change (BR._all) of the include sets flag 0x1. Any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No variables are read in this layout, so after clearing the flags the only work left is
        // running the included binding's pending bindings.
        executeBindingsOn(idEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idEmpty
    flag mapping end*/
}
