/*
 * Binds the activity's layout views to its fields and wires its click handlers by resource id,
 * through a ButterKnife Finder working on a source object. bind looks up each id once, casts it to
 * the field's type where needed and stores it on the target. For clickable ids it also attaches a
 * debouncing listener that calls a method on the target. unbind sets every bound field back to
 * null, so bind must run after the layout holding these ids exists, and the fields are null again
 * after unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generic over T so one binder serves the activity or any subclass; the target's bound fields and
 * handler methods must be reachable from this package, as its package-private and public members
 * are.
 */
public class MusicAddToPlayListActivity$$ViewBinder<T extends MusicAddToPlayListActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Visits the ids in a fixed order and stops at the first failure: findRequiredView throws when
	 * an id is absent from the source, and castView throws when the view is not of the field's
	 * type. A layout lacking any of these twenty ids therefore fails the whole bind, leaving
	 * earlier fields already assigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for every lookup; the listeners call methods on the final target, not on this
		// variable, so later reassignments do not change what a click runs.
		View view;
		view = finder.findRequiredView(source, R.id.tv_my_play_list_num, "field 'mMyCreatedNumTextView'");
		target.mMyCreatedNumTextView = finder.castView(view, R.id.tv_my_play_list_num, "field 'mMyCreatedNumTextView'");
		view = finder.findRequiredView(source, R.id.tv_official_num, "field 'mOfficialNumTextView'");
		target.mOfficialNumTextView = finder.castView(view, R.id.tv_official_num, "field 'mOfficialNumTextView'");
		view = finder.findRequiredView(source, R.id.tv_left, "field 'mLeftTextView'");
		target.mLeftTextView = finder.castView(view, R.id.tv_left, "field 'mLeftTextView'");
		// The description names both the field and the close method, so one lookup serves both and
		// a failure message points at either.
		view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTextView' and method 'close'");
		target.mRightTextView = finder.castView(view, R.id.tv_right, "field 'mRightTextView'");
		// DebouncingOnClickListener drops a click that arrives before the previous one has been
		// handled, so a fast double tap does not run close twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.close();
			}
		});
		// Both tv_right and itv_close route to target.close, so either control dismisses the
		// screen the same way.
		view = finder.findRequiredView(source, R.id.itv_close, "field 'mCloseTextView' and method 'close'");
		target.mCloseTextView = finder.castView(view, R.id.itv_close, "field 'mCloseTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.close();
			}
		});
		// Tapping the draft image runs goPost, which leaves this screen for the post editor.
		view = finder.findRequiredView(source, R.id.iv_draft, "field 'mDraftImageView' and method 'goPost'");
		target.mDraftImageView = finder.castView(view, R.id.iv_draft, "field 'mDraftImageView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goPost();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_line1, "field 'mLineImageView'");
		target.mLineImageView = finder.castView(view, R.id.iv_line1, "field 'mLineImageView'");
		view = finder.findRequiredView(source, R.id.iv_line2, "field 'mLine2ImageView'");
		target.mLine2ImageView = finder.castView(view, R.id.iv_line2, "field 'mLine2ImageView'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
		target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
		// These three rows call the go2 methods, each of which checks login on the target before
		// acting.
		view = finder.findRequiredView(source, R.id.rcrl_my_created, "field 'mCreatedRoundCornerRelativeLayout' and method 'go2MyCreated'");
		target.mCreatedRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_my_created, "field 'mCreatedRoundCornerRelativeLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.go2MyCreated();
			}
		});
		view = finder.findRequiredView(source, R.id.rcrl_official, "field 'mOfficialRoundCornerRelativeLayout' and method 'go2MyOfficial'");
		target.mOfficialRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_official, "field 'mOfficialRoundCornerRelativeLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.go2MyOfficial();
			}
		});
		view = finder.findRequiredView(source, R.id.rcrl_recent_sleep_talk, "field 'mRecentSleepTalkRoundCornerRelativeLayout' and method 'go2RecentSleepTalk'");
		target.mRecentSleepTalkRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_recent_sleep_talk, "field 'mRecentSleepTalkRoundCornerRelativeLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.go2RecentSleepTalk();
			}
		});
		view = finder.findRequiredView(source, R.id.v_line, "field 'mLineView'");
		// The field is a plain View, so no cast is needed; completeView below is handled the same
		// way.
		target.mLineView = view;
		view = finder.findRequiredView(source, R.id.indicator, "field 'magicIndicator'");
		target.magicIndicator = finder.castView(view, R.id.indicator, "field 'magicIndicator'");
		view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
		// Clicks reach complete even when the view is faded; the target decides from the view's
		// alpha whether to act.
		view = finder.findRequiredView(source, R.id.ll_complete, "field 'completeView' and method 'complete'");
		target.completeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.complete();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_complete, "field 'completeTextView'");
		target.completeTextView = finder.castView(view, R.id.tv_complete, "field 'completeTextView'");
		view = finder.findRequiredView(source, R.id.tv_recent_sleep_talk, "field 'recentSleepTalkTextView'");
		target.recentSleepTalkTextView = finder.castView(view, R.id.tv_recent_sleep_talk, "field 'recentSleepTalkTextView'");
		view = finder.findRequiredView(source, R.id.rcrl_select_complete, "field 'completeRoundCornerRelativeLayout'");
		target.completeRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_select_complete, "field 'completeRoundCornerRelativeLayout'");
		view = finder.findRequiredView(source, R.id.iv_recent_sleep_talk_icon, "field 'recentSleepTalkIcon'");
		target.recentSleepTalkIcon = finder.castView(view, R.id.iv_recent_sleep_talk_icon, "field 'recentSleepTalkIcon'");
	}

	/**
	 * Clears the same twenty fields that bind assigned, so the target stops referencing the views;
	 * reading those fields afterwards yields null.
	 */
	@Override
	public void unbind(T target) {
		target.mMyCreatedNumTextView = null;
		target.mOfficialNumTextView = null;
		target.mLeftTextView = null;
		target.mRightTextView = null;
		target.mCloseTextView = null;
		target.mDraftImageView = null;
		target.mLineImageView = null;
		target.mLine2ImageView = null;
		target.mTitleTextView = null;
		target.mCreatedRoundCornerRelativeLayout = null;
		target.mOfficialRoundCornerRelativeLayout = null;
		target.mRecentSleepTalkRoundCornerRelativeLayout = null;
		target.mLineView = null;
		target.magicIndicator = null;
		target.viewPager = null;
		target.completeView = null;
		target.completeTextView = null;
		target.recentSleepTalkTextView = null;
		target.completeRoundCornerRelativeLayout = null;
		target.recentSleepTalkIcon = null;
	}
}
