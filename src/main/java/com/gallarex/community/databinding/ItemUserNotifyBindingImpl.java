/*
 * Puts real views into ItemUserNotifyBinding and tracks pending work in a single long. Thirteen
 * ids are mapped to slots 1 to 13, and slot 0 is the ConstraintLayout root. mapBindings fills a
 * 14-entry array, and the private constructor casts each slot into the matching superclass
 * parameter. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under
 * synchronized(this). A rebind only resets it and updates no views.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class ItemUserNotifyBindingImpl extends ItemUserNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Example: R.id.tv_link gets slot 12. The constructor passes bindings[12] as the eighth
        // argument, which becomes tvLink. Any renumbering must be mirrored in the constructor's
        // indexes.
        SparseIntArray buf255$ = new SparseIntArray();
        buf255$.put(R.id.ll_tip, 1);
        buf255$.put(R.id.v_tip_line, 2);
        buf255$.put(R.id.ll_data, 3);
        buf255$.put(R.id.iv_user_avatar, 4);
        buf255$.put(R.id.v_cover, 5);
        buf255$.put(R.id.tv_title, 6);
        buf255$.put(R.id.tv_subtitle, 7);
        buf255$.put(R.id.ll_comment, 8);
        buf255$.put(R.id.tv_comment, 9);
        buf255$.put(R.id.iv_detail, 10);
        buf255$.put(R.id.rcrl_link, 11);
        buf255$.put(R.id.tv_link, 12);
        buf255$.put(R.id.v_line, 13);
        sViewsWithIds = buf255$;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 mapped ids. Every slot put above must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemUserNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemUserNotifyBinding's parameter order, not slot order. That is why
        // bindings[10] comes first, as ivDetail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer's all-ones value is already in place here. This call lowers it to 0x1
        // and schedules the first rebind.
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
        // Returns true for any id without storing anything.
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
        // Clears the flag under the lock that invalidateAll also uses, so the two do not
        // interleave on mDirtyFlags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
