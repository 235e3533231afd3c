/*
 * Maps the fragment_choose_follower view tree into a 14-slot array and hands the slots to the base
 * binding; slot 0 is the root FrameLayout and slots 1 to 13 come from resource ids. With no
 * variables or observed fields, executeBindings only clears the single dirty bit and binds
 * nothing. hasPendingBindings stays true from construction until that first pass.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class FragmentChooseFollowerBindingImpl extends FragmentChooseFollowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are what the private constructor indexes; changing one entry means
        // changing the matching cast there, for example id_search_input_ed at slot 7 becomes the
        // EditText argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slidingdrawer, 1);
        sViewsWithIds.put(R.id.rl_drag, 2);
        sViewsWithIds.put(R.id.v_top_line, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.rcrl_search_follower, 5);
        sViewsWithIds.put(R.id.itv_search, 6);
        sViewsWithIds.put(R.id.id_search_input_ed, 7);
        sViewsWithIds.put(R.id.itv_clear, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.srf, 10);
        sViewsWithIds.put(R.id.rv_follower, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentChooseFollowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChooseFollowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 8
        // (itv_clear) comes before slot 6 (itv_search).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (com.fenroren.commonlib.view.IconTextView) bindings[8]
            , (com.fenroren.commonlib.view.IconTextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[5]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.fenroren.commonlib.view.WrapSlidingDrawer) bindings[1]
            , (com.priteza.fenroren.library.view.refresh.StressRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        // The root is the only tagged view; clearing its tag and calling setRootTag records the
        // binding on the root so it can be looked up from the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1 alone.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
