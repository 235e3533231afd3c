/*
 * Fills the achievement detail binding: each time the MedalLevelInfo bean is replaced, it copies
 * the cover image, success-time text and its visibility, and the medal name into the views.
 * setBean or invalidateAll marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and reads the bean with null checks, so a null bean
 * binds empty values instead of failing. Nothing inside the bean is observed, so changes to its
 * fields appear only after setBean is called again.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class FragmentAchieveDetailBindingImpl extends FragmentAchieveDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 4 to 6 in the array
        // mapBindings fills. Slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_content_layout, 4);
        sViewsWithIds.put(R.id.id_cover_bg_iv, 5);
        sViewsWithIds.put(R.id.id_star_anim, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAchieveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests seven slots: the root, three bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAchieveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, then tags the root so
        // bind can recognize it later. invalidateAll schedules the first full bind.
        this.idCoverIv.setTag(null);
        this.idSucceedTimeTv.setTag(null);
        this.idTitleTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright instead of ORing them, leaving only bit 0x2.
                // executeBindings treats that bit like a bean change, because its mask 0x3 covers
                // both bits.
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
        if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here (local field count 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
        boolean beanGetId0 = false;
        java.lang.CharSequence beanGetShowStr = null;
        java.lang.String beanGetMedalInfoName = null;
        java.lang.String beanGetCoverBig = null;
        int beanGetId = 0;
        com.fenroren.commonlib.bean.MedalInfo beanGetMedalInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.showStr
                    beanGetShowStr = bean.getShowStr();
                    // read bean.medal_info
                    beanGetMedalInfo = bean.getMedal_info();
                    // read bean.cover_big
                    beanGetCoverBig = bean.getCover_big();
                    // read bean.id
                    beanGetId = bean.getId();
                }


                if (beanGetMedalInfo != null) {
                    // read bean.medal_info.name
                    beanGetMedalInfoName = beanGetMedalInfo.getName();
                }

            // Only a positive id shows the success time: id 5 gives true, while id 0, a negative
            // id or a null bean leaves it false.
            if(beanGetId > 0) {
                // read bean.id > 0
                beanGetId0 = true;
            }
        }
        // Both branches test the same mask, so any pending bit rewrites all four views together.
        if ((dirtyFlags & 0x3L) != 0) {

            AdapterBinderHelpKt.imageLoadNormal(this.idCoverIv, beanGetCoverBig);
            AdapterBinderHelpKt.setText(this.idSucceedTimeTv, beanGetShowStr);
            AdapterBinderHelpKt.viewVisibility(this.idSucceedTimeTv, beanGetId0);
            AdapterBinderHelpKt.setText(this.idTitleTv, beanGetMedalInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
