/*
 * Concrete binding for the real-time posts layout that sets decorative images from StyleHelp and
 * picks six tab images from the index variable. mapBindings fills a 21-slot array: slots 0 to 10
 * hold views tagged for binding, and slots 11 to 20 hold plain views found through sViewsWithIds.
 * Two dirty bits drive executeBindings. 0x1 is set by setIndex and refreshes only the
 * index-dependent images, while 0x2 is set by invalidateAll and refreshes both the style images
 * and the index images. Both bits are read and cleared under the same lock before any view is
 * touched.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.utils.StyleHelp;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class FragmentRealTimePostsBindingImpl extends FragmentRealTimePostsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These ids map views with no binding expressions to fixed slots 11 to 20 so the constructor
    // can cast them by index; changing an id or slot here means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_title_layout, 11);
    sViewsWithIds.put(R.id.id_time_tv, 12);
    sViewsWithIds.put(R.id.id_tab_title_1, 13);
    sViewsWithIds.put(R.id.id_tab_subTitle_1, 14);
    sViewsWithIds.put(R.id.id_comment_layout, 15);
    sViewsWithIds.put(R.id.id_tab_title_2, 16);
    sViewsWithIds.put(R.id.id_tab_subTitle_2, 17);
    sViewsWithIds.put(R.id.id_tab_title_3, 18);
    sViewsWithIds.put(R.id.id_tab_subTitle_3, 19);
    sViewsWithIds.put(R.id.id_viewpage, 20);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView10;

  @NonNull
  private final ImageView mboundView3;

  @NonNull
  private final ImageView mboundView5;

  @NonNull
  private final ImageView mboundView6;

  @NonNull
  private final ImageView mboundView7;

  @NonNull
  private final ImageView mboundView8;

  @NonNull
  private final ImageView mboundView9;

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentRealTimePostsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentRealTimePostsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero locally observed fields, which is why onFieldChange simply returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[15]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[11]
        , (ViewPager2) bindings[20]
        );
    // The views in slots 0 to 10 have their tags cleared after capture; the views matched by id in
    // sViewsWithIds are left as they are.
    this.idBgCover.setTag(null);
    this.idRealTitleIv.setTag(null);
    this.idTabLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 still passes the 0x3 mask, so a full invalidation refreshes the style
        // images and the index images.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only BR.index is accepted, and the cast throws ClassCastException if the value is not an
    // Integer; any other id returns false.
    if (BR.index == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIndex(@Nullable Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
        // OR keeps a pending 0x2 full refresh while adding the index refresh.
        mDirtyFlags |= 0x1L;
    }
    // Observers of this binding's index property are notified before the view update is scheduled.
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setIndex call made during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // index is read once, so all six calls see the same value even if setIndex runs concurrently.
    java.lang.Integer index = mIndex;
    int indexInt0 = 0;
    int indexValueOfSPpositionIsFirst2Else = 0;
    int indexValueOfSPpositionIsFirst1Else = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIndexValueOfSPpositionIsFirst1 = 0;
    int indexValueOfSPpositionIsFirst2 = 0;
    int indexValueOfSPpositionIsFirst1 = 0;

    // Each checkIndexRise call takes the index, a tab position from 0 to 2 and a boolean flag,
    // giving six image values for three tabs. Trace them by their arguments, not their variable
    // names: for example, mboundView5 gets (index, 0, true) and mboundView6 gets (index, 0,
    // false).
    if ((dirtyFlags & 0x3L) != 0) {



          // read StyleHelp.checkIndexRise(index, 0, false)
          androidxDatabindingViewDataBindingSafeUnboxIndexValueOfSPpositionIsFirst1 = StyleHelp.checkIndexRise(index, 0, false);
          // read StyleHelp.checkIndexRise(index, 2, false)
          indexValueOfSPpositionIsFirst2 = StyleHelp.checkIndexRise(index, 2, false);
          // read StyleHelp.checkIndexRise(index, 1, false)
          indexValueOfSPpositionIsFirst1 = StyleHelp.checkIndexRise(index, 1, false);
          // read StyleHelp.checkIndexRise(index, 1, true)
          indexValueOfSPpositionIsFirst1Else = StyleHelp.checkIndexRise(index, 1, true);
          // read StyleHelp.checkIndexRise(index, 2, true)
          indexValueOfSPpositionIsFirst2Else = StyleHelp.checkIndexRise(index, 2, true);
          // read StyleHelp.checkIndexRise(index, 0, true)
          indexInt0 = StyleHelp.checkIndexRise(index, 0, true);
    }
    // The style resources depend on no variable, so they are applied only on a full invalidation
    // and not on each setIndex.
    if ((dirtyFlags & 0x2L) != 0) {
      AdapterBinderHelpKt.imageRes(this.idBgCover, StyleHelp.realTimePostsBg());
      AdapterBinderHelpKt.imageRes(this.idRealTitleIv, StyleHelp.realTimePostsTextIv());
      AdapterBinderHelpKt.setBackground(this.idTabLayout, StyleHelp.realTimetabLayoutDrawable());
      AdapterBinderHelpKt.imageRes(this.mboundView3, StyleHelp.backRes());
    }
    // Views 5 and 6 take tab 0's true and false images, 7 and 8 take tab 1's, and 9 and 10 take
    // tab 2's; if index was never set, these calls still run with null passed for it.
    if ((dirtyFlags & 0x3L) != 0) {

      AdapterBinderHelpKt.imageRes(this.mboundView10, indexValueOfSPpositionIsFirst2);
      AdapterBinderHelpKt.imageRes(this.mboundView5, indexInt0);
      AdapterBinderHelpKt.imageRes(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxIndexValueOfSPpositionIsFirst1);
      AdapterBinderHelpKt.imageRes(this.mboundView7, indexValueOfSPpositionIsFirst1Else);
      AdapterBinderHelpKt.imageRes(this.mboundView8, indexValueOfSPpositionIsFirst1);
      AdapterBinderHelpKt.imageRes(this.mboundView9, indexValueOfSPpositionIsFirst2Else);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change is reported as unhandled.
    return false;
  }

}
