/*
 * Binds the new-alarm intro dialog. The avatar image, the commit text and the first-click tips row
 * are stored in the dialog's fields. The last two also get debounced clicks that call
 * onViewClicked with the tapped view. unbind nulls all three fields. The avatar gets no click
 * handler.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class NewAlarmIntroVersion4Dialog$$ViewBinder<T extends NewAlarmIntroVersion4Dialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
		target.imgUserAvatar = (MyImageView) finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
		// findRequiredView fails the binding if the id is absent, so the layout must contain all
		// three ids.
		view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
		target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_tips_first_click_item, "field 'layoutTipsFirstClickItem' and method 'onViewClicked'");
		target.layoutTipsFirstClickItem = (LinearLayout) finder.castView(view, R.id.layout_tips_first_click_item, "field 'layoutTipsFirstClickItem'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared. The listeners stay attached to the views.
		target.imgUserAvatar = null;
		target.tvCommit = null;
		target.layoutTipsFirstClickItem = null;
	}
}
