/*
 * Wires the manage dialog's views once its layout is set. bind looks up each required id in the
 * source and stores the view in the dialog's package-private fields. Clicks on the set-top row,
 * the delete row and the background all go to the dialog's onViewClicked. unbind clears the same
 * four fields. findRequiredView fails the binding when an id is missing, so the layout must
 * contain all four ids.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LikeRadioItemManageDialog$$ViewBinder<T extends LikeRadioItemManageDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.layout_set_top, "field 'layoutSetTop' and method 'onViewClicked'");
		target.layoutSetTop = (LinearLayout) finder.castView(view, R.id.layout_set_top, "field 'layoutSetTop'");
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a quick double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
		target.layoutDelete = (LinearLayout) finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// The background shares the same handler. onViewClicked matches neither action id for it,
		// so a tap outside the rows only dismisses the dialog.
		view = (View) finder.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onViewClicked'");
		target.dialogBg = (RelativeLayout) finder.castView(view, R.id.dialog_bg, "field 'dialogBg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// The title is bound as a field only and gets no click listener.
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here. The click listeners stay attached to the views.
		target.layoutSetTop = null;
		target.layoutDelete = null;
		target.dialogBg = null;
		target.tvTitle = null;
	}
}
