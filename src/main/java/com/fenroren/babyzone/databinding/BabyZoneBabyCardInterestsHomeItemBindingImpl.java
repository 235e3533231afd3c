/*
 * Concrete binding for the baby-card benefit row. It maps the root and four views into a 5-slot
 * array once, in the constructor. No variables are declared, so setVariable rejects every id and
 * each rebind only resets mDirtyFlags.
 */
package com.fenroren.babyzone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;

public class BabyZoneBabyCardInterestsHomeItemBindingImpl extends BabyZoneBabyCardInterestsHomeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the mapped views follow.
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which element of the bindings array each constructor cast reads;
    // changing one without the other casts the wrong view.
    sViewsWithIds.put(R.id.desc, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.top_space, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BabyZoneBabyCardInterestsHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slot 0 for the root LinearLayout, 1 to 4 for the views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BabyZoneBabyCardInterestsHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag from the root after mapping, so the tag slot no longer holds the
    // layout name.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is set, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit because this layout declares no variables.
        mDirtyFlags = 0x1L;
    }
    // requestRebind posts the pending pass, which later runs executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since 0 observed objects were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to write into views; clearing the flags ends the pending state that
        // hasPendingBindings reports.
        mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
