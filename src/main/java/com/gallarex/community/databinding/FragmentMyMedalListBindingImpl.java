/*
 * Binds the medal list fragment. It finds the layout's views by slot index, tracks changed
 * variables in a bit mask, and on each rebind copies values from the heart and title objects into
 * the views. Each setter that triggers binding stores its variable, sets its bit in mDirtyFlags
 * and schedules a rebind. executeBindings later reads and clears the mask under a lock and updates
 * only the views whose bits are set. A click on the share icon goes through a callback that
 * forwards to whatever business object is current. The included empty-state binding is
 * invalidated, observed and executed alongside this one.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;

/**
 * Acts as the target of the click callback. It receives the source id of the clicked view in
 * _internalCallbackOnClick.
 */
public class FragmentMyMedalListBindingImpl extends FragmentMyMedalListBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the layout to mapBindings. There are 19 slots in all, and the
        // layout_empty_data_normal include sits inside the view at slot 7 with its binding stored
        // at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(7, 
            new String[] {"layout_empty_data_normal"},
            new int[] {10},
            new int[] {com.gallarex.core.R.layout.layout_empty_data_normal});
        // Views that have an id but no binding expression are found by id and stored in slots 11
        // to 18. Slots 0 to 9 are the tagged views that take part in binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallarex.community.R.id.id_bg_cover, 11);
        sViewsWithIds.put(com.gallarex.community.R.id.id_AppBarLayout, 12);
        sViewsWithIds.put(com.gallarex.community.R.id.id_medal_count_tv, 13);
        sViewsWithIds.put(com.gallarex.community.R.id.id_SmartRefreshLayout, 14);
        sViewsWithIds.put(com.gallarex.community.R.id.id_recyclerView, 15);
        sViewsWithIds.put(com.gallarex.community.R.id.id_title_parent_layout, 16);
        sViewsWithIds.put(com.gallarex.community.R.id.id_title_layout, 17);
        sViewsWithIds.put(com.gallarex.community.R.id.id_left_iv, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * One click listener serves the share icon. It is built once in the constructor with source id
     * 1 and attached on the first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    public FragmentMyMedalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by the slot
        // numbers above. The private constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyMedalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only such field is the included
        // idEmpty binding, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.fenroren.commonlib.view.BaseRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These views were located through tags placed for binding. Once mapping is done, their
        // tags are reset to null.
        this.idMedalLayout.setTag(null);
        this.idShareUserCommunity.setTag(null);
        this.idTitleTv.setTag(null);
        this.idTopMedalIv.setTag(null);
        this.idTopMedalTv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserNameTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback102 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind. The views then show the initial
        // null variables, and the click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Both data masks, 0x22 and 0x24, contain it,
                // so one full rebind refreshes the heart-based views, the title and the click
                // listener together. Assigning the value, rather than OR-ing it in, replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        idEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it on
        // every pass.
        if (idEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to its typed setter by BR id. It returns false for ids this layout
        // does not declare.
        boolean variableSet = true;
        if (BR.heartBean == variableId) {
            setHeartBean((com.gallarex.community.bean.UserHeartInfo) variable);
        }
        else if (BR.titleBean == variableId) {
            setTitleBean((com.fenroren.commonlib.bean.itf.ITitleOperateBean) variable);
        }
        else if (BR.extraBean == variableId) {
            setExtraBean((com.gallarex.community.bean.UserExtraInfo) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.medal.IMedalShareBusiness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next executeBindings reloads the avatar, name, medal image, medal name,
     * level text and medal-area visibility. The title view is not touched.
     */
    public void setHeartBean(@Nullable com.gallarex.community.bean.UserHeartInfo HeartBean) {
        this.mHeartBean = HeartBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.heartBean);
        super.requestRebind();
    }
    /**
     * Bit 0x4 limits the next rebind to the title text.
     */
    public void setTitleBean(@Nullable com.fenroren.commonlib.bean.itf.ITitleOperateBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBean);
        super.requestRebind();
    }
    public void setExtraBean(@Nullable com.gallarex.community.bean.UserExtraInfo ExtraBean) {
        this.mExtraBean = ExtraBean;
    }
    /**
     * No view block in executeBindings tests bit 0x10. The business object is read only at click
     * time, through mBusiness.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.itf.medal.IMedalShareBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        idEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included idEmpty binding. Any other id is not observed and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdEmpty((com.gallarex.core.databinding.LayoutEmptyDataNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdEmpty(com.gallarex.core.databinding.LayoutEmptyDataNormalBinding IdEmpty, int fieldId) {
        // Only a change to the whole included binding, BR._all, sets bit 0x1. A narrower property
        // change returns false and triggers no rebind from here.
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
            // Taking a snapshot of the mask and clearing it under the lock means a setter called
            // during binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean heartBeanHadMedal = false;
        java.lang.String heartBeanName = null;
        java.lang.String heartBeanCover = null;
        com.fenroren.commonlib.bean.MedalInfo medalBeanMedal_info = null;
        // Each variable is read once into a local, so every view in this pass uses the same object
        // even if a setter runs in the meantime.
        com.gallarex.community.bean.UserHeartInfo heartBean = mHeartBean;
        java.lang.String titleBeanTitle = null;
        java.lang.String medalBeanLevelStr = null;
        com.fenroren.commonlib.bean.itf.ITitleOperateBean titleBean = mTitleBean;
        java.lang.String medalBeanMedal_infoName = null;
        com.gallarex.community.business.itf.medal.IMedalShareBusiness business = mBusiness;
        com.fenroren.commonlib.bean.MedalLevelInfo medalBean = null;

        // Each nested value stays null or false whenever a link in the chain is missing. For
        // example, a heart object without a medal leaves medalBean null, so the medal name and
        // level text are set to null and the medal image helper receives null.
        if ((dirtyFlags & 0x22L) != 0) {



                if (heartBean != null) {
                    // read heartBean.hadMedal
                    heartBeanHadMedal = heartBean.isHadMedal();
                    // read heartBean.name
                    heartBeanName = heartBean.getName();
                    // read heartBean.cover
                    heartBeanCover = heartBean.getCover();
                    // read heartBean.medal
                    medalBean = heartBean.getMedal();
                }


                if (medalBean != null) {
                    // read medalBean.levelStr()
                    medalBeanLevelStr = medalBean.levelStr();
                    // read medalBean.medal_info
                    medalBeanMedal_info = medalBean.getMedal_info();
                }


                if (medalBeanMedal_info != null) {
                    // read medalBean.medal_info.name
                    medalBeanMedal_infoName = medalBeanMedal_info.getName();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (titleBean != null) {
                    // read titleBean.title
                    titleBeanTitle = titleBean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            this.idShareUserCommunity.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.gallarex.community.JumpByCommunitySupport.loadSmallerMedalImage(this.idTopMedalIv, medalBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTopMedalTv, medalBeanMedal_infoName);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, heartBeanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserNameTv, heartBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, medalBeanLevelStr);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, heartBeanHadMedal);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, titleBeanTitle);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own bits were set.
        executeBindingsOn(idEmpty);
    }
    // --------------------
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business
        com.gallarex.community.business.itf.medal.IMedalShareBusiness business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // sourceId is not checked, because this layout creates only one callback, with id 1. When
        // no business object is set, the click does nothing.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {


            business.onShareUserMedalsClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idEmpty
        flag 1 (0x2L): heartBean
        flag 2 (0x4L): titleBean
        flag 3 (0x8L): extraBean
        flag 4 (0x10L): business
        flag 5 (0x20L): null
    flag mapping end*/
}
