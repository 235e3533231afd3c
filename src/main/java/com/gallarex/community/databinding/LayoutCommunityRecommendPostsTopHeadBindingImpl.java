/*
 * Implements the recommend head by mapping nine binding slots, watching the included any-listen
 * card as local field 0, and turning the two beans into text and visibility on three TextViews.
 * Each setter raises its own flag and requests a rebind. executeBindings takes a locked snapshot
 * of the flags, updates only the views whose masks match, and then runs the card's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the card as well as
 * the head.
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

public class LayoutCommunityRecommendPostsTopHeadBindingImpl extends LayoutCommunityRecommendPostsTopHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine slots of mapBindings. The include sits inside the view at index 0,
        // which is the root, and its binding is stored at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_any_listen_music"},
            new int[] {8},
            new int[] {R.layout.layout_any_listen_music});
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 7 are views found by id, while 1 to 3 are the tagged TextViews that
        // executeBindings writes to.
        sViewsWithIds.put(R.id.id_recommend_posts_recycleview, 4);
        sViewsWithIds.put(R.id.id_composite_recommend_recycler_view, 5);
        sViewsWithIds.put(R.id.qmbd_tv, 6);
        sViewsWithIds.put(R.id.id_music_list_recommed_recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCommunityRecommendPostsTopHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityRecommendPostsTopHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means the included card binding is the single observable watched
        // here, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.gallarex.community.databinding.LayoutAnyListenMusicBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and on the three TextViews are there only for mapping, and they are
        // cleared once the views are found.
        this.mboundView0.setTag(null);
        this.bjjxTv.setTag(null);
        this.idLookMoreHotPostsTv.setTag(null);
        this.idLookMoreMusicPostsTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the card keeps a full refresh complete, since the card's views are rebound
        // by executeBindingsOn at the end of this binding's pass.
        idAnyListen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the card counts as pending for the head, so a caller checking the head
        // also sees it.
        if (idAnyListen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bianjijingxuanBean == variableId) {
            setBianjijingxuanBean((com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed) variable);
        }
        else if (BR.moreBean == variableId) {
            setMoreBean((com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.MoreBean) variable);
        }
        else {
            // Unknown ids return false, and the card's own variables cannot be set through this
            // method.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBianjijingxuanBean(@Nullable com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed BianjijingxuanBean) {
        this.mBianjijingxuanBean = BianjijingxuanBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bianjijingxuanBean);
        super.requestRebind();
    }

    public void setMoreBean(@Nullable com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.MoreBean MoreBean) {
        this.mMoreBean = MoreBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moreBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets any LiveData bound inside the card observe the same lifecycle
        // as the head.
        idAnyListen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdAnyListen((com.gallarex.community.databinding.LayoutAnyListenMusicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdAnyListen(com.gallarex.community.databinding.LayoutAnyListenMusicBinding IdAnyListen, int fieldId) {
        // Only a change of all properties on the card raises flag 0 and returns true. Any other
        // field id returns false and causes no rebind here.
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
        com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed bianjijingxuanBean = mBianjijingxuanBean;
        java.lang.String bianjijingxuanBeanName = null;
        java.lang.String bianjijingxuanBeanBtnText = null;
        boolean bianjijingxuanBeanIsShowBtn = false;

        // 0xa is the editors' picks flag (0x2) plus invalidate (0x8). Example: after only
        // setMoreBean the snapshot is 0x4, 0x4 & 0xa is 0, so the title and the hot posts button
        // keep their current values.
        if ((dirtyFlags & 0xaL) != 0) {
            if (bianjijingxuanBean != null) {
                bianjijingxuanBeanName = bianjijingxuanBean.getName();
                bianjijingxuanBeanBtnText = bianjijingxuanBean.getBtn_text();
                // With a null bean the name and button text stay null and the show flag stays
                // false, and these values are still applied to the views below.
                bianjijingxuanBeanIsShowBtn = bianjijingxuanBean.isShowBtn();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.bjjxTv, bianjijingxuanBeanName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idLookMoreHotPostsTv, bianjijingxuanBeanBtnText);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idLookMoreHotPostsTv, Boolean.valueOf(bianjijingxuanBeanIsShowBtn));
        }
        com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.MoreBean moreBean = mMoreBean;
        java.lang.String moreBeanBtn = null;
        boolean moreBeanShowBtn = false;

        // 0xc is the more bean flag (0x4) plus invalidate (0x8). After invalidateAll the snapshot
        // is 0x8, so both blocks run.
        if ((dirtyFlags & 0xcL) != 0) {
            if (moreBean != null) {
                moreBeanBtn = moreBean.getBtn();
                moreBeanShowBtn = moreBean.getShowBtn();
            }
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idLookMoreMusicPostsTv, moreBeanBtn);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idLookMoreMusicPostsTv, Boolean.valueOf(moreBeanShowBtn));
        }
        // Runs last on every pass, whatever the flags, so the card's pending bindings execute
        // together with the head's.
        executeBindingsOn(idAnyListen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idAnyListen
        flag 1 (0x2L): bianjijingxuanBean
        flag 2 (0x4L): moreBean
        flag 3 (0x8L): null
    flag mapping end*/
}
