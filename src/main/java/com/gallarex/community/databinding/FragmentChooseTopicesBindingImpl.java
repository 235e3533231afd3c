/*
 * Connects a fragment layout that has no data variables to its views, so the only runtime state is
 * a dirty flag. The static table gives each view ID a slot in the array that mapBindings fills.
 * The private constructor passes those slots to the base class. A rebind only clears the flag,
 * because there are no expressions to evaluate.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.R;

public class FragmentChooseTopicesBindingImpl extends FragmentChooseTopicesBinding  {

    /**
     * Null because the layout has no included layouts whose bindings must be created here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the array returned by mapBindings; index 0 is kept for the
     * root FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vdl, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.v_top_line, 3);
        sViewsWithIds.put(R.id.id_back_iv, 4);
        sViewsWithIds.put(R.id.id_search_layout, 5);
        sViewsWithIds.put(R.id.img_search_float, 6);
        sViewsWithIds.put(R.id.id_search_input_ed, 7);
        sViewsWithIds.put(R.id.rl_search_clear, 8);
        sViewsWithIds.put(R.id.img_search_clear, 9);
        sViewsWithIds.put(R.id.id_hot_topices_recyclerView, 10);
        sViewsWithIds.put(R.id.id_all_topices_recycle, 11);
        sViewsWithIds.put(R.id.rl_search_keyword_result, 12);
        sViewsWithIds.put(R.id.ll_empty, 13);
        sViewsWithIds.put(R.id.iv_empty_result, 14);
        sViewsWithIds.put(R.id.srf, 15);
        sViewsWithIds.put(R.id.id_keyword_topic_recycle, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentChooseTopicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are needed: slot 0 for the root plus indices 1 through 16 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChooseTopicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.priteza.fenroren.library.view.refresh.StressRefreshLayout) bindings[15]
            , (android.view.View) bindings[3]
            , (com.fenroren.commonlib.view.VerticalDrawerLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that data binding reads while mapping, so the root view is not treated as
        // a layout marker again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single nonzero bit is enough, because hasPendingBindings only checks
                // for nonzero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind just clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
