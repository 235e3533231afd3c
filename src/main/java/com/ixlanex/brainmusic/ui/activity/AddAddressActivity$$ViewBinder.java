/*
 * Connects the address-entry screen's views and click handlers to an AddAddressActivity instance
 * through ButterKnife's Finder. bind looks up each view by id, stores eight of them in the
 * activity's package-visible fields, and attaches click listeners that call saveInfo, selectArea
 * or goBack. unbind clears the same eight fields. bind must run after the layout is set, because
 * every lookup here is required.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class AddAddressActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ten ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTextView' and method 'saveInfo'");
    target.mSaveTextView = finder.castView(view, R.id.tv_save, "field 'mSaveTextView'");
    // DebouncingOnClickListener drops a click that follows another almost at once, so a quick
    // double tap on save runs saveInfo a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.et_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.et_person_name, "field 'mPersonNameTextView'");
    target.mPersonNameTextView = finder.castView(view, R.id.et_person_name, "field 'mPersonNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_select_area, "field 'mSelectAreaTextView' and method 'selectArea'");
    target.mSelectAreaTextView = finder.castView(view, R.id.tv_select_area, "field 'mSelectAreaTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'mAddressDetailTextView'");
    target.mAddressDetailTextView = finder.castView(view, R.id.et_address_detail, "field 'mAddressDetailTextView'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'mTitleRelativeLayout'");
    target.mTitleRelativeLayout = finder.castView(view, R.id.layout_general_title_bg, "field 'mTitleRelativeLayout'");
    view = finder.findRequiredView(source, R.id.switch_default_address, "field 'mDefaultAddressSwitchCompat'");
    target.mDefaultAddressSwitchCompat = finder.castView(view, R.id.switch_default_address, "field 'mDefaultAddressSwitchCompat'");
    // tv_title_back and icon_more only get listeners and are not stored, so unbind has nothing to
    // clear for them. icon_more and tv_select_area both open the area picker.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_more, "method 'selectArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields that bind assigned, so after this call the views cannot be
    // reached through the activity's fields.
    target.mSaveTextView = null;
    target.mPhoneTextView = null;
    target.mTitleTextView = null;
    target.mPersonNameTextView = null;
    target.mSelectAreaTextView = null;
    target.mAddressDetailTextView = null;
    target.mTitleRelativeLayout = null;
    target.mDefaultAddressSwitchCompat = null;
  }
}
