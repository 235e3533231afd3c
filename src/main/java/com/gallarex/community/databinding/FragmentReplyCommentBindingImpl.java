/*
 * Binds the reply-comment layout to a ReplyCommentViewModel and a reply business object, and keeps
 * the comment EditText and model.uiInfo.edittext in step in both directions. The setters and the
 * watched edittext field record what changed as bits in mDirtyFlags and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. Typed
 * text flows back through idSendCommentEtTextListener into the same field, and taps on the send
 * text view reach _internalCallbackOnClick.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentReplyCommentBindingImpl extends FragmentReplyCommentBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id and no bound expression get slots 3 to 5 of the six-slot
        // bindings array; slots 0 to 2 are the root, the EditText and the send TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_space_view, 3);
        sViewsWithIds.put(R.id.ll_bg, 4);
        sViewsWithIds.put(R.id.rl_et, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public FragmentReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single edittext field
        // watched under local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.idSendCommentEt.setTag(null);
        this.idSendTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x8 alone is enough: the 0xb mask in
                // executeBindings includes it, so the text read, the watcher and the click setup
                // all run again.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than model or business.
        if (BR.model == variableId) {
            setModel((com.gallarex.community.viewmodel.ReplyCommentViewModel) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IReplayCommentBusiness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gallarex.community.viewmodel.ReplyCommentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 lies inside the 0xb mask, so a new model makes the next pass read
            // uiInfo.edittext again and re-register the field watch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IReplayCommentBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Flag 0x4 is outside both masks in executeBindings, so a new business causes no view
            // work; the click callback reads mBusiness at tap time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is registered in executeBindings as model.uiInfo.edittext; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiInfoEdittext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiInfoEdittext(androidx.databinding.ObservableField<java.lang.String> ModelUiInfoEdittext, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1; ObservableField.set notifies with
        // that id, so each set of the field ends up here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.viewmodel.ReplyCommentViewModel Model = mModel;
        com.gallarex.community.business.itf.IReplayCommentBusiness Business = mBusiness;
        java.lang.String modelUiInfoEdittextGet = null;
        com.gallarex.community.viewmodel.ReplyCommentViewModel.ReplyCommentFields modelUiInfo = null;
        androidx.databinding.ObservableField<java.lang.String> modelUiInfoEdittext = null;

        // Mask 0xb covers edittext, model and the initial flag. Example: after setModel alone the
        // flags are 0x2, and 0x2 & 0xb is nonzero, so the chain is read; after setBusiness alone
        // the flags are 0x4 and this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                // Each link of model.uiInfo.edittext is null-checked, so a missing model or uiInfo
                // leaves the text null instead of throwing.
                if (Model != null) {
                    // read model.uiInfo
                    modelUiInfo = Model.getUiInfo();
                }


                if (modelUiInfo != null) {
                    // read model.uiInfo.edittext
                    modelUiInfoEdittext = modelUiInfo.getEdittext();
                }
                // Points local field 0 at whatever edittext field is current, which may be null,
                // so a field that has been replaced no longer drives onFieldChange.
                updateRegistration(0, modelUiInfoEdittext);


                if (modelUiInfoEdittext != null) {
                    // read model.uiInfo.edittext.get()
                    modelUiInfoEdittextGet = modelUiInfoEdittext.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Text the inverse listener has just stored comes back here;
            // TextViewBindingAdapter.setText leaves the EditText alone when the text already
            // matches, which stops a feedback loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSendCommentEt, modelUiInfoEdittextGet);
        }
        // Only invalidateAll sets flag 0x8, so the watcher and the click listener are attached on
        // the first pass and after a full invalidate, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idSendCommentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idSendCommentEtTextListener);
            this.idSendTv.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Business
        com.gallarex.community.business.itf.IReplayCommentBusiness Business = mBusiness;
        // Business != null
        boolean businessJavaLangObjectNull = false;



        // mBusiness is copied to a local first, so a setBusiness call on another thread cannot
        // make it null between the check and the call. A tap with no business is dropped, and
        // sourceId goes unread because only callback 1 exists.
        businessJavaLangObjectNull = (Business) != (null);
        if (businessJavaLangObjectNull) {



            Business.sendReplayCommentClick(callbackArg_0);
        }
    }
    /**
     * This is the inverse half of the two-way binding. If model, uiInfo or the field is null, the
     * typed text is not stored; otherwise set() fires onFieldChange, flag 0x1 and a rebind.
     */
    private androidx.databinding.InverseBindingListener idSendCommentEtTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.uiInfo.edittext.get()
            //         is model.uiInfo.edittext.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idSendCommentEt);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.gallarex.community.viewmodel.ReplyCommentViewModel Model = mModel;
            // model.uiInfo != null
            boolean modelUiInfoJavaLangObjectNull = false;
            // model.uiInfo
            com.gallarex.community.viewmodel.ReplyCommentViewModel.ReplyCommentFields modelUiInfo = null;
            // model.uiInfo.edittext != null
            boolean modelUiInfoEdittextJavaLangObjectNull = false;
            // model.uiInfo.edittext
            androidx.databinding.ObservableField<java.lang.String> modelUiInfoEdittext = null;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                modelUiInfo = Model.getUiInfo();

                modelUiInfoJavaLangObjectNull = (modelUiInfo) != (null);
                if (modelUiInfoJavaLangObjectNull) {




                    modelUiInfoEdittext = modelUiInfo.getEdittext();

                    modelUiInfoEdittextJavaLangObjectNull = (modelUiInfoEdittext) != (null);
                    if (modelUiInfoEdittextJavaLangObjectNull) {




                        modelUiInfoEdittext.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.uiInfo.edittext
        flag 1 (0x2L): model
        flag 2 (0x4L): business
        flag 3 (0x8L): null
    flag mapping end*/
}
