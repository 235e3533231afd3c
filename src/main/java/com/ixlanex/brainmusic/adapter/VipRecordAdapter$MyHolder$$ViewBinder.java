/*
 * Holds the lookup that ties the eight views of one order row to the fields of
 * VipRecordAdapter.MyHolder, and the matching release. bind finds each id under the source view
 * with findRequiredView, which fails with the quoted field text if the layout lacks that id. It
 * then casts the view to the field's declared type. unbind sets the same eight fields back to null
 * so the holder no longer refers to the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class VipRecordAdapter$MyHolder$$ViewBinder<T extends VipRecordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view passed to ButterKnife.bind, so every id here must exist in that
   * row's layout, or binding stops with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Clears every field that bind assigned; after this call the holder cannot be bound to data
   * until bind runs again.
   */
  @Override public void unbind(T target) {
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
