/*
 * Keeps six views in step with a HotCreatorInfo bean. setBean stores the bean, sets a dirty bit
 * and requests a rebind; executeBindings then reads the bean once and pushes its name, avatar,
 * publisher count and follow state into the views. A second bit, set only by invalidateAll, covers
 * the fixed avatar alpha. The setters and executeBindings share mDirtyFlags and touch it only
 * while holding the object's lock.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;

public class ItemUserShow1BindingImpl extends ItemUserShow1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemUserShow1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array. There is no include or
        // id table, so every slot is found through the views' binding tags. The slot numbers must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserShow1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.gallarex.core.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The binding markers in the view tags are needed only while mapping, so each mapped
        // view's tag is reset to null.
        this.idFollowIv.setTag(null);
        this.idHadFollowIv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        this.llBg.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 1 still refreshes everything. The bean branch tests mask 0x3,
                // which also matches 0x2, so both the bean branch and the alpha branch run.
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
        // Only the bean variable is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.HotCreatorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.gallarex.community.bean.responed.HotCreatorInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0 marks only the bean-derived views as stale, so the avatar alpha, guarded by
            // bit 1, is not reapplied on a bean change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs while the views are
        // being written sets fresh bits and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.responed.HotCreatorInfo bean = mBean;
        java.lang.String beanGetName = null;
        java.lang.String beanGetAvatar = null;
        java.lang.String beanPublisherCountStr = null;
        boolean beanIs_follower = false;
        boolean beanIs_followerBooleanTrueBeanIs_followerBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three strings stay null and the follow flag stays false,
                // and these defaults are still written to the views.
                if (bean != null) {
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.is_follower
                    beanIs_follower = bean.is_follower();
                    // read bean.avatar
                    beanGetAvatar = bean.getAvatar();
                    // read bean.publisherCountStr()
                    beanPublisherCountStr = bean.publisherCountStr();
                }


                // read (bean.is_follower) ? (true) : (false)
                beanIs_followerBooleanTrueBeanIs_followerBooleanFalse = ((beanIs_follower) ? (true) : (false));
                // read !(bean.is_follower)
                beanIs_followerBooleanTrueBeanIs_followerBooleanFalse = !(beanIs_followerBooleanTrueBeanIs_followerBooleanFalse);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The earlier ternary keeps the value and the next step inverts it, so the two icons
            // get opposite flags. For is_follower true, idFollowIv receives false and
            // idHadFollowIv receives true.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idFollowIv, beanIs_followerBooleanTrueBeanIs_followerBooleanFalse);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, beanIs_follower);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, beanGetAvatar);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserTv, beanGetName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanPublisherCountStr);
        }
        // Only invalidateAll sets bit 1, so the 0.8 alpha is applied on the first pass and after
        // full invalidations, not after each setBean.
        if ((dirtyFlags & 0x2L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.idUserIv, 0.8f);
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
