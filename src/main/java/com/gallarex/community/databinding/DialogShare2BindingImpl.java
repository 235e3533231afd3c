/*
 * Connects the share dialog's cancel and more text views to the IShareClick handler. In the
 * constructor, both views get fixed listener objects tagged 1 and 2. The first executeBindings
 * pass, triggered by invalidateAll, attaches them. Each click is routed back through
 * _internalCallbackOnClick, which reads the current handler at click time. Because of that,
 * setBusiness only stores the handler and sets dirty bit 0x1, and no view has to be rebound for
 * it.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogShare2BindingImpl extends DialogShare2Binding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id-based slot (3). The two text views fill slots 1 and 2 through
        // their layout tags and slot 0 is the root, so there are 4 slots.
        sViewsWithIds.put(R.id.id_recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback174;

    public DialogShare2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback174 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for listener setup and 0x1 belongs to Business. A full
                // invalidate therefore re-attaches the listeners without touching the handler.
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
        // Any other variable id returns false, so the caller can tell this layout did not take the
        // variable.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IShareClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IShareClick Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock, possibly on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the business property are notified before the rebind is scheduled.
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
            // The flags are copied and cleared together, so a setter that runs during binding
            // marks work for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IShareClick business = mBusiness;
        // Listeners are attached only for flag 0x2, meaning on the first pass or after
        // invalidateAll. A later setBusiness sets only 0x1 and skips this step, because the
        // listeners already look up mBusiness on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback173);
            this.tvMore.setOnClickListener(mCallback174);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping tvMore fires the listener built with id 2, so case 2 runs and calls
        // shareMoreClick with the tapped view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Business
                com.gallarex.community.business.itf.IShareClick business = mBusiness;
                // Business != null
                boolean businessNotNull = false;


                // If no handler is set, the click is ignored.
                businessNotNull = (business) != (null);
                if (businessNotNull) {



                    business.cancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Business
                com.gallarex.community.business.itf.IShareClick business = mBusiness;
                // Business != null
                boolean businessNotNull = false;


                businessNotNull = (business) != (null);
                if (businessNotNull) {



                    business.shareMoreClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Business
    flag mapping end*/
}
