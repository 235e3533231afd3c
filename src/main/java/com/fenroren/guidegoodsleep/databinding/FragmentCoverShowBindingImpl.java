/*
 * Concrete binding for fragment_cover_show that pushes a CoverInfo into two views. The cover
 * string goes to the image view in slot 1, and the htmlTitle() text goes to the TextView in slot
 * 2. In mDirtyFlags, bit 0x1 marks a new bean and 0x2 is set by invalidateAll. executeBindings
 * reads and clears the flags under the instance lock, then writes the views only when a bit in 0x3
 * is set.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.guidegoodsleep.BR;
import com.fenroren.guidegoodsleep.R;

public class FragmentCoverShowBindingImpl extends FragmentCoverShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_Gauss_image, 3);
        sViewsWithIds.put(R.id.iv_top_shadow, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.id_bg_cover_parent, 6);
        sViewsWithIds.put(R.id.id_anim_bg_LottieAnimationView, 7);
        sViewsWithIds.put(R.id.id_color_one, 8);
        sViewsWithIds.put(R.id.id_color_two, 9);
        sViewsWithIds.put(R.id.id_save_community_layout, 10);
        sViewsWithIds.put(R.id.id_vip_parent, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.gallarex.core.view.CustomRoundAngleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCoverShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, two views bound through the layout at 1 and 2, and the nine
        // ids in the table at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCoverShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit rather than adding to it. The
                // binding still runs, because 0x2 alone passes the 0x3 test and executeBindings
                // reads mBean afresh.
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
        // Only BR.bean is accepted; any other id returns false and changes nothing, which lets
        // callers set variables generically.
        if (BR.bean == variableId) {
            setBean((com.fenroren.guidegoodsleep.bean.CoverInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.guidegoodsleep.bean.CoverInfo Bean) {
        // There is no equality check, so passing the same bean again still marks it dirty and
        // triggers a rebind.
        this.mBean = Bean;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while this
            // method runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCover = null;
        com.fenroren.guidegoodsleep.bean.CoverInfo bean = mBean;
        java.lang.CharSequence beanHtmlTitle = null;

        // Example: after setBean alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // values are read. A null bean leaves both as null, and the helpers then receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.htmlTitle()
                    beanHtmlTitle = bean.htmlTitle();
                }
        }
        // This repeats the earlier test, so the two view writes happen exactly when the reads did
        // and are both skipped when no relevant bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.mboundView1, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanHtmlTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
