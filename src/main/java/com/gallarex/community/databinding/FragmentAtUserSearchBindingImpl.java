/*
 * Connects the search layout to AtUserSearchViewModel in both directions: model values drive the
 * cancel icon's visibility and the search field's text, and each edit in the field is written back
 * into the model's edittext field. Each source of change sets its own dirty bit: setModel, the two
 * ObservableFields registered in local slots 1 and 3, and invalidateAll. executeBindings then uses
 * bit masks to redo only the work those bits affect. The two included layouts are invalidated,
 * given the lifecycle owner and executed alongside this binding, so they stay in step with it.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentAtUserSearchBindingImpl extends FragmentAtUserSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 3, the content FrameLayout, holds two includes whose bindings land in slots 4 and
        // 5. Id-only views follow in slots 6 to 10, which gives the 11 slots passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"layout_recycle_view", "layout_empty_data_normal"},
            new int[] {4, 5},
            new int[] {com.gallarex.community.R.layout.layout_recycle_view,
                com.gallarex.community.R.layout.layout_empty_data_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingdrawer, 6);
        sViewsWithIds.put(R.id.rl_drag, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.id_search_layout, 9);
        sViewsWithIds.put(R.id.img_search_float, 10);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idSearchInputEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.searchMainInfo.edittext
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idSearchInputEd);
            // localize variables for thread safety
            // model
            com.gallarex.community.viewmodel.AtUserSearchViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.searchMainInfo
            com.gallarex.search.bean.model.SearchMainInfo modelSearchMainInfo = null;
            // model.searchMainInfo.edittext
            androidx.databinding.ObservableField<java.lang.CharSequence> modelSearchMainInfoEdittext = null;
            // model.searchMainInfo != null
            boolean modelSearchMainInfoJavaLangObjectNull = false;
            // model.searchMainInfo.edittext != null
            boolean modelSearchMainInfoEdittextJavaLangObjectNull = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelSearchMainInfo = model.getSearchMainInfo();

                // model.searchMainInfo != null
                modelSearchMainInfoJavaLangObjectNull = (modelSearchMainInfo) != (null);
                if (modelSearchMainInfoJavaLangObjectNull) {


                    modelSearchMainInfoEdittext = modelSearchMainInfo.getEdittext();

                    // model.searchMainInfo.edittext != null
                    modelSearchMainInfoEdittextJavaLangObjectNull = (modelSearchMainInfoEdittext) != (null);


                    if (modelSearchMainInfoEdittextJavaLangObjectNull) {




                        // Setting the field notifies its observers, including this binding through
                        // slot 3, which marks bit 0x8 and schedules a rebind of the text.
                        modelSearchMainInfoEdittext.set(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x20 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAtUserSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtUserSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) bindings[5]
            , (com.gallarex.core.databinding.LayoutRecycleViewBinding) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fenroren.commonlib.view.WrapSlidingDrawer) bindings[6]
            );
        this.idCancleIv.setTag(null);
        this.idContentLayout.setTag(null);
        this.idSearchInputEd.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only bit 0x20 remains. Every mask in
                // executeBindings includes that bit, so the next pass rebinds everything and
                // reattaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        idRecyclerView.invalidateAll();
        idEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because their bindings run from this
        // binding's executeBindings.
        if (idRecyclerView.hasPendingBindings()) {
            return true;
        }
        if (idEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.gallarex.community.viewmodel.AtUserSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gallarex.community.viewmodel.AtUserSearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x32 and 0x38, so a new model refreshes both the cancel
            // icon and the text. It does not reattach the watcher, which only bit 0x20 installs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so anything lifecycle-aware they observe
        // follows the same lifecycle.
        idRecyclerView.setLifecycleOwner(lifecycleOwner);
        idEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 1 for isCancelShow and 3
        // for edittext. Cases 0 and 2 handle the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIdRecyclerView((com.gallarex.core.databinding.LayoutRecycleViewBinding) object, fieldId);
            case 1 :
                return onChangeModelSearchMainInfoIsCancelShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeIdEmptyLayout((com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) object, fieldId);
            case 3 :
                return onChangeModelSearchMainInfoEdittext((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdRecyclerView(com.gallarex.core.databinding.LayoutRecycleViewBinding IdRecyclerView, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit. Bits 0x1 and 0x4 appear in no
        // mask, so they trigger no view update here, while executeBindingsOn still runs the
        // include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchMainInfoIsCancelShow(androidx.databinding.ObservableField<java.lang.Integer> ModelSearchMainInfoIsCancelShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdEmptyLayout(com.gallarex.core.databinding.LayoutEmptyDataNormalBinding IdEmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchMainInfoEdittext(androidx.databinding.ObservableField<java.lang.CharSequence> ModelSearchMainInfoEdittext, int fieldId) {
        // ObservableField.set notifies with BR._all, so a text change reaches this branch and sets
        // bit 0x8, which masks 0x3a and 0x38 both pick up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelSearchMainInfoIsCancelShowGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelSearchMainInfoEdittext = null;
        com.gallarex.community.viewmodel.AtUserSearchViewModel model = mModel;
        // model.searchMainInfo.edittext
        java.lang.CharSequence modelSearchMainInfoEdittextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelSearchMainInfoIsCancelShow = null;
        // model.searchMainInfo
        com.gallarex.search.bean.model.SearchMainInfo modelSearchMainInfo = null;

        // Mask 0x3a joins the null, model, edittext and isCancelShow bits, all of whose work needs
        // searchMainInfo. A null model leaves searchMainInfo null, and both values stay null.
        if ((dirtyFlags & 0x3aL) != 0) {


                if (model != null) {
                    // read model.searchMainInfo
                    modelSearchMainInfo = model.getSearchMainInfo();
                }

            if ((dirtyFlags & 0x32L) != 0) {
                    // isCancelShow is read only when its own bit, the model bit or a full
                    // invalidation is pending, so an edit in the text field does not re-read it.
                    if (modelSearchMainInfo != null) {
                        // read model.searchMainInfo.isCancelShow
                        modelSearchMainInfoIsCancelShow = modelSearchMainInfo.isCancelShow();
                    }
                    // Moves the slot-1 listener to the current isCancelShow field and drops the
                    // old one; passing null only unregisters.
                    updateRegistration(1, modelSearchMainInfoIsCancelShow);


                    if (modelSearchMainInfoIsCancelShow != null) {
                        // read model.searchMainInfo.isCancelShow.get()
                        modelSearchMainInfoIsCancelShowGet = modelSearchMainInfoIsCancelShow.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (modelSearchMainInfo != null) {
                        // read model.searchMainInfo.edittext
                        modelSearchMainInfoEdittext = modelSearchMainInfo.getEdittext();
                    }
                    // Does the same for slot 3, so changes to a replaced edittext field no longer
                    // trigger rebinds.
                    updateRegistration(3, modelSearchMainInfoEdittext);


                    if (modelSearchMainInfoEdittext != null) {
                        // read model.searchMainInfo.edittext.get()
                        modelSearchMainInfoEdittextGet = modelSearchMainInfoEdittext.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCancleIv, modelSearchMainInfoIsCancelShowGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSearchInputEd, modelSearchMainInfoEdittextGet);
        }
        // Only a full invalidation (0x20) attaches the watcher that feeds the inverse listener, so
        // setModel alone never replaces it.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idSearchInputEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idSearchInputEdandroidTextAttrChanged);
        }
        // The included layouts run their own pending bindings in the same pass, after this
        // binding's views.
        executeBindingsOn(idRecyclerView);
        executeBindingsOn(idEmptyLayout);
    }
    /* flag mapping
        flag 0 (0x1L): idRecyclerView
        flag 1 (0x2L): model.searchMainInfo.isCancelShow
        flag 2 (0x4L): idEmptyLayout
        flag 3 (0x8L): model.searchMainInfo.edittext
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
