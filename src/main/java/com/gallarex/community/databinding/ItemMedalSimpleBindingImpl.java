/*
 * Shows a MedalLevelInfo as three views: a cover image, a shadow image chosen by
 * JumpByCommunitySupport.simpleChooseRes, and the medal name in a private text view. setBean and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then recomputes all three values and pushes them when either bit is
 * set. No observable fields are registered, so changes inside the bean reach the views only after
 * setBean or invalidateAll is called again.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemMedalSimpleBindingImpl extends ItemMedalSimpleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the cover container is found by id, in slot 4. Slots 0 to 3 come from binding tags,
    // giving 5 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_cover_layout, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemMedalSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMedalSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the cover image, slot 4 the container and slot 2 the shadow. Slot 3, the name
    // text, is kept private.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the binding tags on the views found by tag.
    this.idCoverIv.setTag(null);
    this.idShadow.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Flag 0x2 makes the first pass bind a null bean, so simpleChooseRes is called with null at
    // that point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask, so a full refresh recomputes every value.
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
    // Only the bean id is accepted; any other id returns false, and a value that is not a
    // MedalLevelInfo fails the cast.
    if (BR.bean == variableId) {
      setBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks a bean change, and ORing keeps a pending 0x2 refresh.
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
      // Snapshot and reset share one lock, so a setBean that lands after the reset is not cleared
      // before it is seen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int beanJavaLangObjectNullJavaLangStringNullJavaLangStringBeanMedalInfoNameComFenrorenCommonlibBeanMedalInfoGetMedal_infoComFenrorenCommonlibBeanMedalInfoName = 0;
    com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
    java.lang.String beanMedalInfoName = null;
    com.fenroren.commonlib.bean.MedalInfo beanMedalInfo = null;
    java.lang.String beanCoverBig = null;

    // Runs for 0x1 or 0x2. The bean is passed even when it is null, so simpleChooseRes is called
    // with null on the first pass.
    if ((dirtyFlags & 0x3L) != 0) {
      // shadow image resource for the bean
      beanJavaLangObjectNullJavaLangStringNullJavaLangStringBeanMedalInfoNameComFenrorenCommonlibBeanMedalInfoGetMedal_infoComFenrorenCommonlibBeanMedalInfoName = com.gallarex.community.JumpByCommunitySupport.simpleChooseRes(bean);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean, the medal info and cover stay null.
        if (bean != null) {
          // read bean.medal_info
          beanMedalInfo = bean.getMedal_info();
          // read bean.cover_big
          beanCoverBig = bean.getCover_big();
        }


        // A bean without medal_info leaves the name null, and setText then receives null.
        if (beanMedalInfo != null) {
          // read bean.medal_info.name
          beanMedalInfoName = beanMedalInfo.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The three values are applied together. For example, a second setBean sets 0x1; 0x1 & 0x3
        // = 1, so the cover, shadow and name are all reapplied even if only the name differs.
        com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idCoverIv, beanCoverBig);
        com.gallarex.core.util.AdapterBinderHelpKt.imageRes(this.idShadow, beanJavaLangObjectNullJavaLangStringNullJavaLangStringBeanMedalInfoNameComFenrorenCommonlibBeanMedalInfoGetMedal_infoComFenrorenCommonlibBeanMedalInfoName);
        com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanMedalInfoName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
