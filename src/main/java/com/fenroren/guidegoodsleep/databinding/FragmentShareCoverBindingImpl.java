/*
 * Concrete binding for fragment_share_cover that maps the inflated tree into 14 slots, passes them
 * to the parent constructor and tracks pending work as a bit mask of dirty flags. setBusiness sets
 * 0x1, setBean sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings takes and clears the mask under the instance lock. It pushes cover, colour and
 * title into the views when the 0x6 mask matches, and attaches the "more" click listener only when
 * the 0x4 bit is set. Taps on tvMore reach _internalCallbackOnClick, which forwards them to the
 * handler held at that moment.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.guidegoodsleep.BR;
import com.fenroren.guidegoodsleep.R;

public class FragmentShareCoverBindingImpl extends FragmentShareCoverBinding implements com.fenroren.guidegoodsleep.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 5 to 13; slots 0 to 4 hold
     * views with binding expressions, which are found through tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_share_RoundCornerRelativeLayout, 5);
        sViewsWithIds.put(R.id.id_shadow_stoke, 6);
        sViewsWithIds.put(R.id.id_tip_1, 7);
        sViewsWithIds.put(R.id.id_logo, 8);
        sViewsWithIds.put(R.id.id_app_name_tv, 9);
        sViewsWithIds.put(R.id.id_qrcode_iv, 10);
        sViewsWithIds.put(R.id.id_share_parent, 11);
        sViewsWithIds.put(R.id.id_recyclerView, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Title text view; it has no id, so only this class can reach it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * 14 is the slot count, matching indexes 0 to 13 used below.
     */
    public FragmentShareCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order: idShareCover is
     * slot 2, its parent layout is slot 1 and tvMore is slot 4.
     */
    private FragmentShareCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[6]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on bound views are cleared once the lookup has used them.
        this.idShareCover.setTag(null);
        this.idShareCoverParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenroren.guidegoodsleep.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4. This bit matches both the
        // 0x6 and the 0x4 checks in executeBindings, so the first pass binds the bean views and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing into them, because bit 0x4 alone already triggers
     * every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for a variable id this layout does not have; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IShareClick) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.fenroren.guidegoodsleep.bean.CoverInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is tested by no block in executeBindings, so changing the handler alone updates no
     * view; the click path reads mBusiness when each tap happens.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IShareClick Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so a new bean refreshes the cover, colour and title on
     * the next pass.
     */
    public void setBean(@Nullable com.fenroren.guidegoodsleep.bean.CoverInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Nothing observable is tracked, since the constructor passed a local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter called during binding marks its bit
     * again for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCover = null;
        com.gallarex.community.business.itf.IShareClick business = mBusiness;
        java.lang.String beanTitle = null;
        com.fenroren.guidegoodsleep.bean.CoverInfo bean = mBean;
        java.lang.String beanColor = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves all three strings null, and the helpers are still called with
                // them.
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.color
                    beanColor = bean.getColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idShareCover, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackgroundColor(this.idShareCoverParent, beanColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanTitle);
        }
        // Only invalidateAll sets this bit, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvMore.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.itf.IShareClick business = mBusiness;



        // Reads mBusiness into a local at tap time, so a null handler makes the tap a no-op;
        // sourceId is ignored because only one listener exists.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {




            business.shareMoreClick(callbackArg_0);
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
