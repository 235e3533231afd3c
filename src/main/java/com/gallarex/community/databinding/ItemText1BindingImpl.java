/*
 * Concrete binding for a single-title row in a FrameLayout: the StringChooseBean's title is
 * written to idTitle, and the v_top_line view is mapped so callers can reach it. setBean, or
 * setVariable with BR.bean, stores the bean and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. requestRebind leads to executeBindings, which swaps the bits out under the lock and
 * rewrites the title when either bit is set.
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

public class ItemText1BindingImpl extends ItemText1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only v_top_line needs an id entry, at slot 2; the root is slot 0, and idTitle at slot 1
        // is found through its binding tag because an expression writes it.
        sViewsWithIds.put(R.id.v_top_line, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemText1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the title and the line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemText1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the root and the title, the two views found by tag;
        // setRootTag then records this binding on the root so later lookups find it.
        this.idTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the title is filled on the first pass even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.bean is recognised; any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            setBean((com.gallarex.core.StringChooseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.core.StringChooseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending invalidate bit, so invalidateAll followed by setBean leaves
            // the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about BR.bean before the rebind is requested, and getBean already
        // returns the new value at that point.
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
            mDirtyFlags = 0;
        }
        com.gallarex.core.StringChooseBean bean = mBean;
        java.lang.String beanTitle = null;

        // The 0x3 mask covers both bits, so a new bean (0x1) or a full invalidate (0x2) rewrites
        // the title.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves beanTitle null, and that null is still passed to setText, so the
            // view does not simply keep the old title.
            if (bean != null) {
                beanTitle = bean.getTitle();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
