/*
 * Fills the topic header from a TopiceDetailResponed bean and sends taps on the join area to a
 * TopiceMainBusiness. setBusiness and setBean store the value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads every bean value in
 * one pass, and pushes text, circular avatar images and avatar visibility through
 * AdapterBinderHelpKt. No observable fields are watched, so the views change only when bean is set
 * again or the binding is invalidated.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentTopiceMainBindingImpl extends FragmentTopiceMainBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 23 hold views found by id only, and slots 0 to 11 hold views with bound
        // values or listeners; both ranges fit in the 24-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 12);
        sViewsWithIds.put(R.id.id_title_layout, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.id_appbar_layout, 15);
        sViewsWithIds.put(R.id.id_main_top_layout, 16);
        sViewsWithIds.put(R.id.id_topice_tip_iv, 17);
        sViewsWithIds.put(R.id.id_ad_image, 18);
        sViewsWithIds.put(R.id.rl_top, 19);
        sViewsWithIds.put(R.id.id_tab_layout, 20);
        sViewsWithIds.put(R.id.id_viewpage, 21);
        sViewsWithIds.put(R.id.iv_bg, 22);
        sViewsWithIds.put(R.id.id_user_iv, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView7;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView8;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView9;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FragmentTopiceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must be one more than the highest slot index used, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTopiceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // has no cases. Slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CircleImageView) bindings[6]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.gallarex.core.view.CircleImageView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            );
        this.id5Iv.setTag(null);
        this.idParentLayout.setTag(null);
        this.idTitleTv.setTag(null);
        this.idTitleTv2.setTag(null);
        // The mboundView fields are bound views with no public field: 3 to 5 show the intro, view
        // count and join text, 7 to 10 show avatars, and 11 is the tappable join area.
        this.mboundView10 = (com.gallarex.core.view.CircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.gallarex.core.view.CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.gallarex.core.view.CircleImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.gallarex.core.view.CircleImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reruns everything, because it lies in both the 0x6 mask and the 0x4
                // mask of executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than business or bean.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.TopiceMainBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.TopiceDetailResponed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBusiness(@Nullable com.gallarex.community.business.TopiceMainBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Flag 0x1 is in neither mask, so a new business causes no view update;
            // joinTopicesClick is looked up on mBusiness when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.gallarex.community.bean.responed.TopiceDetailResponed Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x2 is in mask 0x6, so the next pass reads every bean value again; it is not in
            // 0x4, so the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that races this pass set new bits
            // and queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.TopiceMainBusiness Business = mBusiness;
        com.gallarex.community.bean.responed.TopiceDetailResponed Bean = mBean;
        java.lang.String beanAvatarIndex3 = null;
        java.lang.String beanViewCountStr = null;
        java.lang.String beanAvatarIndex2 = null;
        java.lang.String beanTopicName = null;
        java.lang.String beanAvatarIndex1 = null;
        java.lang.String beanTopicJoin = null;
        boolean beanAvatarIndex3JavaLangObjectNull = false;
        java.lang.String beanTopicIntro = null;
        boolean beanAvatarIndex2JavaLangObjectNull = false;
        java.lang.String beanAvatarIndex4 = null;
        boolean beanAvatarIndex1JavaLangObjectNull = false;
        java.lang.String beanAvatarIndex0 = null;
        boolean beanAvatarIndex4JavaLangObjectNull = false;
        boolean beanAvatarIndex0JavaLangObjectNull = false;

        // Mask 0x6 covers bean and the initial flag. Example: after setBean the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so all nine bean values are read here.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves every string null and every avatar flag false, and the view
                // updates below still run with those values.
                if (Bean != null) {
                    // read bean.getAvatarIndex(3)
                    beanAvatarIndex3 = Bean.getAvatarIndex(3);
                    // read bean.viewCountStr()
                    beanViewCountStr = Bean.viewCountStr();
                    // read bean.getAvatarIndex(2)
                    beanAvatarIndex2 = Bean.getAvatarIndex(2);
                    // read bean.getTopic_name()
                    beanTopicName = Bean.getTopic_name();
                    // read bean.getAvatarIndex(1)
                    beanAvatarIndex1 = Bean.getAvatarIndex(1);
                    // read bean.getTopic_join()
                    beanTopicJoin = Bean.getTopic_join();
                    // read bean.getTopic_intro()
                    beanTopicIntro = Bean.getTopic_intro();
                    // read bean.getAvatarIndex(4)
                    beanAvatarIndex4 = Bean.getAvatarIndex(4);
                    // read bean.getAvatarIndex(0)
                    beanAvatarIndex0 = Bean.getAvatarIndex(0);
                }


                // read bean.getAvatarIndex(3) != null
                beanAvatarIndex3JavaLangObjectNull = (beanAvatarIndex3) != (null);
                // read bean.getAvatarIndex(2) != null
                beanAvatarIndex2JavaLangObjectNull = (beanAvatarIndex2) != (null);
                // read bean.getAvatarIndex(1) != null
                beanAvatarIndex1JavaLangObjectNull = (beanAvatarIndex1) != (null);
                // read bean.getAvatarIndex(4) != null
                beanAvatarIndex4JavaLangObjectNull = (beanAvatarIndex4) != (null);
                // read bean.getAvatarIndex(0) != null
                beanAvatarIndex0JavaLangObjectNull = (beanAvatarIndex0) != (null);
        }
        // Avatar indexes map to views in reverse order: 0 goes to mboundView10, 1 to mboundView9,
        // 2 to mboundView8, 3 to mboundView7 and 4 to id5Iv. Each avatar view gets its URL and a
        // flag that is true only when that URL is non-null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.id5Iv, beanAvatarIndex4);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.id5Iv, beanAvatarIndex4JavaLangObjectNull);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanTopicName);
            // The same topic name feeds both title views.
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv2, beanTopicName);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.mboundView10, beanAvatarIndex0);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView10, beanAvatarIndex0JavaLangObjectNull);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanTopicIntro);
            // The view count comes from bean.viewCountStr() rather than from a raw field.
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView4, beanViewCountStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView5, beanTopicJoin);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.mboundView7, beanAvatarIndex3);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView7, beanAvatarIndex3JavaLangObjectNull);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.mboundView8, beanAvatarIndex2);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView8, beanAvatarIndex2JavaLangObjectNull);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.mboundView9, beanAvatarIndex1);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView9, beanAvatarIndex1JavaLangObjectNull);
        }
        // Runs on the first pass and after invalidateAll, since only those set flag 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Business
        com.gallarex.community.business.TopiceMainBusiness Business = mBusiness;
        // Business != null
        boolean businessJavaLangObjectNull = false;



        // mBusiness is copied to a local, so it cannot become null between the check and the call.
        // A tap with no business is ignored, and sourceId goes unread because only callback 1
        // exists.
        businessJavaLangObjectNull = (Business) != (null);
        if (businessJavaLangObjectNull) {



            Business.joinTopicesClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
