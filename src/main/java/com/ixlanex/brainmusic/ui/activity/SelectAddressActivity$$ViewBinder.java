/*
 * Binds the select-address screen's layout to the activity's view fields and click handlers. bind
 * looks up each required view by id in source, casts it into the matching field on target, and
 * attaches debounced click listeners to three views: the back view calls goBack, while the title's
 * right-hand text and the empty view's add button both call addAddress. unbind clears the five
 * view fields again, but the listeners stay attached to their views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.<TextView>castView(view, R.id.tv_title_title, "field 'mTitleTextView'");
    // This one lookup feeds both the field and a click listener, so its description names both,
    // and a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'mAddAddressTextView' and method 'addAddress'");
    target.mAddAddressTextView = finder.<TextView>castView(view, R.id.tv_title_right_text, "field 'mAddAddressTextView'");
    // The debounced listener keeps a quick double tap from starting AddAddressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyLinearLayout'");
    target.mEmptyLinearLayout = finder.<LinearLayout>castView(view, R.id.layout_empty_view, "field 'mEmptyLinearLayout'");
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'mAddressListRecyclerView'");
    target.mAddressListRecyclerView = finder.<RecyclerView>castView(view, R.id.rv_address_list, "field 'mAddressListRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_recyclerView, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.<StressRefreshLayout>castView(view, R.id.ptr_recyclerView, "field 'mPtrClassicFrameLayout'");
    // The back view is bound only for its click and is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    // This is a second entry point to addAddress, shown inside the empty view when the list has no
    // addresses.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAddress();
      }
    });
  }

  /**
   * Only the fields are nulled here. Code that runs after unbind, such as a late network callback,
   * must null-check them before use.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mAddAddressTextView = null;
    target.mEmptyLinearLayout = null;
    target.mAddressListRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
