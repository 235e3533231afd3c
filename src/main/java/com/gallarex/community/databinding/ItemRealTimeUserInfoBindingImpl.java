/*
 * Binds a RankPostInfo bean onto the row's title and praise-count TextViews. The constructor maps
 * the inflated tree into 7 slots, clears the layout tags on the bound views and calls
 * invalidateAll, which queues a full rebind. setBean stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock. It then writes both
 * texts when either bit in mask 0x3 is set.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemRealTimeUserInfoBindingImpl extends ItemRealTimeUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 3 to 6 feed the superclass fields, and slots 0 to 2 are the root and the two bound
        // text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_count_iconfont, 3);
        sViewsWithIds.put(R.id.id_line, 4);
        sViewsWithIds.put(R.id.id_postion_bg, 5);
        sViewsWithIds.put(R.id.id_ring_iv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRealTimeUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, two bound text views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRealTimeUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is watched; this is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.fenroren.commonlib.view.NumView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tag from each bound view once its reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It lies inside executeBindings' mask 0x3, so it
                // alone writes both texts, even with a null bean.
                mDirtyFlags = 0x2L;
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
        // Only BR.bean is accepted; any other variable id returns false and changes nothing.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.RankPostInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.RankPostInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending full-rebind bit from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set by setBean after this point triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.RankPostInfo bean = mBean;
        java.lang.String beanTitle = null;
        java.lang.String beanPraiseCountStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean both strings stay null, and null is still passed to setText for
            // each view.
            if (bean != null) {
                beanTitle = bean.getTitle();
                beanPraiseCountStr = bean.praiseCountStr();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanPraiseCountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
