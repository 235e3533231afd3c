/*
 * Binds the nap tip dialog. bind stores the description, title, head image and rounded background
 * views in the dialog's fields and attaches a debounced click on the OK text that calls sure.
 * unbind nulls the four fields. Every lookup is required, so a layout without any of these ids
 * makes the binding fail.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class NapTipDialog$$ViewBinder<T extends NapTipDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTextView'");
		target.mDescTextView = (TextView) finder.castView(view, R.id.tv_desc, "field 'mDescTextView'");
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
		target.mTitleTextView = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
		view = (View) finder.findRequiredView(source, R.id.img_head, "field 'mHeadImageView'");
		target.mHeadImageView = (ImageView) finder.castView(view, R.id.img_head, "field 'mHeadImageView'");
		view = (View) finder.findRequiredView(source, R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'");
		target.mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'");
		// The OK view is looked up only to attach its click listener and is kept in no field, so
		// unbind has nothing to clear for it.
		view = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'sure'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.sure();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// The click listener on the OK view is left in place. Only the stored field references are
		// dropped.
		target.mDescTextView = null;
		target.mTitleTextView = null;
		target.mHeadImageView = null;
		target.mRoundCornerRelativeLayout = null;
	}
}
