/*
 * Binds the operate bar's cover image to a bean that supplies a cover string, and also holds a
 * page view model. Setting either variable raises its flag and requests a rebind. executeBindings
 * then reads the flags once under the lock and reloads the circular cover only when the bean flag
 * or a full invalidate is pending. The root, the cover layout and the cover image are found
 * through layout tags, and the other three views are found by id.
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

public class LayoutCommunityOpearteBindingImpl extends LayoutCommunityOpearteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_parent_bg_layout, 3);
        sViewsWithIds.put(R.id.id_plus_topice_iv, 4);
        // The id-mapped views fill indices 3 to 5, after the three tagged views, so the array
        // passed to mapBindings is sized 6.
        sViewsWithIds.put(R.id.id_mine_tv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCommunityOpearteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityOpearteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idUserCoverLayout.setTag(null);
        this.idCoverIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, the one kept for a full invalidate. Both masks in
                // executeBindings include it, so both variable blocks run.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // not taken.
        if (BR.model == variableId) {
            setModel((com.gallarex.community.viewmodel.itf.ICommunityPageViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.itf.ICovertInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.gallarex.community.viewmodel.itf.ICommunityPageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The flag is raised under the same lock executeBindings uses to read and clear it, so
            // a set that lands during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setBean(@Nullable com.fenroren.commonlib.bean.itf.ICovertInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags in one locked step. Changes made after this point
            // raise new flags and schedule another pass.
            mDirtyFlags = 0;
        }
        com.gallarex.community.viewmodel.itf.ICommunityPageViewModel model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
            }
        }
        com.fenroren.commonlib.bean.itf.ICovertInfo bean = mBean;
        java.lang.String beanCover = null;

        // 0x6 is the bean flag (0x2) plus the invalidate flag (0x4). Example: after only setModel
        // the snapshot is 0x1, 0x1 & 0x6 is 0, and the cover is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                beanCover = bean.getCover();
            }
            // Runs even when the bean is null, in which case a null cover is passed to the loader.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idCoverIv, beanCover);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
