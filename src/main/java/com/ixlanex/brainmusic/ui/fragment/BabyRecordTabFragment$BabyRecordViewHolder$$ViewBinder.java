/*
 * Binds the eight views of one baby-record list row into a BabyRecordViewHolder's fields and
 * clears them again. bind looks up each id in the source view through the Finder, requires it to
 * be present, casts it to the field's declared type and assigns it. unbind nulls those same
 * fields. ButterKnife reaches this class through the ButterKnife.bind call in the holder's
 * constructor.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BabyRecordTabFragment$BabyRecordViewHolder$$ViewBinder<T extends BabyRecordTabFragment.BabyRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the row layout,
    // so every id bound here must exist in that layout.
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

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; a field added to bind needs a matching line here.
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
