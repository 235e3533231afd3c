/*
 * Fills the item_functions2 row from an IItemBean: cover into idImage, title into idTitle and
 * subtitle into idTitleDetail. Writing happens only in executeBindings, which the library runs
 * after setBean or invalidateAll has requested a rebind; the dirty flags tell it whether anything
 * changed. The position background and icon-font text are kept in fields but given no value here.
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
import com.fenroren.commonlib.view.IconFontTextView;
import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.core.view.CustomRoundAngleImageView;
import com.gallarex.search.BR;
import com.gallarex.search.R;

public class ItemFunctions2BindingImpl extends ItemFunctions2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_postion_bg, 4);
        // These two views have no binding expression, so mapBindings finds them by id and puts
        // them in slots 4 and 5.
        sViewsWithIds.put(R.id.id_position_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFunctions2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, the three bound views at 1 to 3, and the two id-mapped views at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFunctions2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomRoundAngleImageView) bindings[1]
            , (IconFontTextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.idImage.setTag(null);
        this.idTitle.setTag(null);
        this.idTitleDetail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and the three bound views, the ones mapBindings
        // located by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set; bit 0x2 forces all three views to be rewritten
                // on the next pass.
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
        notifyPropertyChanged(BR.bean);
        // A bean set twice before the pass is applied once, with the second value, since only the
        // field and a flag change here.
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
            // Zeroing under the lock pairs with the OR in setBean: a bean set during this pass
            // raises bit 0x1 again and a further pass follows.
            mDirtyFlags = 0;
        }
        IItemBean bean = mBean;
        String beanCover = null;
        String beanSubtitle = null;
        String beanTitle = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so all three
        // getters run even though no bean bit is set.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together; there is no per-property flag, so changing the
            // bean rewrites the image as well as both texts.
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
