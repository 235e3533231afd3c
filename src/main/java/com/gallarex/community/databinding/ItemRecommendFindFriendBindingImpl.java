/*
 * Fills the find-friend row from a Follower: avatar, name, intro, fans and publisher counts, and
 * the follow/followed toggle. Only two dirty bits exist, 0x1 for the bean and 0x2 for a full
 * rebind. The constructor's invalidateAll sets 0x2 and setBean ORs in 0x1. executeBindings
 * snapshots and clears the bits, then writes all seven bindings when either bit is set. No
 * observable fields are watched, so changes inside the Follower show only after setBean or
 * invalidateAll.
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

public class ItemRecommendFindFriendBindingImpl extends ItemRecommendFindFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 8 to 10. Slots 0 to 7 are the root and the seven bound views.
        sViewsWithIds.put(R.id.id_line, 8);
        sViewsWithIds.put(R.id.id_plus_iv, 9);
        sViewsWithIds.put(R.id.id_edit_user_et, 10);
    }
    // views

    public ItemRecommendFindFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, seven bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRecommendFindFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // idEditUserEt is slot 10 and idUserCircleIv is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            );
        // Tags are cleared on the eight views in slots 0 to 7, the ones that carried binding tags.
        this.idMainBgLayout.setTag(null);
        this.idUserCircleIv.setTag(null);
        this.idTitleTv.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.idFansCountTv.setTag(null);
        this.idPublicsherCountTv.setTag(null);
        this.idFollowBtnLayout.setTag(null);
        this.idHadFollowIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It falls in mask 0x3, so every view is rewritten on the next
                // pass.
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
        // Only BR.bean is handled; other ids return false.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.Follower) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.Follower Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear inside the lock, so bits set later start a new pass.
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.Follower bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanName = null;
        java.lang.String beanIntro = null;
        java.lang.String beanFansStr = null;
        java.lang.String beanPublisherCountStr = null;
        // Stays false for a null bean. The follow layout then gets true and the followed mark
        // false, as for an unfollowed user.
        boolean beanIsFollower = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, every string passed below is null.
            if (bean != null) {
                beanAvatar = bean.getAvatar();
                beanName = bean.getName();
                beanIntro = bean.getIntro();
                beanFansStr = bean.getFansStr();
                beanPublisherCountStr = bean.publisherCountStr();
                beanIsFollower = bean.is_follower();
            }
            // The avatar string goes to the helper unchanged, including null.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idUserCircleIv, beanAvatar);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanIntro);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idFansCountTv, beanFansStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idPublicsherCountTv, beanPublisherCountStr);
            // One is_follower value feeds both calls with opposite booleans. For example, true
            // gives false for the button layout and true for the mark.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idFollowBtnLayout, Boolean.valueOf(!beanIsFollower));
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, Boolean.valueOf(beanIsFollower));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
