/*
 * Concrete binding for the empty-state layout. It maps the root and three views found by id into
 * slots and passes them to the base constructor. The layout has no variables or expressions, so
 * the dirty mask has one invalidation bit. invalidateAll sets the bit and each rebind pass clears
 * it.
 */
package com.gallarex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gallarex.core.BR;
import com.gallarex.core.R;

public class LayoutEmptyDataNormalBindingImpl extends LayoutEmptyDataNormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 1 to 3. Slot 0 is the root and needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_empty_ic, 1);
    sViewsWithIds.put(R.id.id_empty_content_tv, 2);
    sViewsWithIds.put(R.id.id_go_tv, 3);
  }

  // views

  private long mDirtyFlags = -1L;

  public LayoutEmptyDataNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutEmptyDataNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast by index to each field's type. For example, id_empty_ic is mapped to slot 1
    // and becomes idEmptyIc, while slot 2 becomes idEmptyContentTv. A view of another type in the
    // layout fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the root's mapping tag. The root is also idContentLayout.
    this.idContentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used: a full invalidation.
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
    // Nothing is observed, so every change is ignored.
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
