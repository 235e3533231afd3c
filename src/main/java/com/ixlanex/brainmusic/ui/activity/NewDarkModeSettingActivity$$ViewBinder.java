/*
 * Connects NewDarkModeSettingActivity to the views of its inflated layout. bind looks up each view
 * by resource id through the ButterKnife finder, casts it to the type of the target field and
 * stores it. For the clickable rows it also installs a listener that forwards to the activity's
 * single doSth(View) handler. It builds five ordered view lists, which the activity recolors
 * during a theme switch and reads by position. unbind clears every field that bind filled, so the
 * two run as a pair around the lifetime of the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * Generic over T so the same binder serves NewDarkModeSettingActivity and any subclass of it. It
 * writes straight into the activity's package-private fields, which the language allows only
 * because the binder sits in the same package.
 */
public class NewDarkModeSettingActivity$$ViewBinder<T extends NewDarkModeSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind, and source is what the finder searches. Each findRequiredView throws if
     * the id is absent, with the quoted description in the message. A layout that drops any listed
     * id therefore fails at bind time instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; each pair of lines finds a view and
        // then assigns it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleTitle'");
        // castView checks the found view against the field's declared type. A layout that uses a
        // different widget for this id fails here, with the same description string in the error.
        target.tvTitleTitle = finder.castView(view, R.id.tv_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.tv_default_time, "field 'tvDefaultTime'");
        target.tvDefaultTime = finder.castView(view, R.id.tv_default_time, "field 'tvDefaultTime'");
        // The two mode icons; the activity swaps their glyph and color to show which of the light
        // and dark modes is active.
        view = finder.findRequiredView(source, R.id.itv_light_mode, "field 'mLightIconTextView'");
        target.mLightIconTextView = finder.castView(view, R.id.itv_light_mode, "field 'mLightIconTextView'");
        view = finder.findRequiredView(source, R.id.itv_dark_mode, "field 'mDarkIconTextView'");
        target.mDarkIconTextView = finder.castView(view, R.id.itv_dark_mode, "field 'mDarkIconTextView'");
        view = finder.findRequiredView(source, R.id.switch_timing, "field 'mTimingSwitchCompat'");
        target.mTimingSwitchCompat = finder.castView(view, R.id.switch_timing, "field 'mTimingSwitchCompat'");
        view = finder.findRequiredView(source, R.id.switch_compatible, "field 'mCompatibleSwitchCompat'");
        target.mCompatibleSwitchCompat = finder.castView(view, R.id.switch_compatible, "field 'mCompatibleSwitchCompat'");
        view = finder.findRequiredView(source, R.id.switch_warning_tone, "field 'switchWarning'");
        target.switchWarning = finder.castView(view, R.id.switch_warning_tone, "field 'switchWarning'");
        view = finder.findRequiredView(source, R.id.layout_dark_mode_time, "field 'layoutDarkModeTime'");
        target.layoutDarkModeTime = finder.castView(view, R.id.layout_dark_mode_time, "field 'layoutDarkModeTime'");
        view = finder.findRequiredView(source, R.id.switch_notify, "field 'swNotify'");
        target.swNotify = finder.castView(view, R.id.switch_notify, "field 'swNotify'");
        view = finder.findRequiredView(source, R.id.switch_no_wifi_download, "field 'swNoWifi'");
        target.swNoWifi = finder.castView(view, R.id.switch_no_wifi_download, "field 'swNoWifi'");
        // RecyclerView for the device-specific permission rows; the activity attaches its layout
        // manager and adapter to it later.
        view = finder.findRequiredView(source, R.id.rv_permission, "field 'mPermissionRecyclerView'");
        target.mPermissionRecyclerView = finder.castView(view, R.id.rv_permission, "field 'mPermissionRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_set_language, "field 'tvLanguage'");
        target.tvLanguage = finder.castView(view, R.id.tv_set_language, "field 'tvLanguage'");
        // The two selection markers are plain View fields, so the found view is assigned without a
        // cast. The activity toggles their visibility to record which time row opened the picker.
        view = finder.findRequiredView(source, R.id.v1_selected, "field 'mSelectedV1'");
        target.mSelectedV1 = view;
        view = finder.findRequiredView(source, R.id.v2_selected, "field 'mSelectedV2'");
        target.mSelectedV2 = view;
        view = finder.findRequiredView(source, R.id.switch_reply_comment, "field 'switchPushCommentReply'");
        target.switchPushCommentReply = finder.castView(view, R.id.switch_reply_comment, "field 'switchPushCommentReply'");
        view = finder.findRequiredView(source, R.id.switch_like, "field 'switchPushLikeCollect'");
        target.switchPushLikeCollect = finder.castView(view, R.id.switch_like, "field 'switchPushLikeCollect'");
        view = finder.findRequiredView(source, R.id.switch_reply_promotion, "field 'switchPromotionReply'");
        target.switchPromotionReply = finder.castView(view, R.id.switch_reply_promotion, "field 'switchPromotionReply'");
        view = finder.findRequiredView(source, R.id.switch_new_content, "field 'switchNewContent'");
        target.switchNewContent = finder.castView(view, R.id.switch_new_content, "field 'switchNewContent'");
        // The root layout whose background the activity repaints on each theme switch.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mRootLinearLayout'");
        target.mRootLinearLayout = finder.castView(view, R.id.ll_root, "field 'mRootLinearLayout'");
        // This id feeds both a field and a click handler, hence the combined description. The
        // listener is attached to the same view object that was just stored.
        view = finder.findRequiredView(source, R.id.rl_mode_day, "field 'mDayModeRelativeLayout' and method 'doSth'");
        target.mDayModeRelativeLayout = finder.castView(view, R.id.rl_mode_day, "field 'mDayModeRelativeLayout'");
        // DebouncingOnClickListener drops a second click that arrives before its posted reset
        // runs, so a quick double tap calls doSth once. Every clickable row here goes to doSth,
        // which tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final and captured, so the click calls into the activity instance that
                // was bound.
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mode_dark, "field 'mDarkModeRelativeLayout' and method 'doSth'");
        target.mDarkModeRelativeLayout = finder.castView(view, R.id.rl_mode_dark, "field 'mDarkModeRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        // From here on the views are only click targets with no field on the activity, so the
        // description names just the method.
        view = finder.findRequiredView(source, R.id.rl_select_default_time, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        // itv_back is looked up again below as the first entry of mIconTextViews. The same view is
        // therefore both a click target and one of the icons that get recolored.
        view = finder.findRequiredView(source, R.id.itv_back, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_set_nap, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_sleep_setting, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sleep_prepare, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_set_language, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'doSth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doSth(view);
            }
        });
        // Lists are built in the order written, and the activity reads some entries by index, so
        // reordering entries changes which view those reads reach. The generic argument on each
        // findRequiredView fixes the element type without a castView call.
        target.mIconTextViews = ButterKnife.Finder.listOf(
                finder.<IconTextView>findRequiredView(source, R.id.itv_back, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_brain_timing, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_sleep_setting, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_sleep_prepare, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_set_nap, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_language, "field 'mIconTextViews'")
        );
        // Divider views; the activity recolors them as a group with one background attribute
        // during a theme switch.
        target.mViewLines = ButterKnife.Finder.listOf(
                finder.<View>findRequiredView(source, R.id.v_1, "field 'mViewLines'"),
                finder.<View>findRequiredView(source, R.id.v_2, "field 'mViewLines'"),
                finder.<View>findRequiredView(source, R.id.v_3, "field 'mViewLines'"),
                finder.<View>findRequiredView(source, R.id.v_4, "field 'mViewLines'"),
                finder.<View>findRequiredView(source, R.id.v_5, "field 'mViewLines'")
        );
        // Index 0 (rcrl_1) opens the time picker for the night-mode end time, and index 1 (rcrl_2)
        // opens it for the start time, per the listeners the activity sets on them.
        target.mRoundCornerRelativeLayouts = ButterKnife.Finder.listOf(
                finder.<RoundCornerRelativeLayout>findRequiredView(source, R.id.rcrl_1, "field 'mRoundCornerRelativeLayouts'"),
                finder.<RoundCornerRelativeLayout>findRequiredView(source, R.id.rcrl_2, "field 'mRoundCornerRelativeLayouts'")
        );
        // Index 0 is tv_cache, the view the activity refreshes with the image cache size.
        // tv_set_language and tv_default_time are also bound to single fields above, so these
        // views can be reached two ways.
        target.mSecondaryTextViews = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_cache, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_set_language, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_notification_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_end_time_title, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_start_time_title, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_set_nap_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_sleep_set_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_no_wifi_download_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_play_compatible_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_warning_tone_sub, "field 'mSecondaryTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_default_time, "field 'mSecondaryTextViews'")
        );
        // Index 14 is tv_start_time and index 15 is tv_end_time; the activity writes times into
        // these two positions and highlights them directly. tv_title at index 0 is the same view
        // as tvTitleTitle.
        target.mBl5Bl1TextViews = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_title, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_play_music, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_play_default_timing, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_warning_tone, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_play_compatible, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_no_wifi_download, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_sleep_prepare, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_sleep, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_sleep_set, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_set_nap, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_theme, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_light_mode, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_dark_mode, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_change_timing, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_start_time, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_end_time, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_optimization, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_notification, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_push, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_comment, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_like, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_other, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_language, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_clear_cache, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_content_promotion, "field 'mBl5Bl1TextViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_new_content, "field 'mBl5Bl1TextViews'")
        );
    }

    /**
     * Clears each field that bind assigned, list fields included, so the activity holds no view
     * references after unbinding. The click listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleTitle = null;
        target.tvDefaultTime = null;
        target.mLightIconTextView = null;
        target.mDarkIconTextView = null;
        target.mTimingSwitchCompat = null;
        target.mCompatibleSwitchCompat = null;
        target.switchWarning = null;
        target.layoutDarkModeTime = null;
        target.swNotify = null;
        target.swNoWifi = null;
        target.mPermissionRecyclerView = null;
        target.tvLanguage = null;
        target.mSelectedV1 = null;
        target.mSelectedV2 = null;
        target.switchPushCommentReply = null;
        target.switchPushLikeCollect = null;
        target.switchPromotionReply = null;
        target.switchNewContent = null;
        target.mRootLinearLayout = null;
        target.mDayModeRelativeLayout = null;
        target.mDarkModeRelativeLayout = null;
        target.mIconTextViews = null;
        target.mViewLines = null;
        target.mRoundCornerRelativeLayouts = null;
        target.mSecondaryTextViews = null;
        target.mBl5Bl1TextViews = null;
    }
}
