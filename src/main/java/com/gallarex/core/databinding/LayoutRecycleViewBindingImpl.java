/*
 * Concrete binding for the recycler-view layout. It maps the SmartRefreshLayout root to slot 0 and
 * the RecyclerView found by id to slot 1, then passes both to the base constructor. There are no
 * variables or expressions, so the dirty mask has one invalidation bit. invalidateAll sets the bit
 * and each rebind pass clears it.
 */
package com.gallarex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gallarex.core.BR;
import com.gallarex.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutRecycleViewBindingImpl extends LayoutRecycleViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the list is found by id, in slot 1. The root takes slot 0 without an entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_recycler_view2, 1);
  }

  // views

  private long mDirtyFlags = -1L;

  public LayoutRecycleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the refresh root and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutRecycleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to RecyclerView and slot 0 to SmartRefreshLayout. A different view type in
    // the layout fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
        );
    // Clears the mapping tag on the root, which is idSmartRefreshLayout.
    this.idSmartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks a full invalidation and is the only bit used.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
