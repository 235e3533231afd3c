/*
 * Binds the info detail dialog, where three text views show a user's publisher, praise and collect
 * counts from a UserExtraInfo bean through setTextNumber2, and the confirm button passes clicks to
 * ICancel.cancelClick. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then reads the bean only when its bit or the full-invalidation bit is set. The
 * button listener is attached once, on full invalidation, and reads the handler at click time, so
 * swapping the handler never touches views.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogOtherInfoDetailBindingImpl extends DialogOtherInfoDetailBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 are found by id and slots 0 to 4 by tag, with slot 4 being btnSure, so
        // mapBindings fills 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_parent_layout, 5);
        sViewsWithIds.put(R.id.id_content_layout, 6);
        sViewsWithIds.put(R.id.id_praise_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Single wrapper, source id 1, attached to btnSure.
     */
    private final View.OnClickListener mCallback92;

    public DialogOtherInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogOtherInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 6 is the content layout and slot 5 the
        // parent layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        // btnSure was found by tag as well, so its tag is cleared too.
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits in both the listener mask and the bean mask 0x5, so one full pass
                // wires the button and shows the counts.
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
        // Returns false for ids other than bean and business.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.UserExtraInfo) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.ICancel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.gallarex.community.bean.UserExtraInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new bean refreshes the three counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.ICancel Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so changing the handler
            // updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.UserExtraInfo bean = mBean;
        com.gallarex.community.business.itf.ICancel business = mBusiness;
        java.lang.Integer beanPublisher_count = null;
        java.lang.Integer beanCollect_count = null;
        java.lang.Integer beanPraise_count = null;

        // Mask 0x5 is bean (0x1) plus full invalidation (0x4). For example, after only setBean the
        // flags are 0x1; 0x1 & 0x5 is 1, so the counts refresh, while 0x1 & 0x4 is 0, so the
        // listener is not re-set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, all three counts stay null, and null is what reaches
                // setTextNumber2.
                if (bean != null) {
                    // read bean.publisher_count
                    beanPublisher_count = bean.getPublisher_count();
                    // read bean.collect_count
                    beanCollect_count = bean.getCollect_count();
                    // read bean.praise_count
                    beanPraise_count = bean.getPraise_count();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSure.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 gets the publisher count, mboundView2 the praise count and mboundView3
            // the collect count, an order that differs from how they are read above.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber2(this.mboundView1, beanPublisher_count);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber2(this.mboundView2, beanPraise_count);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber2(this.mboundView3, beanCollect_count);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business
        com.gallarex.community.business.itf.ICancel business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // No switch on sourceId is needed because only one wrapper exists. The handler is copied
        // to a local so the null check and cancelClick use the same object, and a missing handler
        // makes the click a no-op.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {


            business.cancelClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change leads to a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): business
        flag 2 (0x4L): null
    flag mapping end*/
}
