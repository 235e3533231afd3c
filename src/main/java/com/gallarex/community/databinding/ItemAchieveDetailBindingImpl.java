/*
 * Fills an achievement detail item from a MedalLevelInfo bean. setBean stores the bean, sets dirty
 * flag 0x1 and requests a rebind. executeBindings later reads a percentage string, a show string,
 * the medal name and two visibility flags from the bean and pushes them to four views. Flag 0x2
 * forces a full rebind after construction, and a null bean or null medal info leaves the matching
 * values null or false.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenroren.commonlib.bean.MedalInfo;
import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class ItemAchieveDetailBindingImpl extends ItemAchieveDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold views that have binding expressions. Only the two views without any
        // are mapped by id here.
        sViewsWithIds.put(R.id.id_center_iv, 5);
        sViewsWithIds.put(R.id.id_bottom_shadow, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemAchieveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAchieveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (View) bindings[1]
                , (TextView) bindings[4]
        );
        this.idShadow.setTag(null);
        this.idShowTv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is one of the bits executeBindings tests, so every bound view is rewritten on
            // the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.bean is accepted. Any other id returns false, so the caller learns that the
        // variable does not exist here.
        if (BR.bean == variableId) {
            setBean((MedalLevelInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable MedalLevelInfo Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 full-rebind bit. For example, the flags are 0x2 after
            // construction, and setBean makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and zeroing under the lock means a setBean that runs during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPercentage = false;
        final MedalLevelInfo bean = mBean;
        boolean showMask = false;
        String bean2Psstr = null;
        CharSequence beanShowStr2 = null;
        MedalInfo beanMedalInfo = null;
        CharSequence beanMedalInfoName = null;

        // 0x3 covers both the bean flag 0x1 and the full-rebind flag 0x2, so either one triggers
        // the reads.
        if ((dirtyFlags & 0x3L) != 0) {

            if (bean != null) {

                bean2Psstr = bean.psStr();
                beanMedalInfo = bean.getMedal_info();
                // read bean.showStr2
                beanShowStr2 = bean.getShowStr2();
                // read bean.showPercentage
                showPercentage = bean.isShowPercentage();
                // read bean.showMask
                showMask = bean.isShowMask();
            }


            // Checked on its own because the bean may exist while its medal info is null, and in
            // that case the name stays null.
            if (beanMedalInfo != null) {
                // read bean.medal_info.name
                beanMedalInfoName = beanMedalInfo.getName();
            }
        }
        // All five writes happen together. With a null bean they pass null text and false
        // visibility throughout.
        if ((dirtyFlags & 0x3L) != 0) {

            AdapterBinderHelpKt.viewVisibility(this.idShadow, showMask);
            TextViewBindingAdapter.setText(this.idShowTv, beanShowStr2);
            AdapterBinderHelpKt.setText(this.mboundView2, bean2Psstr);
            AdapterBinderHelpKt.viewVisibility(this.mboundView2, showPercentage);
            AdapterBinderHelpKt.setText(this.mboundView3, beanMedalInfoName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
