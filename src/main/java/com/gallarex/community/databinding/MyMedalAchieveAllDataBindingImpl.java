/*
 * Binds a medal summary header: it copies the current user's medal level image, medal name and
 * medal count into views, and routes two clicks to the business object. Each setter stores its
 * variable, sets a dirty bit (0x1 business, 0x2 current, while 0x8 means everything) and requests
 * a rebind. executeBindings later snapshots and clears the bits, then updates only the views those
 * bits cover. Click listeners are attached only on the full pass. They forward through one
 * callback object per id to _internalCallbackOnClick, which reads the business at click time.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.bean.MedalUserSimpleInfo;
import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.MyMedalsReponse;
import com.gallarex.community.business.itf.IUserMedalBusiness;

public class MyMedalAchieveAllDataBindingImpl extends MyMedalAchieveAllDataBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids without binding expressions to fixed slots 6 to 14 of the bindings array;
        // slots 0 to 5 hold the root and the bound views, which mapBindings finds by their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bg_image, 6);
        sViewsWithIds.put(R.id.id_main_layout, 7);
        sViewsWithIds.put(R.id.id_title_main_layout, 8);
        sViewsWithIds.put(R.id.id_back_iv, 9);
        sViewsWithIds.put(R.id.id_CoordinatorLayout, 10);
        sViewsWithIds.put(R.id.id_appbar_layout, 11);
        sViewsWithIds.put(R.id.id_achieve_viewpage, 12);
        sViewsWithIds.put(R.id.fl_top, 13);
        sViewsWithIds.put(R.id.id_recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    private final com.fenroren.commonlib.view.IconFontTextView medalCountView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener medalClickCallback;
    @Nullable
    private final android.view.View.OnClickListener allAchieveCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyMedalAchieveAllDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyMedalAchieveAllDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These tags were only needed by mapBindings to locate the bound views, so they are
        // cleared once the views are resolved.
        this.idMedalCcountLayout.setTag(null);
        this.idMedalLayout2.setTag(null);
        this.idTopMedalIv2.setTag(null);
        this.idTopMedalTv2.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.medalCountView = (com.fenroren.commonlib.view.IconFontTextView) bindings[5];
        this.medalCountView.setTag(null);
        setRootTag(root);
        // listeners
        medalClickCallback = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        allAchieveCallback = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        // The dirty flags start with every bit set; invalidateAll replaces them with 0x8, so the
        // first executeBindings attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any earlier bits are folded into the
                // full-pass bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IUserMedalBusiness) variable);
        }
        else if (BR.current == variableId) {
            setCurrent((com.fenroren.commonlib.bean.MedalUserSimpleInfo) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.MyMedalsReponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBusiness(@Nullable IUserMedalBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 on its own redraws nothing in executeBindings, because business is only read
            // when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setCurrent(@Nullable MedalUserSimpleInfo Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.current);
        super.requestRebind();
    }
    public void setBean(@Nullable MyMedalsReponse Bean) {
        // Only stores the value: no dirty bit is set, and executeBindings does not read it.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use, so a bit set during the
        // pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCurrentMedalCount = 0;
        com.gallarex.community.business.itf.IUserMedalBusiness business = mBusiness;
        com.fenroren.commonlib.bean.MedalUserSimpleInfo current = mCurrent;
        java.lang.String stringFormatDomNameMCurrentInt0 = null;
        com.fenroren.commonlib.bean.MedalLevelInfo currentMedalInfo = null;
        com.fenroren.commonlib.bean.MedalInfo CurrentMedalInfoMedalInfo = null;

        // Example: setCurrent gives 0x2, and 0x2 & 0xa = 0x2, so the views refresh; setBusiness
        // gives 0x1, and 0x1 & 0xa = 0, so they are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null current leaves the count at 0 and the medal info and name at null, and
                // those values are still pushed to the views below.
                if (current != null) {
                    // read current.medalInfo
                    currentMedalInfo = current.getMedalInfo();
                    // read current.medal_count
                    dataCurrentMedalCount = current.getMedal_count();
                }


                if (currentMedalInfo != null) {
                    // read current.medalInfo.medal_info
                    CurrentMedalInfoMedalInfo = currentMedalInfo.getMedal_info();
                }


                if (CurrentMedalInfoMedalInfo != null) {
                    // read current.medalInfo.medal_info.name
                    stringFormatDomNameMCurrentInt0 = CurrentMedalInfoMedalInfo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the full pass (0x8), because the two callback objects are final and
            // never change.
            this.idMedalCcountLayout.setOnClickListener(allAchieveCallback);
            this.idMedalLayout2.setOnClickListener(medalClickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.gallarex.community.JumpByCommunitySupport.loadSmallerMedalImage(this.idTopMedalIv2, currentMedalInfo);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopMedalTv2, stringFormatDomNameMCurrentInt0);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber(this.medalCountView, dataCurrentMedalCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business
        com.gallarex.community.business.itf.IUserMedalBusiness business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // With a null business a click does nothing; business is read once into a local, so the
        // null check and the call use the same reference.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {




            // 1 comes from idMedalLayout2 and 2 from idMedalCcountLayout; any other id is ignored.
            switch(sourceId) {
                case 1: {
                    business.medalClick(callbackArg_0);
                    break;
                }
                case 2: {
                    business.allAchieveClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
