/*
 * Wires the three TextViews of the cover chooser layout to an ITitleOperateBusiness handler: the
 * first goes to leftClick, the second to titleClick and the third to rightClick. Each click
 * listener is created once in the constructor with a source id and routes back through
 * _internalCallbackOnClick, which reads mBusiness at click time. Listeners are attached in
 * executeBindings only when the 0x2 bit is dirty, so replacing the handler with setBusiness needs
 * no listener swap.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentChooseBgCoverBindingImpl extends FragmentChooseBgCoverBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView has only an id, so it is found by id into slot 4; slots 0 to 3 are the
        // tagged root and the three TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public FragmentChooseBgCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChooseBgCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange handles no
        // case.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback99 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback97 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the first executeBindings attaches the listeners; it
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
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
            setBusiness((com.gallarex.community.business.itf.ITitleOperateBusiness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.ITitleOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2. For example, setBusiness(b)
            // followed by a rebind leaves flags at 0x1 and skips the listener block, yet a later
            // tap on mboundView2 still reaches b.titleClick because the handler is read at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the business property are told first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running meanwhile raises
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.ITitleOperateBusiness business = mBusiness;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback97);
            this.mboundView2.setOnClickListener(mCallback98);
            this.mboundView3.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; an id with no case does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean businessJavaLangObjectNull = false;
                com.gallarex.community.business.itf.ITitleOperateBusiness business = mBusiness;



                // A null handler makes the tap a no-op; nothing is thrown or queued.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.titleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean businessJavaLangObjectNull = false;
                com.gallarex.community.business.itf.ITitleOperateBusiness business = mBusiness;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.rightClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean businessJavaLangObjectNull = false;
                com.gallarex.community.business.itf.ITitleOperateBusiness business = mBusiness;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.leftClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): null
    flag mapping end*/
}
