/*
 * Concrete binding for the normal search layout. It keeps the search EditText in two-way sync with
 * model.searchMainInfo.edittext, sets the cancel icon's visibility from
 * model.searchMainInfo.isCancelShow, and routes clicks on the cancel icon and cancel text to the
 * model's holder business object. A long of dirty bits records what changed: setModel, the two
 * ObservableField callbacks and invalidateAll set bits. executeBindings takes and clears them
 * under the lock, then rereads only the affected chains. The text watcher and click listeners are
 * attached on the 0x8 pass that invalidateAll triggers.
 */
package com.gallarex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.search.BR;
import com.gallarex.search.R;

public class FragmentNormalSearchStateBindingImpl extends FragmentNormalSearchStateBinding implements com.gallarex.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with bound attributes (the EditText and the two cancel views, slots 1 to 3) are
        // not listed here. mapBindings places them from the tags on those views, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_search_layout, 4);
        sViewsWithIds.put(R.id.img_search_float, 5);
        sViewsWithIds.put(R.id.id_appoint_text, 6);
        sViewsWithIds.put(R.id.id_search_main_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the cancel icon and mCallback2 the cancel text. Both forward to
     * _internalCallbackOnClick with their source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Writes the edited text back to model.searchMainInfo.edittext
    private androidx.databinding.InverseBindingListener idSearchInputEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content as a String each time the watcher fires.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idSearchInputEd);
            com.gallarex.search.bean.model.SearchMainInfo modelSearchMainInfo = null;
            androidx.databinding.ObservableField<java.lang.CharSequence> modelSearchMainInfoEdittext = null;
            com.gallarex.search.viewmodel.SearchMainViewModel model = mModel;
            boolean modelSearchMainInfoJavaLangObjectNull = false;

            // One boolean is reused for each null check along model, searchMainInfo and edittext.
            // A null anywhere in that chain drops the typed text.
            modelSearchMainInfoJavaLangObjectNull = (model) != (null);
            if (modelSearchMainInfoJavaLangObjectNull) {
                modelSearchMainInfo = model.getSearchMainInfo();

                modelSearchMainInfoJavaLangObjectNull = (modelSearchMainInfo) != (null);
                if (modelSearchMainInfoJavaLangObjectNull) {
                    modelSearchMainInfoEdittext = modelSearchMainInfo.getEdittext();

                    modelSearchMainInfoJavaLangObjectNull = (modelSearchMainInfoEdittext) != (null);
                    if (modelSearchMainInfoJavaLangObjectNull) {
                        // Setting the field fires onFieldChange for slot 1, which sets 0x2 and
                        // rebinds. setText then finds the same contents and leaves the EditText
                        // unchanged.
                        modelSearchMainInfoEdittext.set(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentNormalSearchStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNormalSearchStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for isCancelShow and slot 1 for edittext, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.gallarex.search.util.DispatchFramLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.idCancleIv.setTag(null);
        this.idCancleTv.setTag(null);
        this.idSearchInputEd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallarex.search.generated.callback.OnClickListener(this, 1);
        // Created before invalidateAll so that the first executeBindings has non-null listeners to
        // attach.
        mCallback2 = new com.gallarex.search.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no model dependency, and it alone triggers attaching the
                // listeners and the text watcher. Because 0x8 is in both 0xd and 0xe, it also
                // rereads both fields.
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
        // Returns false for any id other than BR.model, telling the caller the variable does not
        // belong to this layout.
        if (BR.model == variableId) {
            setModel((com.gallarex.search.viewmodel.SearchMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gallarex.search.viewmodel.SearchMainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks. A new model therefore rereads isCancelShow
            // and edittext and moves both registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isCancelShow and 1 for
        // edittext. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchMainInfoIsCancelShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelSearchMainInfoEdittext((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchMainInfoIsCancelShow(androidx.databinding.ObservableField<java.lang.Integer> ModelSearchMainInfoIsCancelShow, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id dirties the binding.
        // Returning true asks ViewDataBinding for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchMainInfoEdittext(androidx.databinding.ObservableField<java.lang.CharSequence> ModelSearchMainInfoEdittext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.search.viewmodel.SearchMainViewModel model = mModel;
        java.lang.Integer modelSearchMainInfoIsCancelShowGet = null;
        com.gallarex.search.bean.model.SearchMainInfo modelSearchMainInfo = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelSearchMainInfoEdittext = null;
        java.lang.CharSequence modelSearchMainInfoEdittextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelSearchMainInfoIsCancelShow = null;

        // 0xf covers all four bits. searchMainInfo is read once here and shared by both branches
        // below.
        if ((dirtyFlags & 0xfL) != 0) {
                if (model != null) {
                    // read model.searchMainInfo
                    modelSearchMainInfo = model.getSearchMainInfo();
                }

                // 0xd covers isCancelShow, model and the 0x8 bit. For example, a text change alone
                // (0x2) gives 0x2 & 0xd = 0, so this branch is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (modelSearchMainInfo != null) {
                            // read model.searchMainInfo.isCancelShow
                            modelSearchMainInfoIsCancelShow = modelSearchMainInfo.isCancelShow();
                        }
                        // Moves the slot 0 listener to the current field, or only drops the old
                        // listener when the field is null.
                        updateRegistration(0, modelSearchMainInfoIsCancelShow);

                        if (modelSearchMainInfoIsCancelShow != null) {
                            // read model.searchMainInfo.isCancelShow.get()
                            modelSearchMainInfoIsCancelShowGet = modelSearchMainInfoIsCancelShow.get();
                        }
                }
                // 0xe covers edittext, model and the 0x8 bit. After a text change, 0x2 & 0xe =
                // 0x2, so only the text is reread.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (modelSearchMainInfo != null) {
                            // read model.searchMainInfo.edittext
                            modelSearchMainInfoEdittext = modelSearchMainInfo.getEdittext();
                        }
                        updateRegistration(1, modelSearchMainInfoEdittext);

                        if (modelSearchMainInfoEdittext != null) {
                            // read model.searchMainInfo.edittext.get()
                            modelSearchMainInfoEdittextGet = modelSearchMainInfoEdittext.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value passed is null when the model, searchMainInfo or isCancelShow is null, or
            // when the field holds null.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCancleIv, modelSearchMainInfoIsCancelShowGet);
        }
        // Only the 0x8 pass attaches these. The callbacks read mModel at click time, so a later
        // setModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.idCancleIv.setOnClickListener(mCallback1);
            this.idCancleTv.setOnClickListener(mCallback2);
            // Installs only the after-change hook, which runs the inverse listener and pushes the
            // typed text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idSearchInputEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idSearchInputEdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Also runs for the 0x8 and 0x4 bits, so when the model chain is missing the text
            // passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSearchInputEd, modelSearchMainInfoEdittextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the cancel
        // icon, 2 for the cancel text.
        switch(sourceId) {
            case 1: {
                com.gallarex.search.viewmodel.SearchMainViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    com.gallarex.search.business.SearchBusiness modelHolderBusiness = null;
                    boolean modelHolderBusinessJavaLangObjectNull = false;

                    // Resolves the business object at click time. A null model or a null business
                    // object means the click is ignored.
                    modelHolderBusiness = model.getHolderBusiness();

                    modelHolderBusinessJavaLangObjectNull = (modelHolderBusiness) != (null);
                    if (modelHolderBusinessJavaLangObjectNull) {
                        modelHolderBusiness.cancelInputClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                com.gallarex.search.viewmodel.SearchMainViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    com.gallarex.search.business.SearchBusiness modelHolderBusiness = null;
                    boolean modelHolderBusinessJavaLangObjectNull = false;

                    modelHolderBusiness = model.getHolderBusiness();

                    modelHolderBusinessJavaLangObjectNull = (modelHolderBusiness) != (null);
                    if (modelHolderBusinessJavaLangObjectNull) {
                        // Receives the clicked view, as cancelInputClick does in case 1.
                        modelHolderBusiness.cancelSearchClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.searchMainInfo.isCancelShow
        flag 1 (0x2L): model.searchMainInfo.edittext
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
