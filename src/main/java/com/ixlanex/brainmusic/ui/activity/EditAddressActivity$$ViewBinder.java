/*
 * Connects an EditAddressActivity's layout to its view fields and click handlers. bind finds each
 * required view by id in the source through the Finder, casts it into the matching field, and
 * attaches debouncing click listeners that call goUpdate, deleteAddress, selectArea or goBack on
 * the activity. unbind clears the nine view fields, so bind must have run before the activity uses
 * any of them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mPhoneTextView = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneTextView'"), R.id.et_phone, "field 'mPhoneTextView'");
    View view;
    // This view is both stored and made clickable, so its description names the field and the
    // method, and a missing view reports both in the error.
    view = finder.findRequiredView(source, R.id.tv_update, "field 'mUpdateTextView' and method 'goUpdate'");
    target.mUpdateTextView = finder.castView(view, R.id.tv_update, "field 'mUpdateTextView'");
    // The debouncing listener collapses rapid repeated taps into one, so a double tap cannot start
    // two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdate();
      }
    });
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'mTitleTextView'"), R.id.tv_title_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'mRightTextView' and method 'deleteAddress'");
    target.mRightTextView = finder.castView(view, R.id.tv_title_right_text, "field 'mRightTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAddress();
      }
    });
    target.mPersonNameTextView = finder.castView(finder.findRequiredView(source, R.id.et_person_name, "field 'mPersonNameTextView'"), R.id.et_person_name, "field 'mPersonNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_select_area, "field 'mSelectAreaTextView' and method 'selectArea'");
    target.mSelectAreaTextView = finder.castView(view, R.id.tv_select_area, "field 'mSelectAreaTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    target.mAddressDetailTextView = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'mAddressDetailTextView'"), R.id.et_address_detail, "field 'mAddressDetailTextView'");
    target.mTitleRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'mTitleRelativeLayout'"), R.id.layout_general_title_bg, "field 'mTitleRelativeLayout'");
    target.mDefaultAddressSwitchCompat = finder.castView(finder.findRequiredView(source, R.id.switch_default_address, "field 'mDefaultAddressSwitchCompat'"), R.id.switch_default_address, "field 'mDefaultAddressSwitchCompat'");
    // The back view gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The arrow icon and the area text both call selectArea, so tapping either one opens the same
    // area picker.
    view = finder.findRequiredView(source, R.id.icon_more, "method 'selectArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mPhoneTextView = null;
    target.mUpdateTextView = null;
    target.mTitleTextView = null;
    target.mRightTextView = null;
    target.mPersonNameTextView = null;
    target.mSelectAreaTextView = null;
    target.mAddressDetailTextView = null;
    target.mTitleRelativeLayout = null;
    target.mDefaultAddressSwitchCompat = null;
  }
}
