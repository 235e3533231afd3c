/*
 * Binds a floating comment-actions dialog in which three row containers each pass a click to an
 * ICommentFloatBusiness handler, which copies the comment, marks it unfriendly or reports it.
 * Construction maps the inflated view tree into slots and wraps each row in a click wrapper with
 * source id 1, 2 or 3. It then calls invalidateAll, so the first executeBindings attaches those
 * wrappers. The handler is stored by setBusiness and read only when a click arrives, so replacing
 * it needs no view updates. mDirtyFlags, guarded by synchronizing on this, carries pending work
 * from the setters to executeBindings.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class DialogCommentFloatOperateBindingImpl extends DialogCommentFloatOperateBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to binding slots 4 to 9, while slots 0 to 3 are the tagged views kept as
        // mboundView0..3, giving the 10 slots passed to mapBindings. For example, id_arrow lands
        // in slot 4 and becomes the first ImageView handed to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_arrow, 4);
        sViewsWithIds.put(R.id.id_content_layout, 5);
        sViewsWithIds.put(R.id.id_unfriend_iv, 6);
        sViewsWithIds.put(R.id.id_unfriend_tv, 7);
        sViewsWithIds.put(R.id.id_three_iv, 8);
        sViewsWithIds.put(R.id.id_three_tv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mCallback19, mCallback20 and mCallback21 carry source ids 1, 2 and 3 and are attached to
     * mboundView1, mboundView2 and mboundView3 respectively.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback19;

    public DialogCommentFloatOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-element array with one entry per id-mapped or
        // tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCommentFloatOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag stays free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit, so
        // the first pass wires the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only bit executeBindings acts on, so
                // dropping a pending business bit changes nothing on screen.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings here, so pending work means exactly a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than business, so callers can tell the variable is not
        // part of this layout; a value of the wrong type fails the cast.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.ICommentFloatBusiness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.ICommentFloatBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests; the handler is read at click time,
            // so the next pass only clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding marks its bit
            // for the next pass instead of having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.ICommentFloatBusiness business = mBusiness;
        // Only a full invalidation (0x2) re-attaches listeners; setBusiness alone leaves them in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to rows: 1 is mboundView1 and copies, 2 is mboundView2 and flags
        // unfriendly, 3 is mboundView3 and reports.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.ICommentFloatBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                // Reading mBusiness once into a local keeps the null check and the call on the
                // same object; with no handler set, the click is ignored.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.reportUserCommentClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.ICommentFloatBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.userCommentUnfriendlyClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.ICommentFloatBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.copyCommentClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): null
    flag mapping end*/
}
