/*
 * Builds the evaluation home item binding from views found by id, with no bound data. mapBindings
 * fills an eight-slot array: slot 0 is the root LinearLayout and slots 1 to 7 follow
 * sViewsWithIds, from bg through bottom_space. The private constructor casts each slot and passes
 * them to the parent in that class's parameter order. Binding state is only mDirtyFlags, read and
 * written under the instance lock. invalidateAll sets it to 0x1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings is true while it is nonzero.
 */
package com.fenroren.babyzone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;

public class BabyZoneEvaluationHomeItemBindingImpl extends BabyZoneEvaluationHomeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These indices must agree with the casts below; the order here is the layout order, which
    // differs from the constructor's order.
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.bottom_gradual_view, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.go_evaluation, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.bottom_space, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BabyZoneEvaluationHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 is the root view plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BabyZoneEvaluationHomeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are reordered from array slots into parameter order: for example bottomSpace is
    // third but comes from slot 7, and title is last but comes from slot 3.
    super(bindingComponent, root, 0
        , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[1]
        , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[2]
        , (android.view.View) bindings[7]
        , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initialiser, so a new binding starts with exactly one dirty bit and a
    // pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any variable id is accepted and the value is ignored, because the layout declares no
    // variables.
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
        // Resetting the flag is the entire binding step; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
