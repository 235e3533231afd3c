/*
 * Fills the cover image, level text and medal name from a MedalLevelInfo, and forwards taps on the
 * root row to an IMedalItemBusiness. Setters record a dirty bit and request a rebind.
 * executeBindings snapshots the bits under the lock and updates only the views whose inputs
 * changed. The click listener is created once in the constructor and attached during a full
 * refresh. The business is read at tap time, so replacing it needs no view update.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.generated.callback.OnClickListener;

public class ItemMedalBindingImpl extends ItemMedalBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the cover container and the shadow are located by id, in slots 4 and 5. Slots 0 to 3
    // come from binding tags, giving 6 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_cover_layout, 4);
    sViewsWithIds.put(R.id.id_shadow, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback103;

  public ItemMedalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMedalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: the level text is slot 3 and the name text is slot
    // 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        );
    // Clears the binding tags on the views that were found by tag.
    this.idCoverIv.setTag(null);
    this.idLevel.setTag(null);
    this.idName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback103 = new OnClickListener(this, 1);
    // Flag 0x4 makes the first pass bind the bean views (all null with no bean yet) and attach the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone satisfies both masks in executeBindings: 0x6 for the bean views and 0x4 for
        // the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by BR id. An unknown id returns false and changes nothing, and a value of the
    // wrong type throws ClassCastException on the cast.
    if (BR.business == variableId) {
      setBusiness((com.gallarex.community.business.itf.medal.IMedalItemBusiness) variable);
    }
    else if (BR.bean == variableId) {
      setBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBusiness(@Nullable com.gallarex.community.business.itf.medal.IMedalItemBusiness Business) {
    this.mBusiness = Business;
    synchronized(this) {
      // Bit 0x1 marks a business change, but executeBindings tests no mask that contains it: 0x1 &
      // 0x6 = 0 and 0x1 & 0x4 = 0. So this rebind updates no view, and the tap handler picks up
      // the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.business);
    super.requestRebind();
  }
  public void setBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x2 marks a bean change and falls inside the 0x6 mask used for the text and image
      // views.
      mDirtyFlags |= 0x2L;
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
    // The reset sits inside the same lock as the snapshot, so a change arriving after it is kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gallarex.community.business.itf.medal.IMedalItemBusiness business = mBusiness;
    java.lang.CharSequence beanLevelStr = null;
    com.fenroren.commonlib.bean.MedalInfo beanMedalInfo = null;
    java.lang.String beanMedalInfoName = null;
    java.lang.String beanCoverBig = null;
    com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;

    // Runs for a bean change or a full refresh. For example, setBean after the first pass leaves
    // 0x2; 0x2 & 0x6 = 2, so the fields are read again.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null bean leaves the level, medal info and cover null, so all three views receive
        // null.
        if (bean != null) {
          // read bean.levelStr()
          beanLevelStr = bean.levelStr();
          // read bean.medal_info
          beanMedalInfo = bean.getMedal_info();
          // read bean.cover_big
          beanCoverBig = bean.getCover_big();
        }


        // medal_info is nested and may be absent; in that case the name stays null.
        if (beanMedalInfo != null) {
          // read bean.medal_info.name
          beanMedalInfoName = beanMedalInfo.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Uses the same mask as the read block, so the views receive exactly the values just
        // computed.
        com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idCoverIv, beanCoverBig);
        com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idLevel, beanLevelStr);
        com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idName, beanMedalInfoName);
    }
    // Only a full refresh sets 0x4. The listener is therefore attached on the first pass and after
    // invalidateAll, not on every bean change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback103);
    }
  }
  /**
   * This is the Listener method behind mCallback103. sourceId is not checked because this binding
   * creates a single callback.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // business
    com.gallarex.community.business.itf.medal.IMedalItemBusiness business = mBusiness;
    // business != null
    boolean businessJavaLangObjectNull = false;



    // mBusiness is read at tap time, so the latest value set is the one called, and a tap does
    // nothing while it is null.
    businessJavaLangObjectNull = (business) != (null);
    if (businessJavaLangObjectNull) {


      business.medalInfoClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): business
      flag 1 (0x2L): bean
      flag 2 (0x4L): null
    flag mapping end*/
}
