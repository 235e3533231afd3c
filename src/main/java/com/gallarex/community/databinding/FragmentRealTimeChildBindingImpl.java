/*
 * Concrete binding for the real-time child layout, whose root ConstraintLayout holds two included
 * layouts and no variables of its own. The static include table tells mapBindings where to place
 * the included bindings in the bindings array. The constructor hands those bindings to the parent
 * and marks everything dirty, and invalidation, pending checks, lifecycle owner updates and
 * execution are all forwarded to both children. mDirtyFlags tracks this binding's own state: 0x1
 * and 0x2 record changes from the empty-state and list bindings, and 0x4 marks a full rebind.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallarex.community.BR;
import com.gallarex.core.R;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;
import com.gallarex.core.databinding.LayoutRecycleViewBinding;

public class FragmentRealTimeChildBindingImpl extends FragmentRealTimeChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: index 0 is the root, and the includes under it take indices 1 and 2
    // in the order listed, which the private constructor relies on when it casts bindings[1] and
    // bindings[2].
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_recycle_view", "layout_empty_data_normal"},
        new int[] {1, 2},
        new int[] {R.layout.layout_recycle_view,
        com.gallarex.core.R.layout.layout_empty_data_normal});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit until the constructor calls invalidateAll, which narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentRealTimeChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRealTimeChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the count of locally observed fields: field 0 is the empty-state binding and field 1
    // the list binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (LayoutEmptyDataNormalBinding) bindings[2]
        , (LayoutRecycleViewBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root so bind() can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending child-change bits with the full-rebind
        // bit.
        mDirtyFlags = 0x4L;
    }
    layoutRecycleView.invalidateAll();
    layoutEmptyDataNormal.invalidateAll();
    // The children are invalidated before the rebind request, so their own dirty state is already
    // set when executeBindings runs them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding counts as pending if it or either child has unbound changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutRecycleView.hasPendingBindings()) {
        return true;
    }
    if (layoutEmptyDataNormal.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutRecycleView.setLifecycleOwner(lifecycleOwner);
    layoutEmptyDataNormal.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutEmptyDataNormal((LayoutEmptyDataNormalBinding) object, fieldId);
      case 1 :
        return onChangeLayoutRecycleView((LayoutRecycleViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutEmptyDataNormal(LayoutEmptyDataNormalBinding LayoutEmptyDataNormal, int fieldId) {
    // Only a whole-binding change of the included layout marks it dirty; any other field id is
    // reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutRecycleView(LayoutRecycleViewBinding LayoutRecycleView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read because this layout binds no expressions itself;
      // the only work is running each child's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutRecycleView);
    executeBindingsOn(layoutEmptyDataNormal);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

}
