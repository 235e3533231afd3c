/*
 * Binds the report edit dialog, where a title and two button labels take their text and colours
 * from a DialogTipBean. The two buttons pass clicks to an IMoreClick handler: the left to
 * cancelClick and the right to getOnClickByIndex with index 0. Each setter stores a value, sets a
 * dirty bit and requests a rebind. executeBindings reads the bean only when its bit or the
 * full-invalidation bit is set, and attaches listeners only on full invalidation. The handler is
 * read when a click arrives, so replacing it needs no view work, and the edit box and counter are
 * mapped but not bound.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogOtherReportEditBindingImpl extends DialogOtherReportEditBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are found by id and slots 0 to 3 by tag, 8 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.id_edit_content, 6);
        sViewsWithIds.put(R.id.id_textNumber_tv, 7);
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
     * mCallback117 (id 1) goes on mboundView2, and mCallback118 (id 2) on mboundView3.
     */
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback118;

    public DialogOtherReportEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogOtherReportEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super takes the views in parameter order, so the slots are passed as 5, 6, 7, then 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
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
        mCallback117 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which drives both the listener wiring and,
                // through mask 0x6, a bean read.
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
        // Returns false for ids other than business and bean.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IMoreClick) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.DialogTipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMoreClick Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 lies outside masks 0x6 and 0x4, so a new handler causes no view updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.DialogTipBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so a new bean refreshes the texts and colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IMoreClick business = mBusiness;
        com.gallarex.community.bean.DialogTipBean bean = mBean;
        int beanLColor = 0;
        java.lang.String beanLeft = null;
        java.lang.String beanTitle = null;
        java.lang.String beanRight = null;
        int beanRColor = 0;

        // Mask 0x6 is bean (0x2) plus full invalidation (0x4). For example, setBusiness then
        // setBean leaves the flags at 0x3; 0x3 & 0x6 is 2, so the texts update, while 0x3 & 0x4 is
        // 0, so the listeners are not re-set.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, the strings stay null and both colours stay 0, and those are
                // what the calls below receive.
                if (bean != null) {
                    // read bean.lColor
                    beanLColor = bean.getLColor();
                    // read bean.left
                    beanLeft = bean.getLeft();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.right
                    beanRight = bean.getRight();
                    // read bean.rColor
                    beanRColor = bean.getRColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 is the title, and mboundView2 and mboundView3 are the left and right
            // buttons, each given its colour and then its label.
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView2, beanLColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanLeft);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView3, beanRColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanRight);
        }
        // Listeners are attached only on full invalidation; they stay valid across bean and
        // handler changes because the handler is read on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback117);
            this.mboundView3.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the left button (mboundView2) and id 2 the right button (mboundView3).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.IMoreClick business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                // The local copy keeps the null check and the call on one object; with no handler,
                // the click is ignored.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {


                    business.cancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.IMoreClick business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;




                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    // The right button passes the clicked view together with index 0.
                    business.getOnClickByIndex(callbackArg_0, 0);
                }
                break;
            }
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
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
