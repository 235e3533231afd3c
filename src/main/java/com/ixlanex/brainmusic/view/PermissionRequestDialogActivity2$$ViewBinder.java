/*
 * Generated binder that connects the permission dialog's close icon, title, description and grant
 * button to their layout views and routes clicks to the activity's handlers. bind looks up each
 * view in the source and stores it on the target, and unbind clears the same four fields so the
 * activity's views can be released.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class PermissionRequestDialogActivity2$$ViewBinder<T extends PermissionRequestDialogActivity2>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing, and the quoted text names the field and
		// method that need it in that failure message.
		view = finder.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClickedClose'");
		target.iconClose = finder.castView(view, R.id.icon_close, "field 'iconClose'");
		// The debouncing listener absorbs rapid repeat taps, so a double tap closes the dialog
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClickedClose();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
		target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
		view = finder.findRequiredView(source, R.id.tv_go_grant, "field 'tvGoGrant' and method 'onViewClicked'");
		target.tvGoGrant = finder.castView(view, R.id.tv_go_grant, "field 'tvGoGrant'");
		// The grant button gets the same debouncing, so one tap starts one permission request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.iconClose = null;
		target.tvTitle = null;
		target.tvDesc = null;
		target.tvGoGrant = null;
	}
}
