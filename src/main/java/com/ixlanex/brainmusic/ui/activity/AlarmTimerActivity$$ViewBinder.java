/*
 * Connects AlarmTimerActivity to its inflated layout. bind resolves 28 views by resource id into
 * the activity's fields and wires six of them to debounced click handlers, and unbind sets all 28
 * fields back to null. Every lookup is required, so the layout must contain each id with a view
 * whose class fits the field, or binding throws at the first missing or mismatched one. Field and
 * id names do not always match (rl_progress feeds mProgressLinearLayout,
 * layout_alarm_timer_muisc_set feeds layoutAlarmTimerMuiscSelect), so a rename must change the
 * layout, this binder and the activity together.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.ColorfulRingProgressView;
import com.fenroren.commonlib.view.EasyPickerView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.TimerProgressView;
import com.ixlanex.brainmusic.R;

public class AlarmTimerActivity$$ViewBinder<T extends AlarmTimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view just long enough to cast it into its field and, where
    // needed, to attach a listener.
    View view;
    // The quoted text is only used in the exception message when tv_type is missing or has the
    // wrong class.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.tv_type, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'mMinuteTextView'");
    target.mMinuteTextView = finder.castView(view, R.id.tv_minute, "field 'mMinuteTextView'");
    view = finder.findRequiredView(source, R.id.tv_timer_colon, "field 'mColonTextView'");
    target.mColonTextView = finder.castView(view, R.id.tv_timer_colon, "field 'mColonTextView'");
    view = finder.findRequiredView(source, R.id.tv_wake_up_tip, "field 'mWakeUpTipTextView'");
    target.mWakeUpTipTextView = finder.castView(view, R.id.tv_wake_up_tip, "field 'mWakeUpTipTextView'");
    // Tapping the type icon calls startOrFinish on the activity.
    view = finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIconImageView' and method 'startOrFinish'");
    target.mIconImageView = finder.castView(view, R.id.iv_type_icon, "field 'mIconImageView'");
    // Debounced like every listener here, so a second tap that arrives before the first has been
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_progress_bg, "field 'mProgressBgImageView'");
    target.mProgressBgImageView = finder.castView(view, R.id.iv_progress_bg, "field 'mProgressBgImageView'");
    // mMinutePickerView takes the epv_minute view; castView fails if that view is not of the class
    // the field declares.
    view = finder.findRequiredView(source, R.id.epv_minute, "field 'mMinutePickerView'");
    target.mMinutePickerView = finder.castView(view, R.id.epv_minute, "field 'mMinutePickerView'");
    view = finder.findRequiredView(source, R.id.layout_timer, "field 'layoutTimer'");
    target.layoutTimer = finder.castView(view, R.id.layout_timer, "field 'layoutTimer'");
    // img_alarm_tip is stored as mIconTextView, and tapping it calls showTip.
    view = finder.findRequiredView(source, R.id.img_alarm_tip, "field 'mIconTextView' and method 'showTip'");
    target.mIconTextView = finder.castView(view, R.id.img_alarm_tip, "field 'mIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTip();
      }
    });
    // The four tv_timer_* views go into four separate fields, so the activity can set each one on
    // its own.
    view = finder.findRequiredView(source, R.id.tv_timer_ten, "field 'tvDeepBreatheTimerTen'");
    target.tvDeepBreatheTimerTen = finder.castView(view, R.id.tv_timer_ten, "field 'tvDeepBreatheTimerTen'");
    view = finder.findRequiredView(source, R.id.tv_timer_bits, "field 'tvDeepBreatheTimerBits'");
    target.tvDeepBreatheTimerBits = finder.castView(view, R.id.tv_timer_bits, "field 'tvDeepBreatheTimerBits'");
    view = finder.findRequiredView(source, R.id.tv_timer_second_ten, "field 'tvDeepBreatheTimerSecondTen'");
    target.tvDeepBreatheTimerSecondTen = finder.castView(view, R.id.tv_timer_second_ten, "field 'tvDeepBreatheTimerSecondTen'");
    view = finder.findRequiredView(source, R.id.tv_timer_second_bits, "field 'tvDeepBreatheTimerSecondBits'");
    target.tvDeepBreatheTimerSecondBits = finder.castView(view, R.id.tv_timer_second_bits, "field 'tvDeepBreatheTimerSecondBits'");
    // The guide layout is stored and also calls changePlayStatus when tapped; its status icon is
    // bound below as mGuideMusicStatusImageView.
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'mGuideMusicRelativeLayout' and method 'changePlayStatus'");
    target.mGuideMusicRelativeLayout = finder.castView(view, R.id.rl_guide, "field 'mGuideMusicRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePlayStatus();
      }
    });
    // Tapping layout_alarm_timer_home calls onClickBack.
    view = finder.findRequiredView(source, R.id.layout_alarm_timer_home, "field 'layoutAlarmTimerHome' and method 'onClickBack'");
    target.layoutAlarmTimerHome = finder.castView(view, R.id.layout_alarm_timer_home, "field 'layoutAlarmTimerHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guide_music_status, "field 'mGuideMusicStatusImageView'");
    target.mGuideMusicStatusImageView = finder.castView(view, R.id.iv_guide_music_status, "field 'mGuideMusicStatusImageView'");
    view = finder.findRequiredView(source, R.id.layout_alarm_timer_root, "field 'layoutAlarmTimerRoot'");
    target.layoutAlarmTimerRoot = finder.castView(view, R.id.layout_alarm_timer_root, "field 'layoutAlarmTimerRoot'");
    // progress_music_real and progress_home_nav are different views: the first goes to
    // mRealProgressScaleTimerView and the second, further down, to progressView.
    view = finder.findRequiredView(source, R.id.progress_music_real, "field 'mRealProgressScaleTimerView'");
    target.mRealProgressScaleTimerView = finder.castView(view, R.id.progress_music_real, "field 'mRealProgressScaleTimerView'");
    view = finder.findRequiredView(source, R.id.layout_alarm_timer_muisc_set, "field 'layoutAlarmTimerMuiscSelect' and method 'onClickSelectAlarm'");
    target.layoutAlarmTimerMuiscSelect = finder.castView(view, R.id.layout_alarm_timer_muisc_set, "field 'layoutAlarmTimerMuiscSelect'");
    // Tapping the music-set layout calls onClickSelectAlarm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAlarm();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_home_nav, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_home_nav, "field 'progressView'");
    // The three triangle image views are only stored; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
    target.imgTrianglePlayList = finder.castView(view, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
    view = finder.findRequiredView(source, R.id.img_home_triangle, "field 'imgTriangle'");
    target.imgTriangle = finder.castView(view, R.id.img_home_triangle, "field 'imgTriangle'");
    view = finder.findRequiredView(source, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
    target.imgTriangleHuman = finder.castView(view, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
    view = finder.findRequiredView(source, R.id.layout_need_offset, "field 'layoutNeedOffset'");
    target.layoutNeedOffset = finder.castView(view, R.id.layout_need_offset, "field 'layoutNeedOffset'");
    // ll_bottom and rl_progress are bound without listeners.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mBottomLinearLayout'");
    target.mBottomLinearLayout = finder.castView(view, R.id.ll_bottom, "field 'mBottomLinearLayout'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'mProgressLinearLayout'");
    target.mProgressLinearLayout = finder.castView(view, R.id.rl_progress, "field 'mProgressLinearLayout'");
    // layout_center is bound last, so a failure at any earlier lookup leaves it and its
    // onClickJumpBrainMusic listener unset.
    view = finder.findRequiredView(source, R.id.layout_center, "field 'mCenterRelativeLayout' and method 'onClickJumpBrainMusic'");
    target.mCenterRelativeLayout = finder.castView(view, R.id.layout_center, "field 'mCenterRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJumpBrainMusic();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the 28 fields assigned in bind, in the same order; the six click listeners
    // are not removed from their views.
    target.mStatusTextView = null;
    target.mTitleTextView = null;
    target.mMinuteTextView = null;
    target.mColonTextView = null;
    target.mWakeUpTipTextView = null;
    target.mIconImageView = null;
    target.mProgressBgImageView = null;
    target.mMinutePickerView = null;
    target.layoutTimer = null;
    target.mIconTextView = null;
    target.tvDeepBreatheTimerTen = null;
    target.tvDeepBreatheTimerBits = null;
    target.tvDeepBreatheTimerSecondTen = null;
    target.tvDeepBreatheTimerSecondBits = null;
    target.mGuideMusicRelativeLayout = null;
    target.layoutAlarmTimerHome = null;
    target.mGuideMusicStatusImageView = null;
    target.layoutAlarmTimerRoot = null;
    target.mRealProgressScaleTimerView = null;
    target.layoutAlarmTimerMuiscSelect = null;
    target.progressView = null;
    target.imgTrianglePlayList = null;
    target.imgTriangle = null;
    target.imgTriangleHuman = null;
    target.layoutNeedOffset = null;
    target.mBottomLinearLayout = null;
    target.mProgressLinearLayout = null;
    target.mCenterRelativeLayout = null;
  }
}
