/*
 * Binds a panel to a ContractBean for its texts and images and to an ICommunityContractBusiness
 * for two clicks. setBean and setBusiness each set a dirty bit and request a rebind.
 * executeBindings writes bean values into nine views and, on a full invalidation, attaches two
 * click listeners. Those listeners come back through _internalCallbackOnClick with ids 1 and 2,
 * which read mBusiness when the click happens, so a new business object takes effect without
 * reattaching listeners.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class LayoutCommunityContractBindingImpl extends LayoutCommunityContractBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have an id but no bound expression. They get slots 11 and 12, after the
        // root and the ten tagged slots, for 13 slots in all.
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.id_imagelayout, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView3;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView4;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public LayoutCommunityContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.idAgreeIv.setTag(null);
        this.idAgreeLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gallarex.core.view.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.gallarex.core.view.CircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gallarex.core.view.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        // With mCallback16 built just above, both listeners exist before invalidateAll, so the
        // first pass attaches non-null objects. Id 1 serves the agree area and id 2 the slot-10
        // layout.
        mCallback15 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone matches both the bean mask 0x6 and the listener mask 0x4, so a full
                // pass writes the bean values and attaches the listeners.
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
        if (BR.business == variableId) {
            // Ids other than business and bean return false, and a value of the wrong type fails
            // the cast.
            setBusiness((com.gallarex.community.business.itf.ICommunityContractBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.ContractBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.ICommunityContractBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // No branch of executeBindings tests bit 0, so a new business only schedules a pass
            // that writes nothing. Clicks still use the new object because they read mBusiness
            // when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.ContractBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.ICommunityContractBusiness business = mBusiness;
        com.gallarex.community.bean.ContractBean bean = mBean;
        java.lang.String beanGetContent = null;
        java.lang.String beanGetTitle = null;
        java.lang.String beanGetText = null;
        int beanGetAvatarIndex1 = 0;
        int beanGetAvatarIndex2 = 0;
        int beanGetAvatarIndex0 = 0;
        java.lang.String beanGetAgreeText = null;
        java.lang.Integer beanGetAgreeImage = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the texts and the agree image null and the three avatar
                // values at 0, and these defaults are still written to the views.
                if (bean != null) {
                    // read bean.content
                    beanGetContent = bean.getContent();
                    // read bean.getAvatarIndex(1)
                    beanGetAvatarIndex1 = bean.getAvatarIndex(1);
                    // read bean.title
                    beanGetTitle = bean.getTitle();
                    // read bean.getAvatarIndex(2)
                    beanGetAvatarIndex2 = bean.getAvatarIndex(2);
                    // read bean.agreeImage
                    beanGetAgreeImage = bean.getAgreeImage();
                    // read bean.agreeText
                    beanGetAgreeText = bean.getAgreeText();
                    // read bean.text
                    beanGetText = bean.getText();
                    // read bean.getAvatarIndex(0)
                    beanGetAvatarIndex0 = bean.getAvatarIndex(0);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getAgreeImage gives a boxed Integer, so imageRes can receive null here when the bean
            // is null.
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.idAgreeIv, beanGetAgreeImage);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanGetTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanGetContent);
            // The avatar views take indexes in reverse order: mboundView3 gets getAvatarIndex(2),
            // mboundView4 index 1 and mboundView5 index 0.
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.mboundView3, beanGetAvatarIndex2);
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.mboundView4, beanGetAvatarIndex1);
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.mboundView5, beanGetAvatarIndex0);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView6, beanGetText);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView9, beanGetAgreeText);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idAgreeLayout.setOnClickListener(mCallback15);
            this.mboundView10.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.itf.ICommunityContractBusiness business = mBusiness;


                // A click that arrives while no business is set is dropped instead of throwing.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.agreeContractClick(view);
                }
                break;
            }
            case 2: {
                // business != null
                boolean businessJavaLangObjectNull = false;
                // business
                com.gallarex.community.business.itf.ICommunityContractBusiness business = mBusiness;


                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    // closeClick receives the clicked view, which is the RelativeLayout from slot
                    // 10.
                    business.closeClick(view);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
