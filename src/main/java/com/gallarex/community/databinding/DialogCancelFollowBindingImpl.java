/*
 * Implements the cancel-follow dialog binding: it fills two text views from a DialogTipBean and
 * routes clicks on three views to an IMoreClick. Each setter stores its variable, sets its own
 * dirty bit and requests a rebind. executeBindings takes the bits under the lock and rereads the
 * bean's center text, color and first list entry when the bean bit or the invalidate bit is set;
 * it attaches the three click wrappers only on the invalidate pass. Each wrapper calls back into
 * _internalCallbackOnClick with a fixed source id, and that method reads mBusiness at click time,
 * so the business can change without a rebind.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogCancelFollowBindingImpl extends DialogCancelFollowBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_bg is found by id, in slot 3; slot 0 (root), slot 1 (the text view with no id)
        // and slot 2 (idCancleTv) come from binding tags, and the count 4 passed to mapBindings
        // covers slots 0 to 3.
        sViewsWithIds.put(R.id.ll_bg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public DialogCancelFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCancelFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.idCancleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the one bit that attaches click listeners, so listeners are
                // set on the first pass and after later invalidateAll calls but not on bean
                // changes.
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
        // Two ids are accepted; an unknown id leaves both variables untouched and returns false.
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

    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMoreClick Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested in executeBindings, so a business change alone
            // updates no view: 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0. The click branches read mBusiness
            // when a click happens, so the new value still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.gallarex.community.bean.DialogTipBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new bean rewrites both texts and both
            // colors: 0x2 & 0x6 = 0x2.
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
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // leave a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        com.gallarex.community.bean.DialogTipBean bean = mBean;
        // business
        com.gallarex.community.business.itf.IMoreClick business = mBusiness;
        // bean.center
        java.lang.String beanCenter = null;
        // bean.CColor
        int beanCColor = 0;
        // bean.array.get(0).color
        int beanArrayGet0Color = 0;
        // bean.array.get(0).title
        java.lang.String beanArrayGet0Title = null;
        // bean.array
        java.util.List<com.gallarex.community.bean.DialogCellBean> beanArray = null;
        // bean.array.get(0)
        com.gallarex.community.bean.DialogCellBean beanArrayGet0DialogCellBean = null;

        // 0x6 is the bean bit or the invalidate bit; with a null bean every local keeps its
        // default, so both texts get null and both colors get 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.center
                    beanCenter = bean.getCenter();
                    // read bean.CColor
                    beanCColor = bean.getCColor();
                    // read bean.array
                    beanArray = bean.getArray();
                }

                // Only the first list entry is read; it feeds mboundView1, and a null list or null
                // entry leaves its title null and its color 0.
                if (beanArray != null) {
                    // read bean.array.get(0)
                    beanArrayGet0DialogCellBean = beanArray.get(0);
                }


                if (beanArrayGet0DialogCellBean != null) {
                    // read bean.array.get(0).color
                    beanArrayGet0Color = beanArrayGet0DialogCellBean.getColor();
                    // read bean.array.get(0).title
                    beanArrayGet0Title = beanArrayGet0DialogCellBean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // idCancleTv gets the bean's center text and CColor value, and mboundView1 gets the
            // first entry's title and color; the colors are passed as ints to setTextColorRes2.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.idCancleTv, beanCColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idCancleTv, beanCenter);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView1, beanArrayGet0Color);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanArrayGet0Title);
        }
        // Listeners depend on no variable, so they are attached only when the invalidate bit is
        // set, which the constructor ensures for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idCancleTv.setOnClickListener(mCallback24);
            this.mboundView0.setOnClickListener(mCallback22);
            this.mboundView1.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business
        com.gallarex.community.business.itf.IMoreClick business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // sourceId matches the id given to the wrapper that fired: 2 (mboundView1) passes the
        // click to getOnClickByIndex with index 0, while 1 (root) and 3 (idCancleTv) both call
        // cancelClick. Each branch reads mBusiness again, and with a null business the click does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.getOnClickByIndex(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.cancelClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.cancelClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
