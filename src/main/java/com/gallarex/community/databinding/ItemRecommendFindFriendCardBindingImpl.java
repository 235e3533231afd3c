/*
 * Binds a CommunitiesModuleInfo item to the find-friend card. The constructor maps the inflated
 * views into an eight-slot array, hands them to the base class and forces a full first bind.
 * setBean, changes from the included section and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * writes the subtitle when the bean or full-refresh bit is set, then runs the included binding's
 * own pass. hasPendingBindings and setLifecycleOwner forward to the included binding as well.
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

public class ItemRecommendFindFriendCardBindingImpl extends ItemRecommendFindFriendCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The included layout_recommend_find_friend sits inside the view at
        // slot 2, the FrameLayout, and its binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_recommend_find_friend"},
            new int[] {3},
            new int[] {com.gallarex.community.R.layout.layout_recommend_find_friend});
        // Views with an id but no binding expression, placed after the tagged slots 0 to 2 so the
        // constructor finds them at slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_top_bg_iv, 4);
        sViewsWithIds.put(R.id.id_right_bg_iv, 5);
        sViewsWithIds.put(R.id.id_title_iv, 6);
        sViewsWithIds.put(R.id.id_arrow_right, 7);
    }

    public ItemRecommendFindFriendCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eight-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendFindFriendCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included binding, watched as field 0 in onFieldChange.
        // Slot 0 is the root ConstraintLayout, slot 1 the subtitle and slot 2 the frame hosting
        // the include.
        super(bindingComponent, root, 1
            , (com.fenroren.commonlib.view.IconFontTextView) bindings[7]
            , (com.gallarex.community.databinding.LayoutRecommendFindFriendBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[4]
            );
        // Clears the tags used to locate the views with expressions during mapping, now that
        // fields hold them.
        this.idMainLayout.setTag(null);
        this.idRootLayout.setTag(null);
        this.idSubtitleTv.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x4 so the first
        // executeBindings writes the subtitle even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x4 already means refresh
                // everything; the included binding is invalidated too so it rebinds fully in the
                // same pass.
                mDirtyFlags = 0x4L;
        }
        idLayoutRecommendFindFriend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or the included binding reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idLayoutRecommendFindFriend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable exists in this layout, so any other id returns false to tell the
        // caller it was not applied; a value of another type fails the cast.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.CommunitiesModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.responed.CommunitiesModuleInfo Bean) {
        // The bit is set even when the same item is passed again, so every call leads to a fresh
        // subtitle write.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that bean changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included section on the same lifecycle as the card.
        idLayoutRecommendFindFriend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included binding. Only a change to all of its properties (BR._all)
            // sets bit 0x1; other field ids return false.
            case 0 :
                return onChangeIdLayoutRecommendFindFriend((com.gallarex.community.databinding.LayoutRecommendFindFriendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLayoutRecommendFindFriend(com.gallarex.community.databinding.LayoutRecommendFindFriendBinding IdLayoutRecommendFindFriend, int fieldId) {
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
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSubTitleStr = null;
        com.gallarex.community.bean.responed.CommunitiesModuleInfo bean = mBean;

        // 0x6 combines bean (0x2) and full refresh (0x4). After setBean alone the flags are 0x2,
        // and 0x2 & 0x6 is 2, so the subtitle is read and written; flags of only 0x1 give 0 and
        // leave it untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the subtitle value stays null, and null is what setText
                // receives.
                if (bean != null) {
                    // read bean.subTitleStr()
                    beanSubTitleStr = bean.subTitleStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubTitleStr);
        }
        // Runs whatever the flags are, so the included section's pending changes are applied here
        // as set up by setContainedBinding.
        executeBindingsOn(idLayoutRecommendFindFriend);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idLayoutRecommendFindFriend
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
