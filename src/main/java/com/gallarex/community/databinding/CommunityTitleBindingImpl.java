/*
 * Implements the title bar binding. The constructor collects the layout's views into an array,
 * passes them to the base class and marks everything dirty so the first pass binds. setBean sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears the flags under the lock and, when either bit is set, copies bean.getTitle()
 * into idTitleTv; the three image views get no bound values.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class CommunityTitleBindingImpl extends CommunityTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: the three image views take slots 2 to 4,
        // while slot 0 (root) and slot 1 (title) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_left_iv, 2);
        sViewsWithIds.put(R.id.id_right_2_iv, 3);
        sViewsWithIds.put(R.id.id_right_iv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommunityTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 to 4, so it must cover every index used here and
        // by the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommunityTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags left on the title and root views after mapping; the root then
        // gets the tag that links it to this binding.
        this.idTitleTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the title is
        // bound even if setBean is never called, in which case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setBean is dropped; the 0x3 test
                // in executeBindings treats both bits alike, so the title is still reread.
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
        // Only BR.bean is known here; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.itf.ITitleOperateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.commonlib.bean.itf.ITitleOperateBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable bean property hear of the change now, but the view text
        // changes only when executeBindings runs.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the same lock the setters use, so a bean set while this
            // pass runs leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean.title
        java.lang.String beanTitle = null;
        com.fenroren.commonlib.bean.itf.ITitleOperateBean bean = mBean;

        // 0x3 covers the bean bit and the invalidate bit: after setBean alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the title is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
