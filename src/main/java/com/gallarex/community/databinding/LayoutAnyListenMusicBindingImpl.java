/*
 * Binds a layout of images, two ViewPager2 widgets and their scroll hosts that takes no data
 * variables. The constructor maps the views once, and executeBindings has nothing to write beyond
 * clearing the dirty flag.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;

public class LayoutAnyListenMusicBindingImpl extends LayoutAnyListenMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the views array. Slot 0 is kept for the root, which gives the 11
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_main_bg_iv, 1);
        sViewsWithIds.put(R.id.id_top_shadow_iv, 2);
        sViewsWithIds.put(R.id.id_title_listen, 3);
        sViewsWithIds.put(R.id.id_viewpage_parent, 4);
        sViewsWithIds.put(R.id.id_viewpage, 5);
        sViewsWithIds.put(R.id.id_tab_parent, 6);
        sViewsWithIds.put(R.id.id_viewpage_tab_parent, 7);
        sViewsWithIds.put(R.id.id_viewpage_tab, 8);
        sViewsWithIds.put(R.id.id_tab_left_shadow, 9);
        sViewsWithIds.put(R.id.id_tab_right_shadow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAnyListenMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutAnyListenMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order of the superclass constructor's parameters, not in
        // slot order. Changing either side without the other hands views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.gallarex.community.view.NestedScrollableHost2) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.gallarex.community.view.NestedScrollableHost) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views found by id keep their tags, and only the root's binding tag is reset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It makes hasPendingBindings report work until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
