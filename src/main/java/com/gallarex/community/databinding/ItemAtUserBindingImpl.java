/*
 * Copies a user's avatar and name into the image and text view of the at-user item. setBean stores
 * the bean, sets bit 0x1 and requests a rebind; executeBindings copies and clears the bits under
 * the lock and, when any bit was pending, loads the avatar and sets the name.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;

public class ItemAtUserBindingImpl extends ItemAtUserBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so mapBindings fills all three slots from view tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAtUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the avatar image at 1 and the name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAtUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null); 
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null); 
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null); 
        setRootTag(root);
        // Queues the first bind, which runs with the bean still null, so the avatar and name start
        // from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the field's all-ones starting value instead of adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.itf.IUserHeartInfo) variable);
        }
        else {
            // Unknown ids return false and leave the bean untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.fenroren.commonlib.bean.itf.IUserHeartInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setBean from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.commonlib.bean.itf.IUserHeartInfo bean = mBean;
        java.lang.String beanGetAvatar = null;
        java.lang.String beanGetName = null;

        // Mask 0x3 covers both a bean change and a full invalidation; a null bean leaves both
        // values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.avatar
                    beanGetAvatar = bean.getAvatar();
                    // read bean.name
                    beanGetName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.mboundView1, beanGetAvatar);
            // The name uses the library text adapter, while the avatar goes through the shared
            // image helper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanGetName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change events never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
