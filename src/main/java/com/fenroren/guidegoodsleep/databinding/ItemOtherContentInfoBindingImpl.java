/*
 * Binds one related-content list item to a MusicDetailRelateBean.Recommend. setBean stores the
 * bean and raises a dirty flag, and the data binding runtime later calls executeBindings, which
 * takes and clears the flags and pushes the bean's cover, VIP icon, label, label background, title
 * and subtitle into the views through the AdapterBinderHelpKt helpers. mDirtyFlags is the state
 * shared by setters and the binding pass, and it is only touched under the instance lock. The
 * constructor ends with invalidateAll so the first pass runs even before any bean is set.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.guidegoodsleep.BR;

/**
 * Slots: 0 the root, 1 the cover, 2 the VIP mark, 3 the free/new label, 4 the title (id_title_tv),
 * 5 the subtitle (id_time_tv); all carry expressions, so all are found by their binding tags.
 */
public class ItemOtherContentInfoBindingImpl extends ItemOtherContentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.gallarex.core.view.CustomRoundAngleImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOtherContentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count of the array that mapBindings fills and hands to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOtherContentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding watches. The two text views are handed
        // to the superclass, which holds them as idTimeTv and idTitleTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags were only needed by mapBindings; clearing them leaves the views' tags
        // free.
        this.idTimeTv.setTag(null);
        this.idTitleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones start value with flag
                // 1 alone. That flag still falls inside the 0x3 mask of executeBindings, so a full
                // pass runs even while mBean is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so the flags alone decide.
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
            setBean((com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Recommend) variable);
        }
        else {
            // Returns false for any id other than BR.bean. A value of another type for bean makes
            // the cast throw ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Recommend Bean) {
        // The bean is written before the flag is set under the lock, so a pass that takes flag 0x1
        // under the same lock also sees this bean. Null is accepted and reaches the helpers as
        // nulls.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // requestRebind schedules executeBindings rather than running it, so several setBean calls
        // before the next frame collapse into one pass with the latest bean.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setBean that arrives during
            // this pass sets its flag anew and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Recommend bean = mBean;
        java.lang.String beanCover = null;
        java.lang.Integer beanVipRes = null;
        java.lang.String beanTextLabel = null;
        android.graphics.drawable.Drawable beanTextBg = null;
        java.lang.String beanTitle = null;
        java.lang.String beanSubtitle = null;

        // 0x3 covers both the bean flag and the invalidate flag. For example, setBean leaves 0x1,
        // and 0x1 & 0x3 = 1, so all seven helper calls run; any change rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every value stays null, and the helpers receive nulls.
                if (bean != null) {
                    beanCover = bean.getCover();
                    beanVipRes = bean.vipRes();
                    beanTextLabel = bean.textLabel();
                    beanTextBg = bean.textBg();
                    beanTitle = bean.getTitle();
                    beanSubtitle = bean.getSubtitle();
                }
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.mboundView1, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.mboundView2, beanVipRes);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanTextLabel);
            com.gallarex.core.util.AdapterBinderHelpKt.setBg(this.mboundView3, beanTextBg);
            // The label's visibility follows its background, not its text. A bean with label text
            // but a null textBg passes false here.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView3, beanTextBg != null);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTimeTv, beanSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
