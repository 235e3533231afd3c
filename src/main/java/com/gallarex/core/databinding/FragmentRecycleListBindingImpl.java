/*
 * Concrete binding for the recycle-list fragment layout. It maps the root frame and one included
 * recycler-view binding, and forwards rebind work to that child. The dirty mask uses 0x1 for a
 * whole-object change of the child and 0x2 for a full invalidation, under the object's monitor. A
 * rebind pass clears the mask and then binds the child. Pending work is reported while the mask is
 * non-zero or the child still has work.
 */
package com.gallarex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gallarex.core.BR;
import com.gallarex.core.R;

public class FragmentRecycleListBindingImpl extends FragmentRecycleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: the root frame in slot 0 and the included layout_recycle_view in slot 1, placed
    // under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"layout_recycle_view"},
        new int[] {1},
        new int[] {R.layout.layout_recycle_view});
    // Null because no view is looked up by id.
    sViewsWithIds = null;
  }

  // views

  private long mDirtyFlags = -1L;

  public FragmentRecycleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-element array before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentRecycleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 is the single observed field, the recycler child as local field 0. The root
    // frame doubles as idContentLayout, so there is no separate root field.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (LayoutRecycleViewBinding) bindings[1]
        );
    // Clears the mapping tag on the root frame, which is also idContentLayout.
    this.idContentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation. 0x1 is kept for changes in the child.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so the next pass rebinds it in full.
    idRecyclerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here.
    if (idRecyclerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the included binding after the base class has taken it.
    idRecyclerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is watched. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIdRecyclerView((LayoutRecycleViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIdRecyclerView(LayoutRecycleViewBinding IdRecyclerView, int fieldId) {
    // For example, a mask of 0 plus a whole-object child change gives 0x1, and hasPendingBindings
    // turns true.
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
    synchronized(this) {
      // The mask is cleared first, so a change raised while the child binds still leaves a bit
      // set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(idRecyclerView);
  }
}
