/*
 * Binds one dream item. Setting the bean or the click handler marks a bit in a dirty-flag word
 * under a lock and asks for a rebind; executeBindings then copies the bean's create time, duration
 * text and type image into views. Two numbered callbacks route clicks on the root layout and on
 * the play layout into _internalCallbackOnClick, which calls the handler current at click time.
 * The five views listed in the static block are only referenced, never bound.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Implementing the callback interface lets each OnClickListener created in the constructor call
 * back here with its source id.
 */
public class ItemDreamDetailBindingImpl extends ItemDreamDetailBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id table puts five id-only views at indices 5 to 9 of
        // the 10-entry array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_dream_play_layout, 5);
        sViewsWithIds.put(R.id.id_voice_play_iv, 6);
        sViewsWithIds.put(R.id.lav2, 7);
        sViewsWithIds.put(R.id.progress_audio_timer, 8);
        sViewsWithIds.put(R.id.id_choose_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemDreamDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-element array indexed as in the id table, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDreamDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed local fields is why onFieldChange always returns false. Indices 1 to
        // 4 are the bound views and 0 is the root layout; each cast must match the index the view
        // was mapped to.
        super(bindingComponent, root, 0
            , (com.fenroren.commonlib.view.IconTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.fenroren.commonlib.view.IconTextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            );
        // Only bound views have their tags cleared; the five id-only views are left as they are.
        this.idCreateTime.setTag(null);
        this.idPlayLayout.setTag(null);
        this.idProgressTv.setTag(null);
        this.idTypeIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        // Sets the initial-bind bit so the first pass binds every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops pending bits, which loses nothing because 0x4 is in both
                // masks that executeBindings tests.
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
     * Returns false for an unknown variable id; a known id given the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.ILayoutClickBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.DreamMusicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask of executeBindings, because the callbacks read mBusiness at click
     * time, so a new handler needs no view update.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.itf.ILayoutClickBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects the bean block (mask 0x6).
     */
    public void setBean(@Nullable com.gallarex.community.bean.DreamMusicInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so there is never a field change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the pass marks bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanShowDurationTime = null;
        boolean beanIsShowCreateTime = false;
        java.lang.CharSequence beanShowTime = null;
        int beanTypeRes = 0;
        com.gallarex.community.bean.DreamMusicInfo bean = mBean;

        // 0x6 is bean (0x2) or initial bind (0x4). With a null bean, the views get null text,
        // false visibility for the create time and image resource 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.showDurationTime
                    beanShowDurationTime = bean.getShowDurationTime();
                    // read bean.isShowCreateTime
                    beanIsShowCreateTime = bean.isShowCreateTime();
                    // read bean.typeRes()
                    beanTypeRes = bean.typeRes();
                    // read bean.showTime
                    beanShowTime = bean.getShowTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idCreateTime, beanShowTime);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCreateTime, beanIsShowCreateTime);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idProgressTv, beanShowDurationTime);
            com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.idTypeIv, beanTypeRes);
        }
        // The listeners depend on no variable, so they are set only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idPlayLayout.setOnClickListener(mCallback18);
            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.itf.ILayoutClickBusiness business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull1 = false;



        // The handler is read once, and each case calls it only when it is non-null, so clicks
        // with no handler do nothing. Id 1 maps to layoutClick and id 2 to playClick; any other id
        // matches no case.
        switch(sourceId) {
            case 1: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.layoutClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // business != null
                businessJavaLangObjectNull1 = (business) != (null);
                if (businessJavaLangObjectNull1) {



                    business.playClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: business
        0x2L: bean
        0x4L: initial bind
    */
}
