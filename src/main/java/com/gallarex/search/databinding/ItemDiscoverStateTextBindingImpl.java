/*
 * Binds an ITitleBean's title into tvText of a ConstraintLayout row: the constructor maps the
 * views, setBean or setVariable store the bean and mark it dirty, and executeBindings later writes
 * the title. The mDirtyFlags word, guarded by the object's lock, is the only state the setters
 * share with the binding pass. The image view is held but never written here.
 */
package com.gallarex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.ITitleBean;
import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.search.BR;
import com.gallarex.search.R;

public class ItemDiscoverStateTextBindingImpl extends ItemDiscoverStateTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id, not by a binding tag, and lands in slot 2 of the array
        // mapBindings returns.
        sViewsWithIds.put(R.id.id_right_iv, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDiscoverStateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root at 0, the bound text view at 1 and the id-mapped
        // image at 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverStateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass writes the view even if no bean is ever set.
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
        // Other ids return false and leave the bean alone; a value that is not an ITitleBean
        // throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((ITitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ITitleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // Only requests a rebind, so several quick setBean calls collapse into one pass using the
        // last bean.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together means a setBean during this pass sets a fresh
            // bit and gets its own later pass. Example: after setBean the flags are 0x1, and 0x1 &
            // 0x3 is nonzero, so the title is written.
            mDirtyFlags = 0;
        }
        ITitleBean bean = mBean;
        String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AdapterBinderHelpKt.setText(this.tvText, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
