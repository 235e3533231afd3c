/*
 * Concrete binding for activity_community_news: static tables assign each view to a slot of a
 * 14-entry array, mapBindings fills that array from the inflated tree, and the constructor casts
 * the slots into the base fields. The layout includes layout_community_title, whose nested binding
 * is invalidated, checked, given the lifecycle owner and executed together with this one. This
 * layout has no variables and no observable fields, so each binding pass only refreshes the
 * included title.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.R;

public class ActivityCommunityNewsBindingImpl extends ActivityCommunityNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The LinearLayout in slot 1 hosts the include, and the include's binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_community_title"},
                new int[]{2},
                new int[]{R.layout.layout_community_title});

        // Views found by id take slots 3 to 13; slots 0 to 2 are the root, the LinearLayout and
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_line1, 3);
        sViewsWithIds.put(R.id.iv_line2, 4);
        sViewsWithIds.put(R.id.iv_line3, 5);
        sViewsWithIds.put(R.id.iv_line4, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.tv_unread_1, 8);
        sViewsWithIds.put(R.id.tv_unread_2, 9);
        sViewsWithIds.put(R.id.tv_unread_3, 10);
        sViewsWithIds.put(R.id.tv_unread_4, 11);
        sViewsWithIds.put(R.id.vp, 12);
        sViewsWithIds.put(R.id.rcv, 13);
    }

    /**
     * Starts with all bits set, so a new binding counts as pending; afterwards only bit 0x1 is
     * ever set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.gallarex.community.databinding.CommunityTitleBinding mboundView11;

    public ActivityCommunityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCommunityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: indicator comes
        // from slot 7, ivLine1 from slot 3, rcv from slot 13 and vp from slot 12.
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.gallarex.community.view.ReplyCommentView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once the views have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.gallarex.community.databinding.CommunityTitleBinding) bindings[2];
        // Links the included title binding to this one so it is rebound along with it.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Schedules the first binding pass straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock matches the ones in hasPendingBindings and executeBindings, so the flag is
        // written, read and cleared consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as well: a pending title rebind keeps this binding pending even when
        // its own flags are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title uses the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so an invalidation that arrives during the pass
            // leaves the binding dirty for the next pass.
            mDirtyFlags = 0;
        }
        com.gallarex.community.databinding.CommunityTitleBinding.executeBindingsOn(mboundView11);
    }
}
