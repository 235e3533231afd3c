/*
 * Fills the item_functions3 row from an IItemBean: cover to idImage via imageLoadNormal, title and
 * subtitle to the two text views via setText. A bean set through setBean or setVariable is only
 * stored and flagged; executeBindings, run when the library processes the requested rebind, reads
 * the flags and writes the views. The type image and type text view are found by id and never
 * written here.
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

import com.fenroren.commonlib.bean.itf.IItemBean;
import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.gallarex.search.BR;
import com.gallarex.search.R;

public class ItemFunctions3BindingImpl extends ItemFunctions3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_type_textview, 4);
        // The text view takes slot 4 and the image slot 5, and the constructor's casts follow that
        // order, so changing one requires changing the other.
        sViewsWithIds.put(R.id.id_type_image, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFunctions3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, which the private constructor casts to the view types the
        // base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFunctions3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomRoundAngleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        this.idImage.setTag(null);
        this.idTitle.setTag(null);
        this.idTitleDetail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so hasPendingBindings is true until the first pass.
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
        // Other variable ids are refused with false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((IItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable IItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property are told first, then a rebind is requested; the views
        // change only on that later pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock so no bit set by a concurrent setBean is
            // lost.
            mDirtyFlags = 0;
        }
        IItemBean bean = mBean;
        String beanCover = null;
        String beanSubtitle = null;
        String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.subtitle
                    beanSubtitle = bean.getSubtitle();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // Example: setBean with a bean whose title is "A" sets flag 0x1; 0x1 & 0x3 is nonzero, so
        // "A" reaches idTitle while cover and subtitle are rewritten too.
        if ((dirtyFlags & 0x3L) != 0) {

            AdapterBinderHelpKt.imageLoadNormal(this.idImage, beanCover);
            AdapterBinderHelpKt.setText(this.idTitle, beanTitle);
            AdapterBinderHelpKt.setText(this.idTitleDetail, beanSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
