/*
 * Connects the sleep-preparation screen to its layout: bind looks up each view by id, casts it
 * into the matching field of the activity, and attaches click listeners that forward taps to the
 * activity's handlers. unbind clears those fields again. Each lookup uses findRequiredView, so a
 * layout missing any listed id fails during binding instead of leaving a null field to be found
 * later. The activity reads every field only after binding, so bind has to run before any of its
 * view code.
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

import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; the fields and
 * handlers it touches must stay non-private for this class to reach them.
 */
public class SleepPrepareRunActivity$$ViewBinder<T extends SleepPrepareRunActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per binding, in source order. Each description string names the field or method so
     * that a missing view or a failed cast produces an error that points at the member involved.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view only for ids that need both a field and a click listener, so
        // the view is found once and reused for both steps.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so a quick double tap on back calls onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // Views with no click handler are found and cast in one expression; castView is where a
        // layout view of the wrong type is reported, with the description in the error.
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // The share slot in the title bar is wired to onClickTips, which shows the help overlay
        // for the current stage.
        view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickTips'");
        target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTips();
            }
        });
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.progressTimer = finder.castView(finder.findRequiredView(source, R.id.progress_timer, "field 'progressTimer'"), R.id.progress_timer, "field 'progressTimer'");
        target.tvTimer = finder.castView(finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'"), R.id.tv_timer, "field 'tvTimer'");
        target.layoutTimer = finder.castView(finder.findRequiredView(source, R.id.layout_timer, "field 'layoutTimer'"), R.id.layout_timer, "field 'layoutTimer'");
        // The next button drives stage progression through onClickNext.
        view = finder.findRequiredView(source, R.id.tv_sleep_prepare_next, "field 'tvSleepPrepareNext' and method 'onClickNext'");
        target.tvSleepPrepareNext = finder.castView(view, R.id.tv_sleep_prepare_next, "field 'tvSleepPrepareNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        target.imgBg = finder.castView(finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
        target.tvSleepPrepareTimerTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_timer_title, "field 'tvSleepPrepareTimerTitle'"), R.id.tv_sleep_prepare_timer_title, "field 'tvSleepPrepareTimerTitle'");
        target.imgBreatheBg = finder.castView(finder.findRequiredView(source, R.id.img_breathe_bg, "field 'imgBreatheBg'"), R.id.img_breathe_bg, "field 'imgBreatheBg'");
        target.tvBreatheTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_text_breathe_total_time, "field 'tvBreatheTotalTime'"), R.id.tv_text_breathe_total_time, "field 'tvBreatheTotalTime'");
        target.tvDeepBreatheTimerBits = finder.castView(finder.findRequiredView(source, R.id.tv_deep_breathe_timer_bits, "field 'tvDeepBreatheTimerBits'"), R.id.tv_deep_breathe_timer_bits, "field 'tvDeepBreatheTimerBits'");
        target.tvDeepBreatheTimerTen = finder.castView(finder.findRequiredView(source, R.id.tv_deep_breathe_timer_ten, "field 'tvDeepBreatheTimerTen'"), R.id.tv_deep_breathe_timer_ten, "field 'tvDeepBreatheTimerTen'");
        target.tvDeepBreatheRunTitle = finder.castView(finder.findRequiredView(source, R.id.tv_deep_breathe_run_title, "field 'tvDeepBreatheRunTitle'"), R.id.tv_deep_breathe_run_title, "field 'tvDeepBreatheRunTitle'");
        // The field is bound from the id tv_normal_text, so that layout element must be a
        // LinearLayout for the cast to succeed.
        target.layoutNormalTimerText = finder.castView(finder.findRequiredView(source, R.id.tv_normal_text, "field 'layoutNormalTimerText'"), R.id.tv_normal_text, "field 'layoutNormalTimerText'");
        target.layoutBreatheTimerText = finder.castView(finder.findRequiredView(source, R.id.layout_breathe_text, "field 'layoutBreatheTimerText'"), R.id.layout_breathe_text, "field 'layoutBreatheTimerText'");
        // Tapping the time-setting area opens the duration dialog in the activity.
        view = finder.findRequiredView(source, R.id.layout_setting_time, "field 'layoutSettingTime' and method 'onClickSettingTime'");
        target.layoutSettingTime = finder.castView(view, R.id.layout_setting_time, "field 'layoutSettingTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSettingTime();
            }
        });
        target.llDeepBreatheTimer = finder.castView(finder.findRequiredView(source, R.id.ll_deep_breathe_timer, "field 'llDeepBreatheTimer'"), R.id.ll_deep_breathe_timer, "field 'llDeepBreatheTimer'");
        target.blurringView = finder.castView(finder.findRequiredView(source, R.id.blurring_view, "field 'blurringView'"), R.id.blurring_view, "field 'blurringView'");
        target.tvIntroTitle = finder.castView(finder.findRequiredView(source, R.id.tv_intro_title, "field 'tvIntroTitle'"), R.id.tv_intro_title, "field 'tvIntroTitle'");
        target.tvIntroDesc = finder.castView(finder.findRequiredView(source, R.id.tv_intro_desc, "field 'tvIntroDesc'"), R.id.tv_intro_desc, "field 'tvIntroDesc'");
        target.layoutIntro = finder.castView(finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'"), R.id.layout_intro, "field 'layoutIntro'");
        target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.tvTimeSet = finder.castView(finder.findRequiredView(source, R.id.tv_text_breathe_total_time_set, "field 'tvTimeSet'"), R.id.tv_text_breathe_total_time_set, "field 'tvTimeSet'");
        // The intro icon field is bound from the id tv_intro_title_icon, which must be an
        // ImageView in the layout.
        target.imgIntroIcon = finder.castView(finder.findRequiredView(source, R.id.tv_intro_title_icon, "field 'imgIntroIcon'"), R.id.tv_intro_title_icon, "field 'imgIntroIcon'");
        // The confirm button in the intro overlay needs only a listener, so no field is assigned
        // for it.
        view = finder.findRequiredView(source, R.id.tv_intro_ok, "method 'onClickCloseIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseIntro();
            }
        });
    }

    /**
     * Sets to null every field that bind assigned, so the activity stops holding on to the views.
     * The views' click listeners are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.progressTimer = null;
        target.tvTimer = null;
        target.layoutTimer = null;
        target.tvSleepPrepareNext = null;
        target.imgBg = null;
        target.tvSleepPrepareTimerTitle = null;
        target.imgBreatheBg = null;
        target.tvBreatheTotalTime = null;
        target.tvDeepBreatheTimerBits = null;
        target.tvDeepBreatheTimerTen = null;
        target.tvDeepBreatheRunTitle = null;
        target.layoutNormalTimerText = null;
        target.layoutBreatheTimerText = null;
        target.layoutSettingTime = null;
        target.llDeepBreatheTimer = null;
        target.blurringView = null;
        target.tvIntroTitle = null;
        target.tvIntroDesc = null;
        target.layoutIntro = null;
        target.root = null;
        target.tvTimeSet = null;
        target.imgIntroIcon = null;
    }
}
