/*
 * Binds two nullable CommunityAdInfo variables, left and right, to two image views by passing each
 * bean's img to imageLoadNormal2. Each setter stores its bean, sets its own dirty bit and asks for
 * a rebind. executeBindings later snapshots the bits, then loads only the side whose bit, or the
 * invalidate-all bit, is set. The root LinearLayout and the two id-mapped layouts are held but not
 * bound to any variable.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class LayoutRecomendActivityBindingImpl extends LayoutRecomendActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two id entries send those views to binding slots 3
        // and 4 of the array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_left_layout, 3);
        sViewsWithIds.put(R.id.id_right_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRecomendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array. Slot 0 is the root LinearLayout, slots 1 and 2 are the
        // left and right image views, and slots 3 and 4 are the layouts mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecomendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[3]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[2]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[4]
            );
        // Clears the tags that located these views during mapping so they do not stay on the
        // views.
        this.idLeftIv.setTag(null);
        this.idRightIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings loads both images even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It matches both masks used in executeBindings
                // (0x5 for right, 0x6 for left), so both images reload.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than rightBean or leftBean. A value of the wrong type
        // fails in the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.rightBean == variableId) {
            setRightBean((com.gallarex.community.bean.responed.CommunityAdInfo) variable);
        }
        else if (BR.leftBean == variableId) {
            setLeftBean((com.gallarex.community.bean.responed.CommunityAdInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightBean(@Nullable com.gallarex.community.bean.responed.CommunityAdInfo RightBean) {
        // The bean is stored before its bit is set, so any rebind triggered by the bit reads the
        // new value.
        this.mRightBean = RightBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rightBean);
        super.requestRebind();
    }
    @Override
    public void setLeftBean(@Nullable com.gallarex.community.bean.responed.CommunityAdInfo LeftBean) {
        this.mLeftBean = LeftBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs after this sets its bit
        // for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.responed.CommunityAdInfo RightBean = mRightBean;
        java.lang.String rightBeanImg = null;
        com.gallarex.community.bean.responed.CommunityAdInfo LeftBean = mLeftBean;
        java.lang.String leftBeanImg = null;

        // Example: after only setLeftBean, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so the right
        // image is skipped, while 0x2 & 0x6 is 0x2, so the left image loads.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read RightBean != null
                    boolean rightBeanJavaLangObjectNull = false;
                    // read RightBean
                    rightBeanJavaLangObjectNull = (RightBean) != (null);
                if (rightBeanJavaLangObjectNull) {


                    // read RightBean.img
                    rightBeanImg = RightBean.getImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                    // read LeftBean != null
                    boolean leftBeanJavaLangObjectNull = false;
                    // read LeftBean
                    leftBeanJavaLangObjectNull = (LeftBean) != (null);
                if (leftBeanJavaLangObjectNull) {


                    // read LeftBean.img
                    leftBeanImg = LeftBean.getImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // If LeftBean is null, leftBeanImg keeps its initial null and null is what gets passed
            // here.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idLeftIv, leftBeanImg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idRightIv, rightBeanImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RightBean
        flag 1 (0x2L): LeftBean
        flag 2 (0x4L): null
    flag mapping end*/
}
