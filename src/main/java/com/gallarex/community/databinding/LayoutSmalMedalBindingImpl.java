/*
 * Binds a small medal row, made of a ConstraintLayout, a medal image, a medal name and a level
 * text, to a MedalLevelInfo bean and an IUserMedalBusiness click handler. Setters store a
 * variable, set its bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, then pushes only the affected values into the views. Bit 0x1 marks business,
 * 0x2 marks bean, 0x4 marks a full invalidate, and 0x8 and 0x10 are set only during one pass to
 * record whether bean was null. Clicks on the medal layout reach _internalCallbackOnClick, which
 * forwards them to the current business.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.core.util.AdapterBinderHelpKt;

/**
 * Implements the generated callback Listener so the click wrapper built in the constructor can
 * call back into this binding.
 */
public class LayoutSmalMedalBindingImpl extends LayoutSmalMedalBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public LayoutSmalMedalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array: index 0 is the root layout, 1 and 2 are
        // the medal image and name, and 3 is the unnamed level TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSmalMedalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag marks it as taken over by this binding.
        this.idMedalLayout.setTag(null);
        this.idTopMedalIv.setTag(null);
        this.idTopMedalTv.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills all views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in: the full-invalidate bit already makes the
                // bean block run, so the separate variable bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set during binding, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller knows this layout does not declare that
        // variable. A variable of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IUserMedalBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBusiness(@Nullable com.gallarex.community.business.itf.IUserMedalBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Only marks the business as dirty. No view reads it during binding, so this alone
            // changes no view; the click handler reads mBusiness when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 makes the 0x6 test in executeBindings true on the next pass.
            mDirtyFlags |= 0x2L;
        }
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
            // Takes a snapshot and clears the flags under the lock, so a setter called while views
            // are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IUserMedalBusiness business = mBusiness;
        com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
        java.lang.CharSequence beanLevelStr = null;
        java.lang.CharSequence beanMedalInfoName = null;
        boolean beanNotNull = false;
        boolean showMedal = false;
        int beanMedalInfoId = 0;
        boolean beanMedalInfoIdGtLong0 = false;

        // Bean values are recomputed only when the bean changed (0x2) or on a full invalidate
        // (0x4). A business-only change (0x1) skips all view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.levelStr()
                    beanLevelStr = bean.levelStr();
                    // read bean.medal_info
                    com.fenroren.commonlib.bean.MedalInfo beanMedalInfo = bean.getMedal_info();


                    if (beanMedalInfo != null) {
                        // read bean.medal_info.name
                        beanMedalInfoName = beanMedalInfo.getName();
                    }
                }


                // read bean != null
                beanNotNull = (bean) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                // Records which branch the null check took so the id read below runs only for a
                // non-null bean.
                if(beanNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: a bean with id 5 sets 0x10, so the id is read and 5 > 0 makes showMedal true. A
        // null bean sets 0x8 instead, so showMedal stays false and both texts become null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (bean != null) {
                    // read bean.id
                    beanMedalInfoId = bean.getId();
                }


                // read bean.id > 0
                beanMedalInfoIdGtLong0 = (beanMedalInfoId) > (0);
        }

        if (((dirtyFlags & 0x6L) != 0) && (beanNotNull)) {
                // read bean != null && bean.id > 0
                showMedal = beanMedalInfoIdGtLong0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The whole medal layout is shown only for a non-null bean with a positive id. The
            // image loader receives the bean even when it is null.
            AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, showMedal);
            com.gallarex.community.JumpByCommunitySupport.loadSmallerMedalImage(this.idTopMedalIv, bean);
            AdapterBinderHelpKt.setText(this.idTopMedalTv, beanMedalInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanLevelStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidate, which in practice means the
            // first pass after construction.
            this.idMedalLayout.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business
        com.gallarex.community.business.itf.IUserMedalBusiness business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // Reads the business at click time; with no business set, the click is dropped.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {


            business.medalClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
