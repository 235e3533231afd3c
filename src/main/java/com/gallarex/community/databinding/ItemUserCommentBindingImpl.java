/*
 * Fills the abstract ItemUserCommentBinding with real view references and keeps a one-word
 * pending-work flag. A static table maps 21 view ids to slots 1 to 21, and slot 0 is the
 * ConstraintLayout root. mapBindings collects the views into a 22-entry array, which the private
 * constructor casts and passes upward by position. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this). Nothing is bound from data:
 * executeBindings only clears the flag.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class ItemUserCommentBindingImpl extends ItemUserCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Example: R.id.iv_like gets slot 20. The constructor passes bindings[20] as the third
        // argument, which ItemUserCommentBinding stores in ivLike. Changing a slot here means
        // changing the matching index below.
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
        buf255$.put(R.id.id_noises_tri, 12);
        buf255$.put(R.id.ll_comment, 13);
        buf255$.put(R.id.rcrl, 14);
        buf255$.put(R.id.tv_comment, 15);
        buf255$.put(R.id.ll_comment_and_prise, 16);
        buf255$.put(R.id.rcrl_comment, 17);
        buf255$.put(R.id.tv_reply, 18);
        buf255$.put(R.id.rcrl_like, 19);
        buf255$.put(R.id.iv_like, 20);
        buf255$.put(R.id.v_line, 21);
        sViewsWithIds = buf255$;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 entries: the root at index 0 plus the 21 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemUserCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the view found for that slot is not of the
        // stated type. A layout change that swaps a view's class has to be matched here.
        super(bindingComponent, root, 0
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[14]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[17]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value becomes 0x1 and a
        // rebind is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. No code tests single bits, so hasPendingBindings and
                // executeBindings treat any nonzero value alike.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens under the same lock as the writes, so it cannot see a half-updated
            // long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true comes back for every variableId, even though no view depends
        // on a variable.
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
        // Only the flag is reset and no view property is written. After a rebind,
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
