/*
 * Concrete binding for the music-listener item that tracks pending work in a bit set, mDirtyFlags.
 * setBean sets bit 0x1 and invalidateAll sets 0x2; both request a rebind. Later, executeBindings
 * snapshots and clears the bits under the object's lock. Either bit refreshes the cover image,
 * title and description from the bean, but only 0x2 re-reads the dark-mode state and sets the play
 * icon's alpha.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemMusicListenerBindingImpl extends ItemMusicListenerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcrl_cover, 5);
        sViewsWithIds.put(R.id.id_top_tv, 6);
        sViewsWithIds.put(R.id.id_play_rl, 7);
        sViewsWithIds.put(R.id.lav, 8);
    }
    /**
     * Root layout and two text views that the bindings write to but that are not exposed as public
     * fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMusicListenerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each index from 0 to 8 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMusicListenerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1]
            , (com.fenroren.commonlib.view.IconTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[5]
            );
        // Clears the binding tags that located these views during mapping.
        this.idIconIv.setTag(null);
        this.idPlayIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless,
                // because 0x2 alone passes the 0x3 mask and still refreshes every bean-driven
                // view.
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
        // Only the bean id is recognised; any other id returns false to tell the caller the
        // variable does not belong to this layout.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.RecommendsListenInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.responed.RecommendsListenInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps an already-pending 0x2, so a full refresh queued earlier is not
            // narrowed to the bean fields.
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
            // Because the flags are copied and zeroed under the lock, a setBean arriving during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.responed.RecommendsListenInfo bean = mBean;
        java.lang.String beanCover = null;
        java.lang.String beanTitle = null;
        java.lang.String beanDesc = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // the dark mode state selects the play icon alpha
            if (DarkThemeUtils.isDarkMode()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        // Example: after setBean alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the three
        // bean fields are read; with a null bean all three stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read bean != null
                boolean BeanJavaLangObjectNull = false;
                // read bean
                BeanJavaLangObjectNull = (bean) != (null);
            if (BeanJavaLangObjectNull) {


                // read bean.cover
                beanCover = bean.getCover();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.desc
                beanDesc = bean.getDesc();
            }
        }
        // Null values are handed to the helper methods too, so clearing the bean still reaches the
        // cover and both text views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idIconIv, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanDesc);
        }
        // Example: invalidateAll in dark mode gives 0x2 and an alpha of 0.5. A later setBean gives
        // 0x1, and 0x1 & 0x2 is zero, so the alpha keeps its last value. The SDK check guards
        // setAlpha, which needs API 11.
        if (((dirtyFlags & 0x2L) != 0) && (getBuildSdkInt() >= 11)) {

                // api target 11
                this.idPlayIv.setAlpha(DarkThemeUtils.isDarkMode() ? 0.5f : 1.0f);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
