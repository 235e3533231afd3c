/*
 * Writes the bean's subtitle string into the card's only bound TextView, and passes invalidation,
 * pending checks, the lifecycle owner and each bind pass on to the included user-like binding.
 * Dirty bit 0x1 marks an include change, 0x2 the bean and 0x4 a full rebind. executeBindings
 * clears them under the lock and sets the subtitle when 0x2 or 0x4 is set. It always binds the
 * include last. The include is local field 0, so its changes arrive through onFieldChange.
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

public class ItemRecommendUserLikeCardBindingImpl extends ItemRecommendUserLikeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The include inside the root, slot 0, goes into slot 2, with the subtitle
        // text view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_recommend_user_like"},
            new int[] {2},
            new int[] {R.layout.layout_recommend_user_like});
        // No id-only views, so only tagged views and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRecommendUserLikeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecommendUserLikeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the include, watched as field 0.
        super(bindingComponent, root, 1
            , (com.gallarex.community.databinding.LayoutRecommendUserLikeBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. The include is invalidated as well, so both parts rewrite on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        idLayoutRecommendUserLike.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also makes this true.
        if (idLayoutRecommendUserLike.hasPendingBindings()) {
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
            // Bean bit 0x2 lies in mask 0x6, so the subtitle is refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        idLayoutRecommendUserLike.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdLayoutRecommendUserLike((com.gallarex.community.databinding.LayoutRecommendUserLikeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLayoutRecommendUserLike(com.gallarex.community.databinding.LayoutRecommendUserLikeBinding IdLayoutRecommendUserLike, int fieldId) {
        // Only BR._all sets bit 0x1. Other field ids return false, so no rebind is requested.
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

        // Bit 0x1 alone skips the subtitle: 0x1 & 0x6 is 0, and only the include binds.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                beanSubTitleStr = bean.subTitleStr();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanSubTitleStr);
        }
        // Runs on every pass after the subtitle, whatever bits were set.
        executeBindingsOn(idLayoutRecommendUserLike);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idLayoutRecommendUserLike
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
