/*
 * Wires MainHomeFragment's views and its one click handler from a view tree. bind looks up each
 * view by resource id, casts it to the field's type and assigns it to the target. The quoted
 * strings name the field or method and are passed to the finder with each lookup. unbind nulls the
 * same fields, and MainHomeFragment.onDestroyView reaches it through ButterKnife.unbind.
 */
package com.ixlanex.brainmusic.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.HomeJumpButton;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.ViewPagerCustomDuration;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.fenroren.commonlib.view.CountDownIndicatorView;
import com.ixlanex.brainmusic.view.titlebar.TitleView;

public class MainHomeFragment$$ViewBinder<T extends com.ixlanex.brainmusic.view.home.MainHomeFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each view is required, so the finder is asked to fail on a missing id rather than leave
		// the field null; each castView call is checked against the same id and description.
		view = finder.findRequiredView(source, R.id.vp_main_pager, "field 'vpMainPager'");
		target.vpMainPager = (ViewPagerCustomDuration) finder.castView(view, R.id.vp_main_pager, "field 'vpMainPager'");
		view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
		target.layoutRoot = (RelativeLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
		view = finder.findRequiredView(source, R.id.layout_root_main, "field 'mainLayoutRoot'");
		target.mainLayoutRoot = (RelativeLayout) finder.castView(view, R.id.layout_root_main, "field 'mainLayoutRoot'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.bt_brain, "field 'btBrain'");
		target.btBrain = (HomeJumpButton) finder.castView(view, R.id.bt_brain, "field 'btBrain'");
		view = finder.findRequiredView(source, R.id.bt_sleep_nap, "field 'btSleepNap'");
		target.btSleepNap = (HomeJumpButton) finder.castView(view, R.id.bt_sleep_nap, "field 'btSleepNap'");
		view = finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'");
		target.rvMenu = (RecyclerView) finder.castView(view, R.id.rv_menu, "field 'rvMenu'");
		view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshMenu'");
		target.refreshMenu = (StressRefreshLayout) finder.castView(view, R.id.refreshView, "field 'refreshMenu'");
		view = finder.findRequiredView(source, R.id.refresh_main, "field 'refreshMain'");
		target.refreshMain = (StressRefreshLayout) finder.castView(view, R.id.refresh_main, "field 'refreshMain'");
		view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
		target.indicator = (CountDownIndicatorView) finder.castView(view, R.id.indicator, "field 'indicator'");
		view = finder.findRequiredView(source, R.id.v_cover, "field 'coverBg'");
		target.coverBg = (ImageView) finder.castView(view, R.id.v_cover, "field 'coverBg'");
		// The retry card binds both a field and a click method, so its description names both.
		view = finder.findRequiredView(source, R.id.layout_refresh_big_card, "field 'layoutRefreshBigCard' and method 'onClickRefreshBigCard'");
		target.layoutRefreshBigCard = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_refresh_big_card, "field 'layoutRefreshBigCard'");
		// Clicks go through a debouncing listener, so rapid repeated taps collapse into one
		// onClickRefreshBigCard call; the click ignores which view was passed in.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRefreshBigCard(
				);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the twelve fields bind set, so the fragment keeps no views after its view
		// is destroyed; the click listener stays on the retry view itself.
		target.vpMainPager = null;
		target.layoutRoot = null;
		target.mainLayoutRoot = null;
		target.title = null;
		target.btBrain = null;
		target.btSleepNap = null;
		target.rvMenu = null;
		target.refreshMenu = null;
		target.refreshMain = null;
		target.indicator = null;
		target.coverBg = null;
		target.layoutRefreshBigCard = null;
	}
}
