/*
 * Writes the bean's subtitle string into the subtitle TextView and forwards invalidation, pending
 * checks, the lifecycle owner and each bind pass to the included layout binding. Dirty bits are
 * 0x1 for a change in the included binding, 0x2 for the bean and 0x4 for a full rebind.
 * executeBindings clears them under the lock and sets the subtitle when 0x2 or 0x4 is set. Every
 * pass then runs the included binding. The include is local field 0, so its property changes reach
 * this class through onFieldChange.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemRecommendActivityCardBindingImpl extends ItemRecommendActivityCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include found inside slot 2, the FrameLayout, goes into slot 6 with
        // layout_recomend_activity.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"layout_recomend_activity"},
            new int[] {6},
            new int[] {R.layout.layout_recomend_activity});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 3 to 5. Slots 0 to 2 are the root, the subtitle and the main
        // layout, which hold binding tags.
        sViewsWithIds.put(R.id.id_top_bg_iv, 3);
        sViewsWithIds.put(R.id.id_right_bg_iv, 4);
        sViewsWithIds.put(R.id.id_title_iv, 5);
    }
    // views

    public ItemRecommendActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecommendActivityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.gallarex.community.databinding.LayoutRecomendActivityBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[3]
            );
        this.idRootLayout.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.idMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The include is invalidated too, so both parts are
                // rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        idLayoutRecomendActivity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts, so this returns true while either part waits.
        if (idLayoutRecomendActivity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.CommunitiesModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.responed.CommunitiesModuleInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bean bit 0x2 is one of the two bits in mask 0x6 that refresh the subtitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the include observes with the same lifecycle as this
        // binding.
        idLayoutRecomendActivity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdLayoutRecomendActivity((com.gallarex.community.databinding.LayoutRecomendActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLayoutRecomendActivity(com.gallarex.community.databinding.LayoutRecomendActivityBinding IdLayoutRecomendActivity, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false, and no
        // rebind is requested for them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.responed.CommunitiesModuleInfo bean = mBean;
        java.lang.String beanSubTitleStr = null;

        // Bit 0x1 alone skips the subtitle: 0x1 & 0x6 is 0, so only the include is bound on that
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                beanSubTitleStr = bean.subTitleStr();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubTitleStr);
        }
        // Runs after the subtitle on every pass, whichever bits were set.
        executeBindingsOn(idLayoutRecomendActivity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idLayoutRecomendActivity
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
