/*
 * Performs the same binding as the default-width class, over the same nine slots and the same
 * 4-bit dirty mask. The two section visibilities follow the Integer fields isShowSearchHistory and
 * isShowDiscover in the model's searchMainInfo. Each pass re-registers listeners on the fields it
 * read. The delete icon's tap is resolved against whatever model is set when it happens. Model
 * changes, field set() calls and invalidateAll each mark bits, and executeBindings refreshes only
 * the parts those bits cover.
 */
package com.gallarex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.search.BR;
import com.gallarex.search.R;
import com.gallarex.search.bean.model.SearchMainInfo;
import com.gallarex.search.business.SearchBusiness;
import com.gallarex.search.viewmodel.SearchMainViewModel;

/**
 * Binds fragment_search_main (sw600dp: the rankings in a row) to SearchMainViewModel: the history and discover sections follow
 * searchMainInfo.isShowSearchHistory / isShowDiscover, and the delete icon calls the model's
 * holderBusiness.deleteHistoryClick.
 */
public class FragmentSearchMainBindingSw600dpImpl extends FragmentSearchMainBinding implements com.gallarex.search.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 of the bindings array is the root. The indexes here must stay below the array
        // size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id; slots 1 to 3 come from binding_N tags.
        sViewsWithIds.put(R.id.id_adimage, 4);
        sViewsWithIds.put(R.id.id_base_ui_layout, 5);
        sViewsWithIds.put(R.id.id_discover_search_layout, 6);
        sViewsWithIds.put(R.id.id_history_search_layout, 7);
        sViewsWithIds.put(R.id.id_other_recomment_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSearchMainBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, covering indexes 0 to 8. Any new slot index needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the superclass constructor's parameters, which differ from
     * slot order. A mismatch breaks a cast or puts a view in the wrong field.
     */
    private FragmentSearchMainBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 isShowSearchHistory, 1 isShowDiscover.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.ViewGroup) bindings[8]
            );
        // Removes the binding_N tags from the three tagged views once they are found. Views
        // located by id had no tag and are not touched.
        this.idDeleteHistoryIv.setTag(null);
        this.idDiscoverLayout.setTag(null);
        this.idHistoryLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be recovered from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallarex.search.generated.callback.OnClickListener(this, 1);
        // Called after the callback is created, so the first pass never attaches a null listener.
        // The views are filled when the requested rebind runs, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to flag 3 only, which is enough for a full pass: 0xd, 0xe and the
                // listener check all contain 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that guards every mask write, so a concurrent update is seen.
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
        // Any id other than model returns false and changes nothing. Passing a
        // non-SearchMainViewModel object for model throws ClassCastException.
        if (BR.model == variableId) {
            setModel((SearchMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchMainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 appears in 0xd and 0xe, so both sections are recomputed. The listener is not
            // reattached because the callback resolves mModel when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those used in updateRegistration. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchMainInfo(0x1L, fieldId);
            case 1 :
                return onChangeModelSearchMainInfo(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchMainInfo(long flag, int fieldId) {
        // An ObservableField's set() notifies with BR._all. Only that id dirties the section;
        // other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps a change made during this pass
            // from being lost; it sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchMainViewModel model = mModel;
        SearchMainInfo modelSearchMainInfo = null;
        ObservableField<Integer> modelSearchMainInfoIsShowSearchHistory = null;
        Integer modelSearchMainInfoIsShowSearchHistoryGet = null;
        ObservableField<Integer> modelSearchMainInfoIsShowDiscover = null;
        Integer modelSearchMainInfoIsShowDiscoverGet = null;

        // 0xd is flags 0, 2, 3 (history, model, full pass); 0xe is flags 1, 2, 3 (discover, model, full pass).
        if ((dirtyFlags & 0xfL) != 0) {
                // With no model, searchMainInfo stays null and both sections get null values.
                if (model != null) {
                    // read model.searchMainInfo
                    modelSearchMainInfo = model.getSearchMainInfo();
                }
                // Example: an isShowDiscover change gives mask 0x2. 0x2 & 0xd is zero, so the
                // history block is skipped; 0x2 & 0xe is nonzero, so only discover is re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (modelSearchMainInfo != null) {
                            // read model.searchMainInfo.isShowSearchHistory
                            modelSearchMainInfoIsShowSearchHistory = modelSearchMainInfo.isShowSearchHistory();
                        }
                        // Also called with null, which drops a listener still attached to a field
                        // the model has stopped holding.
                        updateRegistration(0, modelSearchMainInfoIsShowSearchHistory);
                        if (modelSearchMainInfoIsShowSearchHistory != null) {
                            modelSearchMainInfoIsShowSearchHistoryGet = modelSearchMainInfoIsShowSearchHistory.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (modelSearchMainInfo != null) {
                            // read model.searchMainInfo.isShowDiscover
                            modelSearchMainInfoIsShowDiscover = modelSearchMainInfo.isShowDiscover();
                        }
                        // Points slot 1 at the discover field read now, so later set() calls on it
                        // trigger onFieldChange.
                        updateRegistration(1, modelSearchMainInfoIsShowDiscover);
                        if (modelSearchMainInfoIsShowDiscover != null) {
                            modelSearchMainInfoIsShowDiscoverGet = modelSearchMainInfoIsShowDiscover.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gets null when any link from the model to the value is null. The effect of null is
            // decided inside viewVisibility.
            AdapterBinderHelpKt.viewVisibility(this.idHistoryLayout, modelSearchMainInfoIsShowSearchHistoryGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AdapterBinderHelpKt.viewVisibility(this.idDiscoverLayout, modelSearchMainInfoIsShowDiscoverGet);
        }
        // Flag 3 comes only from invalidateAll, so model or field updates never reattach the
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.idDeleteHistoryIv.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model.holderBusiness.deleteHistoryClick(view); ignored while the model or its business is null.
        SearchMainViewModel model = mModel;
        // mModel is read at tap time. sourceId is ignored because this class creates only one
        // callback.
        if (model != null) {
            SearchBusiness modelHolderBusiness = model.getHolderBusiness();
            if (modelHolderBusiness != null) {
                modelHolderBusiness.deleteHistoryClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.searchMainInfo.isShowSearchHistory
        flag 1 (0x2L): model.searchMainInfo.isShowDiscover
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
