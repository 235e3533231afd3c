/*
 * Fills the four view fields of a SleepPrepareMainTotalListAdapter row holder from its item view
 * through ButterKnife's finder, and nulls them again on unbind; the holder's constructor starts
 * this through ButterKnife.bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepPrepareMainTotalListAdapter$MyHolder$$ViewBinder<T extends SleepPrepareMainTotalListAdapter.MyHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so an id missing from the inflated row layout makes the finder
		// fail; castView converts the view to the field's declared type, and the string names the
		// field in that error.
		view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
		target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
		target.divider = finder.castView(view, R.id.divider, "field 'divider'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the views.
		target.imgIcon = null;
		target.tvTitle = null;
		target.tvTime = null;
		target.divider = null;
	}
}
