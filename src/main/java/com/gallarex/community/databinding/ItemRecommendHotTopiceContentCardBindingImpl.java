/*
 * Binds a CommunitiesModuleInfo item to the hot-topic content card. The constructor unpacks eight
 * mapped view slots, clears their mapping tags and forces a full first bind. setBean, a full
 * change in the included section and invalidateAll each mark a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, writes the subtitle when the
 * bean or full-refresh bit is set, and always runs the included binding's pass after it.
 * hasPendingBindings and setLifecycleOwner also consult or forward to the included binding.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class ItemRecommendHotTopiceContentCardBindingImpl extends ItemRecommendHotTopiceContentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The include layout_recommend_hot_topice_content lives inside the
        // view at slot 2 and its binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_recommend_hot_topice_content"},
            new int[] {3},
            new int[] {com.gallarex.community.R.layout.layout_recommend_hot_topice_content});
        // Id-only views with no expressions, mapped to slots 4 to 7 after the expression-bearing
        // slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_top_bg_iv, 4);
        sViewsWithIds.put(R.id.id_right_bg_iv, 5);
        sViewsWithIds.put(R.id.id_title_iv, 6);
        sViewsWithIds.put(R.id.id_arrow_right, 7);
    }

    public ItemRecommendHotTopiceContentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array from the inflated tree for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendHotTopiceContentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, handled as field 0 in onFieldChange.
        // Slot 0 is the root, 1 the subtitle, 2 the frame around the include.
        super(bindingComponent, root, 1
            , (com.fenroren.commonlib.view.IconFontTextView) bindings[7]
            , (com.gallarex.community.databinding.LayoutRecommendHotTopiceContentBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[4]
            );
        // Removes the tags that marked views with expressions for mapping; the fields now hold
        // those views.
        this.idMainLayout.setTag(null);
        this.idRootLayout.setTag(null);
        this.idSubtitleTv.setTag(null);
        setRootTag(root);
        // The initial all-ones mDirtyFlags is replaced by 0x4 here, so the first pass writes the
        // subtitle even with no bean yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x4 alone triggers every update; the included
                // binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        idLayoutRecommendHotTopiceContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included section counts as pending for the card.
        if (idLayoutRecommendHotTopiceContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // bean is the only variable this layout declares; other ids are reported as not set by
        // returning false.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.CommunitiesModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.responed.CommunitiesModuleInfo Bean) {
        // Marking 0x2 on every call, even for the same item, means the subtitle is written again
        // on the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        // The property change goes to observers first, then a rebind is scheduled.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included section follows the same lifecycle owner as the card.
        idLayoutRecommendHotTopiceContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the included binding, is observed; a BR._all change sets 0x1 and
            // returns true, and anything else returns false.
            case 0 :
                return onChangeIdLayoutRecommendHotTopiceContent((com.gallarex.community.databinding.LayoutRecommendHotTopiceContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLayoutRecommendHotTopiceContent(com.gallarex.community.databinding.LayoutRecommendHotTopiceContentBinding IdLayoutRecommendHotTopiceContent, int fieldId) {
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
            // Snapshotting and zeroing the flags under the lock keeps bits set during this pass
            // for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSubTitleStr = null;
        com.gallarex.community.bean.responed.CommunitiesModuleInfo bean = mBean;

        // Mask 0x6 is bean (0x2) plus full refresh (0x4). Flags 0x4 after invalidateAll give 0x4 &
        // 0x6 = 4, so the subtitle is written; flags 0x1 from the include give 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the value null, and null is passed to setText.
                if (bean != null) {
                    // read bean.subTitleStr()
                    beanSubTitleStr = bean.subTitleStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubTitleStr);
        }
        // Always executed, so changes in the included section are applied within this pass.
        executeBindingsOn(idLayoutRecommendHotTopiceContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idLayoutRecommendHotTopiceContent
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
