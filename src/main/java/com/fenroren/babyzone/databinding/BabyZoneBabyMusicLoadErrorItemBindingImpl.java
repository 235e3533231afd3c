/*
 * Builds the load-error item binding by looking up its views by id and handing them to the parent
 * constructor. mapBindings fills a four-slot array: slot 0 is the root FrameLayout and slots 1 to
 * 3 are the icon, tip and retry button, as mapped in sViewsWithIds. The layout declares no
 * variables or expressions, so binding work is only bookkeeping on mDirtyFlags. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero. Every access to the flag takes the instance lock.
 */
package com.fenroren.babyzone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;

public class BabyZoneBabyMusicLoadErrorItemBindingImpl extends BabyZoneBabyMusicLoadErrorItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the array from mapBindings and must match the casts in the
    // private constructor.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.tip, 2);
    sViewsWithIds.put(R.id.retry_btn, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BabyZoneBabyMusicLoadErrorItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 is the root view plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BabyZoneBabyMusicLoadErrorItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initialisers have already run, so this call lowers mDirtyFlags from all bits set to
    // 0x1 before any binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses, and it stands for the whole layout.
        mDirtyFlags = 0x1L;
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
    // No variables exist, so any variableId is accepted, the value is ignored and true is
    // returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole binding pass; once it is cleared, hasPendingBindings
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
