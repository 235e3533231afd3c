/*
 * Binds a user-info edit screen to one IUserHeartInfo value and hosts an included community title
 * layout. A setter or invalidateAll marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the bean's
 * getters once, and pushes nickname, gender, birthday, address, cover image and id into their
 * views through AdapterBinderHelpKt helpers. The included title binding is invalidated, given the
 * lifecycle owner, checked for pending work and executed along with this binding, so the two stay
 * in step.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentUserInfoEditBindingImpl extends FragmentUserInfoEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots hold the root (0), the six bound views (1 to 6), the included title layout
        // (7) and one id-only view (8). The include is registered under parent slot 0, so
        // mapBindings puts a CommunityTitleBinding into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_community_title"},
            new int[] {7},
            new int[] {com.gallarex.community.R.layout.layout_community_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // id_bgCover_tv carries no binding expression, so it is found only by its id and placed in
        // slot 8, which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.id_bgCover_tv, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentUserInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: observed field 0 is the included title binding, which is
        // why onFieldChange handles only id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.gallarex.community.databinding.CommunityTitleBinding) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // The views were located through their layout tags, and those tags are cleared once each
        // view is held in a field; the root gets this binding's own tag through setRootTag.
        this.idAddressTv.setTag(null);
        this.idBirthdayTv.setTag(null);
        this.idGenderTv.setTag(null);
        this.idNikeTv.setTag(null);
        this.idUserIv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setBean is never called; with
        // no bean they get null texts and id 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it also replaces the all-ones starting
                // value of mDirtyFlags. 0x4 is the full-refresh bit, and on its own it passes the
                // 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        idTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding has unprocessed bits or the included title
            // binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.bean returns false so the caller can tell the variable was not
        // taken. For BR.bean, a value that is not an IUserHeartInfo fails the cast with
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.itf.IUserHeartInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.commonlib.bean.itf.IUserHeartInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean; executeBindings tests it through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's bean property are told first. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTitleLayout((com.gallarex.community.databinding.CommunityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTitleLayout(com.gallarex.community.databinding.CommunityTitleBinding IdTitleLayout, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; any other field id returns
        // false, so no rebind is requested.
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
            // Copying and clearing the bits under the lock means a setter called while views are
            // being written leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCover = null;
        java.lang.String beanBirthdayStr = null;
        java.lang.String beanAddress = null;
        java.lang.String beanGenderStr = null;
        java.lang.String beanNickname = null;
        long beanId = 0;
        com.fenroren.commonlib.bean.itf.IUserHeartInfo bean = mBean;

        // 0x6 is bean (0x2) or full refresh (0x4). Example: after setBean the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so all six getters are read; flags of only 0x1 skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean the locals keep null and 0, so the views below receive null text
            // and id 0.
            if (bean != null) {
                // read bean.cover
                beanCover = bean.getCover();
                // read bean.birthdayStr
                beanBirthdayStr = bean.getBirthdayStr();
                // read bean.Address
                beanAddress = bean.getAddress();
                // read bean.GenderStr
                beanGenderStr = bean.getGenderStr();
                // read bean.nickname
                beanNickname = bean.getNickname();
                // read bean.Id
                beanId = bean.getId();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idAddressTv, beanAddress);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idBirthdayTv, beanBirthdayStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idGenderTv, beanGenderStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idNikeTv, beanNickname);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idUserIv, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber(this.mboundView2, beanId);
        }
        // The included title binding runs its own pending bindings on every pass, whatever bits
        // were set here.
        executeBindingsOn(idTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTitleLayout
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
