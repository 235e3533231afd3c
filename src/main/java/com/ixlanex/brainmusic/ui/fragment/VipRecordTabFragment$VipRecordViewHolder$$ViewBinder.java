/*
 * Fills the eight view fields of a VipRecordTabFragment row holder from its item layout, and
 * clears them again. bind runs one lookup and cast per field, matching each view id to the holder
 * field it feeds. unbind sets the same eight fields back to null.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class VipRecordTabFragment$VipRecordViewHolder$$ViewBinder<T extends VipRecordTabFragment.VipRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type. The quoted
    // text names the field, so a missing or mismatched view can be reported against it.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.tv_date, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'mPayStatusTextView'");
    target.mPayStatusTextView = finder.castView(view, R.id.tv_pay_status, "field 'mPayStatusTextView'");
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'mRecordNameTextView'");
    target.mRecordNameTextView = finder.castView(view, R.id.tv_record_name, "field 'mRecordNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_record_order, "field 'mRecordOrderTextView'");
    target.mRecordOrderTextView = finder.castView(view, R.id.tv_record_order, "field 'mRecordOrderTextView'");
    view = finder.findRequiredView(source, R.id.tv_record_sum, "field 'mRecordSumTextView'");
    target.mRecordSumTextView = finder.castView(view, R.id.tv_record_sum, "field 'mRecordSumTextView'");
    view = finder.findRequiredView(source, R.id.tv_record_discount, "field 'mRecordDiscountTextView'");
    target.mRecordDiscountTextView = finder.castView(view, R.id.tv_record_discount, "field 'mRecordDiscountTextView'");
    view = finder.findRequiredView(source, R.id.tv_record_pay, "field 'mRecordPayTextView'");
    target.mRecordPayTextView = finder.castView(view, R.id.tv_record_pay, "field 'mRecordPayTextView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.iv_icon, "field 'mIconImageView'");
  }

  @Override public void unbind(T target) {
    // Nulling every field leaves the holder with no references to the row's views.
    target.mDateTextView = null;
    target.mPayStatusTextView = null;
    target.mRecordNameTextView = null;
    target.mRecordOrderTextView = null;
    target.mRecordSumTextView = null;
    target.mRecordDiscountTextView = null;
    target.mRecordPayTextView = null;
    target.mIconImageView = null;
  }
}
