/*
 * Styles the cancel view of the user-more dialog from a DialogTipBean and forwards taps on that
 * view and on the root layout to an IMoreClick handler. setBean and setBusiness store their input,
 * set dirty bits 0x1 and 0x2, and schedule a rebind. executeBindings writes the bean's centre text
 * and colour when bit 0x1 or the initial bit 0x4 is set. It attaches the two click listeners only
 * on the 0x4 pass. Each click reads the current handler, so changing the handler needs no
 * rebinding.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogUserMoreBindingImpl extends DialogUserMoreBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by id in slot 2. Slot 1 is the tagged cancel view and slot 0 is the
        // root, so there are 3 slots.
        sViewsWithIds.put(R.id.ll_recycle, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback161;

    public DialogUserMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogUserMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.idCancleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the bean step (mask 0x5) and the listener step on the next pass.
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
        // Unknown ids fall through to false.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.DialogTipBean) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IMoreClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.gallarex.community.bean.DialogTipBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // In this binding the bean owns bit 0x1 and the business handler owns 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMoreClick Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.business);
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
            mDirtyFlags = 0;
        }
        int beanCColor = 0;
        com.gallarex.community.bean.DialogTipBean bean = mBean;
        java.lang.String beanCenter = null;
        com.gallarex.community.business.itf.IMoreClick business = mBusiness;

        // Mask 0x5 is the bean bit 0x1 plus the initial bit 0x4. Example: setBusiness alone leaves
        // the flags at 0x2, and 0x2 & 0x5 is 0, so the cancel view's text and colour stay as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no bean, colour 0 and a null text are passed to the helpers.
                if (bean != null) {
                    // read bean.CColor
                    beanCColor = bean.getCColor();
                    // read bean.center
                    beanCenter = bean.getCenter();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.idCancleTv, beanCColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idCancleTv, beanCenter);
        }
        // Listeners are set only on the initial pass. The root layout gets source id 1 and the
        // cancel view gets id 2.
        if ((dirtyFlags & 0x4L) != 0) {
            this.idCancleTv.setOnClickListener(mCallback161);
            this.mboundView0.setOnClickListener(mCallback160);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Root tap: calls cancelClick with the root view when a handler is set.
            case 1: {
                // localize variables for thread safety
                // Business
                com.gallarex.community.business.itf.IMoreClick business = mBusiness;
                // Business != null
                boolean businessNotNull = false;


                businessNotNull = (business) != (null);
                if (businessNotNull) {



                    business.cancelClick(callbackArg_0);
                }
                break;
            }
            // Cancel-view tap: also calls cancelClick, passing the cancel view, when a handler is
            // set.
            case 2: {
                // localize variables for thread safety
                // Business
                com.gallarex.community.business.itf.IMoreClick business = mBusiness;
                // Business != null
                boolean businessNotNull = false;


                businessNotNull = (business) != (null);
                if (businessNotNull) {



                    business.cancelClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): Business
    flag mapping end*/
}
