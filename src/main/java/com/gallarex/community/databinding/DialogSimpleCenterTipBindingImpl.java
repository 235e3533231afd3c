/*
 * Renders a DialogTipBean into the tip dialog: the title, the content, and left and right buttons
 * with their own texts and colours. It also routes the two button clicks to an IMoreClick handler.
 * The setters for the bean and the handler record dirty bits 0x2 and 0x1 and schedule a rebind.
 * executeBindings copies the bean's values into the views when the bean bit or the initial bit 0x4
 * is set, and attaches the click listeners only for bit 0x4. Clicks read the handler when they
 * happen, so the handler can be swapped without rebinding.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogSimpleCenterTipBindingImpl extends DialogSimpleCenterTipBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The background layout is found by id in slot 5. Slots 1 to 4 are the tagged text views
        // and slot 0 is the root, giving 6 slots.
        sViewsWithIds.put(R.id.ll_bg, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback119;

    public DialogSimpleCenterTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSimpleCenterTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the content text view. Slots 1, 3 and 4 (the title, left button and right
        // button) are kept as private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the first full pass. Because the bean test uses mask 0x6, this bit
                // also forces the bean-backed views to be written, using null texts and 0 colours
                // when no bean is set.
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
        // Ids that match neither business nor bean return false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.DialogTipBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean. Setting a new bean, or the same one again, rewrites every
            // bean-backed view on the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IMoreClick business = mBusiness;
        com.gallarex.community.bean.DialogTipBean bean = mBean;
        // These defaults are used when the bean is null: 0 for colours and null for texts.
        int beanLColor = 0;
        java.lang.String beanLeft = null;
        java.lang.String beanContent = null;
        java.lang.String beanTitle = null;
        java.lang.String beanRight = null;
        int beanRColor = 0;

        // 0x6 combines the bean bit 0x2 with the initial bit 0x4. Example: after setBusiness alone
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the bean is not read and the texts are not
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // The getters are read once here, so later changes inside the same bean object
                // show up only after another setBean or invalidateAll. The bean itself is not
                // observed: onFieldChange always returns false.
                if (bean != null) {
                    // read bean.LColor
                    beanLColor = bean.getLColor();
                    // read bean.left
                    beanLeft = bean.getLeft();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.right
                    beanRight = bean.getRight();
                    // read bean.RColor
                    beanRColor = bean.getRColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanTitle);
            // The left button's colour and text come from LColor and left, and the right button's
            // from RColor and right.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView3, beanLColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanLeft);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView4, beanRColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView4, beanRight);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.tvContent, beanContent);
        }
        // Listeners are attached once per full invalidate. They do not depend on the handler,
        // which is looked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback119);
            this.mboundView4.setOnClickListener(mCallback120);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Left button (id 1): calls cancelClick with the tapped view when a handler is set.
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
            // Right button (id 2): passes the view and index 0 to getOnClickByIndex. Nothing
            // happens when no handler is set.
            case 2: {
                // localize variables for thread safety
                // Business
                com.gallarex.community.business.itf.IMoreClick business = mBusiness;
                // Business != null
                boolean businessNotNull = false;


                businessNotNull = (business) != (null);
                if (businessNotNull) {






                    business.getOnClickByIndex(callbackArg_0, 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Business
        flag 1 (0x2L): Bean
    flag mapping end*/
}
