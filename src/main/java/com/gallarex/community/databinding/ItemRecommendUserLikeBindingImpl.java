/*
 * Fills the liked-post row from a RankPostInfo and forwards row clicks to it. The constructor maps
 * six slots, keeps the cover image view from slot 1 (not exposed by the parent type), creates one
 * click listener with source id 1 and forces a full first bind. setBean and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, attaches the
 * click listener only on a full refresh, and writes the three texts and the cover whenever the
 * bean or full-refresh bit is set. On click, _internalCallbackOnClick reads the current bean and
 * calls joinClick on it when it is not null.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class ItemRecommendUserLikeBindingImpl extends ItemRecommendUserLikeBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the ring image, which has an id and no expression, is mapped
        // by id, to slot 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_ring_iv, 5);
    }
    // views
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback28;

    public ItemRecommendUserLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 cover, 2 title, 3 subtitle, 4 praise count, 5 ring.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecommendUserLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing inside this layout is observed; onFieldChange therefore
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that marked expression views during mapping.
        this.idParentLayout.setTag(null);
        this.idPraiseCount.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.idTitleTv.setTag(null);
        // The cover view has no id, so this slot is the only way to reach it; it is kept privately
        // for the image binding.
        this.mboundView1 = (com.gallarex.core.view.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // The listener is created just above so it exists before the full-refresh pass requested
        // here can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one that makes executeBindings attach
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only bean is declared; other ids return false, and a non-RankPostInfo value fails the
        // cast.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.RankPostInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.RankPostInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 marks the bean, which refreshes the texts and cover but does not attach the
            // listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so bits set during this pass survive for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.RankPostInfo bean = mBean;
        java.lang.String beanPraiseCountStr = null;
        java.lang.String beanCover = null;
        java.lang.String beanSubTitle2 = null;
        java.lang.String beanTitle = null;

        // 0x3 covers bean (0x1) and full refresh (0x2); with a null bean all four values stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.praiseCountStr()
                    beanPraiseCountStr = bean.praiseCountStr();
                    // read bean.subTitle2()
                    beanSubTitle2 = bean.subTitle2();
                    // read bean.getCover()
                    beanCover = bean.getCover();
                    // read bean.getTitle()
                    beanTitle = bean.getTitle();
                }


        }
        // After setBean alone, flags 0x1 & 0x2 = 0, so the listener is not set again. It needs no
        // refresh because the handler reads mBean at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.idParentLayout.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With flags 0x1, 0x1 & 0x3 = 1, so all three texts and the cover are written
            // together, nulls included.
            AdapterBinderHelpKt.setText(this.idPraiseCount, beanPraiseCountStr);
            AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubTitle2);
            AdapterBinderHelpKt.setText(this.idTitleTv, beanTitle);
            AdapterBinderHelpKt.imageLoadNormal(this.mboundView1, beanCover);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // bean
        com.gallarex.community.bean.RankPostInfo bean = mBean;



        // The click does nothing while no bean is set; sourceId goes unchecked because this
        // binding creates a single listener.
        beanJavaLangObjectNull = (bean) != (null);
        if (beanJavaLangObjectNull) {




            // Hands the click to the item currently bound, not the one present when the listener
            // was attached.
            bean.joinClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
