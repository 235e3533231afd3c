/*
 * Ties the eight views of one voice order row to the fields of VoiceRecordAdapter.MyHolder, and
 * releases them again. For each id, bind calls findRequiredView on the source row, which fails
 * with the quoted field text when that id is missing. It then casts the result to the field's type
 * before assigning it. unbind nulls the same eight fields so the holder drops its references to
 * the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class VoiceRecordAdapter$MyHolder$$ViewBinder<T extends VoiceRecordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches under the row view given to ButterKnife.bind, so the layout must contain
   * all eight ids or binding stops with an error naming the field.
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
   * Undoes bind field by field; the holder needs another bind before its views can be used.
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
