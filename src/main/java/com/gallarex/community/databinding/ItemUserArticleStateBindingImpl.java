/*
 * Wires the views of an inflated layout to this binding object. A static table gives each view id
 * a slot. mapBindings fills an array by those slots, and the private constructor hands the slots
 * to the superclass in that constructor's parameter order. One dirty-flag word, guarded by this
 * object's monitor, records pending work: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reads it. No
 * variables or observed fields are tracked, so after construction the object only holds view
 * references.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class ItemUserArticleStateBindingImpl extends ItemUserArticleStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is absent because it holds the root, read back as bindings[0] in the private
        // constructor. The ids here take slots 1 through 16, and each slot number must equal the
        // index that the private constructor reads for that view.
        SparseIntArray buf255$ = new SparseIntArray();
        buf255$.put(R.id.ll_tip, 1);
        buf255$.put(R.id.v_tip_line, 2);
        buf255$.put(R.id.ll_data, 3);
        buf255$.put(R.id.relativeLayout, 4);
        buf255$.put(R.id.iv_user_avatar, 5);
        buf255$.put(R.id.v_cover, 6);
        buf255$.put(R.id.rl_state, 7);
        buf255$.put(R.id.iv_state, 8);
        buf255$.put(R.id.tv_title, 9);
        buf255$.put(R.id.tv_subtitle, 10);
        buf255$.put(R.id.iv, 11);
        buf255$.put(R.id.trbv, 12);
        buf255$.put(R.id.ll_comment, 13);
        buf255$.put(R.id.rcrl, 14);
        buf255$.put(R.id.tv_comment, 15);
        buf255$.put(R.id.v_line, 16);
        sViewsWithIds = buf255$;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserArticleStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root plus the 16 mapped ids. A new id with slot 17 or above
        // would not fit unless this count grows with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemUserArticleStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass constructor's parameter
        // order. The first one is slot 11 (R.id.iv), not slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and setRootTag then attaches this binding to the root view. A
        // later lookup on that view can find the same binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) returns, so mDirtyFlags is all ones here. This
        // call replaces that value with 0x1 and schedules the first rebind.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field-change callback returns false and never marks
        // anything dirty.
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
}
