/*
 * Binds the activity's layout views to its fields and sends two clicks to its methods. Each view
 * is looked up by id, and findRequiredView fails at once if a view is missing. unbind clears the
 * three view fields afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewVipJoinV2Activity$$ViewBinder<T extends NewVipJoinV2Activity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleView'");
		target.mTitleView = view;
		view = finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'");
		target.mMagicIndicator = finder.castView(view, R.id.indicator, "field 'mMagicIndicator'");
		view = finder.findRequiredView(source, R.id.tv_more, "method 'goMore'");
		// The debouncing listener ignores a tap that comes right after another, so a double tap
		// does not run goMore twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goMore();
			}
		});
		view = finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goBack();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are set to null here; the click listeners attached in bind stay on their
		// views.
		target.mViewPager = null;
		target.mTitleView = null;
		target.mMagicIndicator = null;
	}
}
