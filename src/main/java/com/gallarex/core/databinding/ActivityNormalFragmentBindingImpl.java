/*
 * The concrete binding. Static tables map the included title layout and the content frame to slots
 * in a bindings array. mapBindings fills that array from the view tree, and the constructor hands
 * the slots to the parent fields. There are no variables, so a rebind only runs the included title
 * binding. mDirtyFlags records whether this binding or the include still has work.
 */
package com.gallarex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gallarex.core.BR;
import com.gallarex.core.R;

public class ActivityNormalFragmentBindingImpl extends ActivityNormalFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three binding slots: the root LinearLayout at 0, the title include at 1 and the
    // content frame at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits under the view in slot 0 and is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title2_layout"},
        new int[] {1},
        new int[] {R.layout.title2_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_content_layout, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * It starts with all bits set, so the binding counts as dirty until invalidateAll sets its own
   * flag.
   */
  private long mDirtyFlags = -1L;

  public ActivityNormalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityNormalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. There is one, the title include, which
    // onFieldChange numbers 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (Title2LayoutBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and bit 0x1 a change in the title include. Any
        // non-zero value means a rebind is pending.
        mDirtyFlags = 0x2L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the include also counts as pending here.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // There are no variables, so nothing is stored and every id returns true.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the include tied to the same lifecycle as this binding.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((Title2LayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(Title2LayoutBinding TitleLayout, int fieldId) {
    // Only BR._all, a full invalidation of the include, marks this binding dirty. Any other field
    // id returns false.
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
      // The flags are cleared first, and then the include runs its own bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleLayout);
  }
}
