/*
 * Shows or hides one image view according to the choose flag of the bound MedalLevelInfo. The
 * constructor gathers the layout's views into a slot array, stores them and marks a full refresh.
 * setBean and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later
 * consumes those bits and pushes the value to the view. Each method that touches mDirtyFlags does
 * so under the instance lock.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemMadelLevelBindingImpl extends ItemMadelLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists the views located by resource id and the slot each takes. Slots 0 and 1 are filled
    // from the layout's binding tags instead, giving 4 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_cover_iv, 2);
    sViewsWithIds.put(R.id.id_line, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public ItemMadelLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's hierarchy into an array of 4 views, which the private
    // constructor below unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMadelLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 observable local fields, so onFieldChange has nothing to track. Slots 2 and 3
    // become the public image views.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags that the mapping step used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Forces the first binding pass. Flag 0x2 makes executeBindings apply the current bean, which
    // is still null here, so choose starts as false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests the mask 0x3,
        // so a full refresh and a bean change take the same path.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Lets generic code set the bean by its BR id; any other id returns false and changes nothing.
    if (BR.bean == variableId) {
      // The cast throws ClassCastException if the value is not a MedalLevelInfo; null passes
      // through.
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
      // Bit 0x1 records a bean change, and ORing keeps a pending full refresh (0x2) intact.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told about the new bean first; requestRebind then schedules the view
    // update instead of running it here.
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no field change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset share one locked block, so a setter that runs after the reset raises a
    // fresh flag for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean beanChoose = false;
    com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;

    // 0x3 covers a bean change (0x1) and a full refresh (0x2). For example, setBean after the
    // first pass leaves 0x1; 0x1 & 0x3 = 1, so choose is read again.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean, beanChoose keeps its false default, and that false is what
        // viewVisibility receives.
        if (bean != null) {
          // read bean.choose
          beanChoose = bean.getChoose();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Uses the same mask as the read block, so this runs exactly when choose was recomputed.
        com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView1, beanChoose);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
