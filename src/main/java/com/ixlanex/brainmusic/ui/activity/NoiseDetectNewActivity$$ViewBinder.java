/*
 * Attaches a NoiseDetectNewActivity, or a subclass of it, to its inflated layout using
 * ButterKnife. bind looks up each view by resource id through the Finder, casts it to the type of
 * the matching field and stores it on the target. It also hooks eight click listeners to seven
 * handler methods on the target. unbind clears every field that bind set, in the same order. bind
 * must finish before the target reads any of these fields, and unbind is the last step once the
 * target no longer needs its views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type bound T lets one binder serve NoiseDetectNewActivity and any subclass of it: each
 * assignment writes a field declared on NoiseDetectNewActivity, and each listener calls a method
 * declared there.
 */
public class NoiseDetectNewActivity$$ViewBinder<T extends NoiseDetectNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run strictly in layout-field order, and the single local view is reused for every
   * lookup. If any id is absent from source, findRequiredView throws IllegalStateException and the
   * method stops there. Fields assigned before that point stay set and the rest stay null; for
   * example, a missing R.id.tv_db leaves every field up to layoutNoiseDetectTips bound and tvDb
   * onward unbound. The Finder decides how source is searched, so the same code works whether
   * source is the activity or a root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument is only a description used in the exception message, so a failed lookup or
    // cast names the field involved.
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack'");
    // castView checks the found view against the field's declared type and throws
    // IllegalStateException with the same description if it does not match, instead of failing
    // later with a raw ClassCastException.
    target.imgTitleBack = finder.castView(view, R.id.img_title_back, "field 'imgTitleBack'");
    view = finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    target.tvTitleBackText = finder.castView(view, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    // The description names both the field and onClickBack, because this one id supplies the
    // stored field and the click target.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener lets only the first tap through until a re-enable step posted to
    // the view has run. The flag it checks is shared by all such listeners, so a second tap on any
    // debounced view in the same window is ignored, and doClick runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The click is forwarded without the view, so onClickBack takes no arguments.
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // This view is both stored as tvSelectMusicNext and wired to onClickIntro, so the field name
    // and the handler name differ here on purpose of the binding, not by accident of order.
    view = finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvSelectMusicNext' and method 'onClickIntro'");
    target.tvSelectMusicNext = finder.castView(view, R.id.tv_select_music_next, "field 'tvSelectMusicNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickIntro();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_select_scene, "field 'tvSelectScene'");
    target.tvSelectScene = finder.castView(view, R.id.tv_select_scene, "field 'tvSelectScene'");
    view = finder.findRequiredView(source, R.id.icon_sleep, "field 'iconSleep'");
    target.iconSleep = finder.castView(view, R.id.icon_sleep, "field 'iconSleep'");
    view = finder.findRequiredView(source, R.id.tv_sleep, "field 'tvSleep'");
    target.tvSleep = finder.castView(view, R.id.tv_sleep, "field 'tvSleep'");
    // layoutSleep and layoutAttention share one handler, onClickSleepOrAttention, which is why
    // both descriptions name the same method.
    view = finder.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onClickSleepOrAttention'");
    target.layoutSleep = finder.castView(view, R.id.layout_sleep, "field 'layoutSleep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The clicked view is passed through as v, so the shared handler receives layoutSleep here
        // and layoutAttention from the listener below, and can branch on which one was tapped.
        target.onClickSleepOrAttention(
          v
        );
      }
    });
    view = finder.findRequiredView(source, R.id.icon_attention, "field 'iconAttention'");
    target.iconAttention = finder.castView(view, R.id.icon_attention, "field 'iconAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // This is the second binding of onClickSleepOrAttention; each layout gets its own listener
    // instance, but both end in the same target method.
    view = finder.findRequiredView(source, R.id.layout_attention, "field 'layoutAttention' and method 'onClickSleepOrAttention'");
    target.layoutAttention = finder.castView(view, R.id.layout_attention, "field 'layoutAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // Here v is layoutAttention, which is what lets the shared handler tell this click apart
        // from the layoutSleep one.
        target.onClickSleepOrAttention(
          v
        );
      }
    });
    // Plain field bindings resume here; each pair is independent, so reordering them changes only
    // which fields are already set if a later lookup throws.
    view = finder.findRequiredView(source, R.id.layout_start_select_choice, "field 'layoutStartSelectChoice'");
    target.layoutStartSelectChoice = finder.castView(view, R.id.layout_start_select_choice, "field 'layoutStartSelectChoice'");
    view = finder.findRequiredView(source, R.id.view_poly_line, "field 'viewPolyLine'");
    target.viewPolyLine = finder.castView(view, R.id.view_poly_line, "field 'viewPolyLine'");
    view = finder.findRequiredView(source, R.id.view_poly_line_cover, "field 'viewPolyLineCover'");
    target.viewPolyLineCover = finder.castView(view, R.id.view_poly_line_cover, "field 'viewPolyLineCover'");
    view = finder.findRequiredView(source, R.id.img_cospace_intro, "field 'imgCospaceIntro'");
    target.imgCospaceIntro = finder.castView(view, R.id.img_cospace_intro, "field 'imgCospaceIntro'");
    view = finder.findRequiredView(source, R.id.tv_detecting_noise, "field 'tvDetectingNoise'");
    target.tvDetectingNoise = finder.castView(view, R.id.tv_detecting_noise, "field 'tvDetectingNoise'");
    // icon1, icon2, icon22, icon3 and icon33 are five separate ids; icon22 and icon33 map to
    // icon_2_2 and icon_3_3, not to repeats of icon_2 and icon_3.
    view = finder.findRequiredView(source, R.id.icon_1, "field 'icon1'");
    target.icon1 = finder.castView(view, R.id.icon_1, "field 'icon1'");
    view = finder.findRequiredView(source, R.id.icon_2, "field 'icon2'");
    target.icon2 = finder.castView(view, R.id.icon_2, "field 'icon2'");
    view = finder.findRequiredView(source, R.id.icon_2_2, "field 'icon22'");
    target.icon22 = finder.castView(view, R.id.icon_2_2, "field 'icon22'");
    view = finder.findRequiredView(source, R.id.icon_3, "field 'icon3'");
    target.icon3 = finder.castView(view, R.id.icon_3, "field 'icon3'");
    view = finder.findRequiredView(source, R.id.icon_3_3, "field 'icon33'");
    target.icon33 = finder.castView(view, R.id.icon_3_3, "field 'icon33'");
    view = finder.findRequiredView(source, R.id.layout_route_view, "field 'layoutRouteView'");
    target.layoutRouteView = finder.castView(view, R.id.layout_route_view, "field 'layoutRouteView'");
    // The ids rateView and timerView use camel case while most ids in this file use underscores;
    // the binding only needs the id in R to match the layout.
    view = finder.findRequiredView(source, R.id.rateView, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.rateView, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.view_circle_large, "field 'viewCircleLarge'");
    target.viewCircleLarge = finder.castView(view, R.id.view_circle_large, "field 'viewCircleLarge'");
    view = finder.findRequiredView(source, R.id.bezier, "field 'bezier'");
    target.bezier = finder.castView(view, R.id.bezier, "field 'bezier'");
    view = finder.findRequiredView(source, R.id.bezier_alpha, "field 'bezierAlpha'");
    target.bezierAlpha = finder.castView(view, R.id.bezier_alpha, "field 'bezierAlpha'");
    view = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tv_play_time, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.tv_play_time_minute_tail, "field 'tvPlayTimeMinuteTail'");
    target.tvPlayTimeMinuteTail = finder.castView(view, R.id.tv_play_time_minute_tail, "field 'tvPlayTimeMinuteTail'");
    view = finder.findRequiredView(source, R.id.tv_play_time_second, "field 'tvPlayTimeSecond'");
    target.tvPlayTimeSecond = finder.castView(view, R.id.tv_play_time_second, "field 'tvPlayTimeSecond'");
    view = finder.findRequiredView(source, R.id.layout_play_time, "field 'layoutPlayTime'");
    target.layoutPlayTime = finder.castView(view, R.id.layout_play_time, "field 'layoutPlayTime'");
    view = finder.findRequiredView(source, R.id.view_circle_middle, "field 'viewCircleMiddle'");
    target.viewCircleMiddle = finder.castView(view, R.id.view_circle_middle, "field 'viewCircleMiddle'");
    view = finder.findRequiredView(source, R.id.view_circle_little, "field 'viewCircleLittle'");
    target.viewCircleLittle = finder.castView(view, R.id.view_circle_little, "field 'viewCircleLittle'");
    view = finder.findRequiredView(source, R.id.layout_detect_meter, "field 'layoutDetectMeter'");
    target.layoutDetectMeter = finder.castView(view, R.id.layout_detect_meter, "field 'layoutDetectMeter'");
    view = finder.findRequiredView(source, R.id.layout_detect_rate, "field 'layoutDetectRate'");
    target.layoutDetectRate = finder.castView(view, R.id.layout_detect_rate, "field 'layoutDetectRate'");
    view = finder.findRequiredView(source, R.id.timerView, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.timerView, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.bezier_cool_down, "field 'bezierCoolDown'");
    target.bezierCoolDown = finder.castView(view, R.id.bezier_cool_down, "field 'bezierCoolDown'");
    view = finder.findRequiredView(source, R.id.bezier_alpha_cool_down, "field 'bezierAlphaCoolDown'");
    target.bezierAlphaCoolDown = finder.castView(view, R.id.bezier_alpha_cool_down, "field 'bezierAlphaCoolDown'");
    view = finder.findRequiredView(source, R.id.tv_cool_down_time, "field 'tvCoolDownTime'");
    target.tvCoolDownTime = finder.castView(view, R.id.tv_cool_down_time, "field 'tvCoolDownTime'");
    view = finder.findRequiredView(source, R.id.tv_cool_down_minute_tail, "field 'tvCoolDownMinuteTail'");
    target.tvCoolDownMinuteTail = finder.castView(view, R.id.tv_cool_down_minute_tail, "field 'tvCoolDownMinuteTail'");
    view = finder.findRequiredView(source, R.id.tv_cool_down_second, "field 'tvCoolDownSecond'");
    target.tvCoolDownSecond = finder.castView(view, R.id.tv_cool_down_second, "field 'tvCoolDownSecond'");
    view = finder.findRequiredView(source, R.id.layout_cool_down_time, "field 'layoutCoolDownTime'");
    target.layoutCoolDownTime = finder.castView(view, R.id.layout_cool_down_time, "field 'layoutCoolDownTime'");
    view = finder.findRequiredView(source, R.id.tv_cool_down_tips, "field 'tvCoolDownTips'");
    target.tvCoolDownTips = finder.castView(view, R.id.tv_cool_down_tips, "field 'tvCoolDownTips'");
    // Stored as tvCoolDownJumpVip and also wired to onClickCoolDownJumpVip, like the other views
    // whose description names a method.
    view = finder.findRequiredView(source, R.id.tv_cool_down_jump_vip, "field 'tvCoolDownJumpVip' and method 'onClickCoolDownJumpVip'");
    target.tvCoolDownJumpVip = finder.castView(view, R.id.tv_cool_down_jump_vip, "field 'tvCoolDownJumpVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // No argument is forwarded, matching the zero-parameter handler.
        target.onClickCoolDownJumpVip();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cool_down, "field 'layoutCoolDown'");
    target.layoutCoolDown = finder.castView(view, R.id.layout_cool_down, "field 'layoutCoolDown'");
    // tvCloseIntro is bound both as a field and as the click source for onClickCloseIntro.
    view = finder.findRequiredView(source, R.id.tv_close_intro, "field 'tvCloseIntro' and method 'onClickCloseIntro'");
    target.tvCloseIntro = finder.castView(view, R.id.tv_close_intro, "field 'tvCloseIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickCloseIntro();
      }
    });
    // No castView call here: the field takes the found View as it is, so no type check is needed.
    // The same holds for vModeChooseBar, vBottomAreaBg and layoutBgCover.
    view = finder.findRequiredView(source, R.id.intro_circle, "field 'vIntroCircle'");
    target.vIntroCircle = view;
    view = finder.findRequiredView(source, R.id.mode_choose_bar, "field 'vModeChooseBar'");
    target.vModeChooseBar = view;
    // The three mode buttons are bound as fields only; no listener is set on them here, so any
    // click handling for them must be set up by the target itself.
    view = finder.findRequiredView(source, R.id.basic_mode_btn, "field 'vBasicModeBtn'");
    target.vBasicModeBtn = finder.castView(view, R.id.basic_mode_btn, "field 'vBasicModeBtn'");
    view = finder.findRequiredView(source, R.id.sleep_mode_btn, "field 'vSleepModeBtn'");
    target.vSleepModeBtn = finder.castView(view, R.id.sleep_mode_btn, "field 'vSleepModeBtn'");
    view = finder.findRequiredView(source, R.id.deep_mode_btn, "field 'vDeepModeBtn'");
    target.vDeepModeBtn = finder.castView(view, R.id.deep_mode_btn, "field 'vDeepModeBtn'");
    view = finder.findRequiredView(source, R.id.player_state_view, "field 'vPlayerStateView'");
    target.vPlayerStateView = finder.castView(view, R.id.player_state_view, "field 'vPlayerStateView'");
    view = finder.findRequiredView(source, R.id.bottom_area_bg, "field 'vBottomAreaBg'");
    target.vBottomAreaBg = view;
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.view_circle_middle_intro, "field 'viewCircleMiddleIntro'");
    target.viewCircleMiddleIntro = finder.castView(view, R.id.view_circle_middle_intro, "field 'viewCircleMiddleIntro'");
    view = finder.findRequiredView(source, R.id.view_circle_little_intro, "field 'viewCircleLittleIntro'");
    target.viewCircleLittleIntro = finder.castView(view, R.id.view_circle_little_intro, "field 'viewCircleLittleIntro'");
    view = finder.findRequiredView(source, R.id.bezier_intro, "field 'bezierIntro'");
    target.bezierIntro = finder.castView(view, R.id.bezier_intro, "field 'bezierIntro'");
    view = finder.findRequiredView(source, R.id.bezier_alpha_intro, "field 'bezierAlphaIntro'");
    target.bezierAlphaIntro = finder.castView(view, R.id.bezier_alpha_intro, "field 'bezierAlphaIntro'");
    view = finder.findRequiredView(source, R.id.layout_bezier_intro, "field 'layoutBezierIntro'");
    target.layoutBezierIntro = finder.castView(view, R.id.layout_bezier_intro, "field 'layoutBezierIntro'");
    view = finder.findRequiredView(source, R.id.tv_cospace_intro_title, "field 'tvCospaceIntroTitle'");
    target.tvCospaceIntroTitle = finder.castView(view, R.id.tv_cospace_intro_title, "field 'tvCospaceIntroTitle'");
    view = finder.findRequiredView(source, R.id.bg_detect_intro, "field 'bgDetectIntro'");
    target.bgDetectIntro = finder.castView(view, R.id.bg_detect_intro, "field 'bgDetectIntro'");
    view = finder.findRequiredView(source, R.id.img_wave, "field 'imgWave'");
    target.imgWave = finder.castView(view, R.id.img_wave, "field 'imgWave'");
    view = finder.findRequiredView(source, R.id.img_cospace, "field 'imgCospace'");
    target.imgCospace = finder.castView(view, R.id.img_cospace, "field 'imgCospace'");
    view = finder.findRequiredView(source, R.id.tv_detect_finish, "field 'tvDetectFinish'");
    target.tvDetectFinish = finder.castView(view, R.id.tv_detect_finish, "field 'tvDetectFinish'");
    // tvMoreSetting is both a stored field and the click source for onClickMoreSetting.
    view = finder.findRequiredView(source, R.id.tv_more_setting, "field 'tvMoreSetting' and method 'onClickMoreSetting'");
    target.tvMoreSetting = finder.castView(view, R.id.tv_more_setting, "field 'tvMoreSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickMoreSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_finish_button_board, "field 'layoutFinishButtonBoard'");
    target.layoutFinishButtonBoard = finder.castView(view, R.id.layout_finish_button_board, "field 'layoutFinishButtonBoard'");
    view = finder.findRequiredView(source, R.id.tv_detect_fail_tips, "field 'tvDetectFailTips'");
    target.tvDetectFailTips = finder.castView(view, R.id.tv_detect_fail_tips, "field 'tvDetectFailTips'");
    // tvTryAgain is the last view wired to a click handler in this method; the bindings after it
    // are fields only.
    view = finder.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onClickTryAgain'");
    target.tvTryAgain = finder.castView(view, R.id.tv_try_again, "field 'tvTryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickTryAgain();
      }
    });
    // The field named root is bound to R.id.root like any other view; it is not the source passed
    // in, which may be a different object.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.layout_noise_detect_tips, "field 'layoutNoiseDetectTips'");
    target.layoutNoiseDetectTips = finder.castView(view, R.id.layout_noise_detect_tips, "field 'layoutNoiseDetectTips'");
    view = finder.findRequiredView(source, R.id.tv_db, "field 'tvDb'");
    target.tvDb = finder.castView(view, R.id.tv_db, "field 'tvDb'");
    view = finder.findRequiredView(source, R.id.layout_db, "field 'layoutDb'");
    target.layoutDb = finder.castView(view, R.id.layout_db, "field 'layoutDb'");
    view = finder.findRequiredView(source, R.id.tv_db_tail, "field 'tvDbTail'");
    target.tvDbTail = finder.castView(view, R.id.tv_db_tail, "field 'tvDbTail'");
    view = finder.findRequiredView(source, R.id.img_axis, "field 'imgAxis'");
    target.imgAxis = finder.castView(view, R.id.img_axis, "field 'imgAxis'");
    // layoutBgCover is the fourth field bound without a cast, like vIntroCircle, vModeChooseBar
    // and vBottomAreaBg.
    view = finder.findRequiredView(source, R.id.layout_bg_cover, "field 'layoutBgCover'");
    target.layoutBgCover = view;
    view = finder.findRequiredView(source, R.id.img_finish_cloud, "field 'imgFinishCloud'");
    target.imgFinishCloud = finder.castView(view, R.id.img_finish_cloud, "field 'imgFinishCloud'");
    view = finder.findRequiredView(source, R.id.layout_rateView_and_pointer, "field 'layoutRateViewAndPointer'");
    target.layoutRateViewAndPointer = finder.castView(view, R.id.layout_rateView_and_pointer, "field 'layoutRateViewAndPointer'");
    // iconPointer is the last lookup, so it is set only when every earlier lookup and cast
    // succeeded.
    view = finder.findRequiredView(source, R.id.icon_pointer, "field 'iconPointer'");
    target.iconPointer = finder.castView(view, R.id.icon_pointer, "field 'iconPointer'");
  }

  /**
   * Nulls all 79 fields that bind assigned, in the same order, so the target drops its references
   * to the view tree. The listeners set in bind are left on their views, and those listeners still
   * hold target. Calling this before bind, or twice, just writes null to fields that are already
   * null.
   */
  @Override public void unbind(T target) {
    target.imgTitleBack = null;
    target.tvTitleBackText = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvSelectMusicNext = null;
    target.layoutGeneralTitleBg = null;
    target.tvSelectScene = null;
    target.iconSleep = null;
    target.tvSleep = null;
    target.layoutSleep = null;
    target.iconAttention = null;
    target.tvAttention = null;
    target.layoutAttention = null;
    target.layoutStartSelectChoice = null;
    target.viewPolyLine = null;
    target.viewPolyLineCover = null;
    target.imgCospaceIntro = null;
    target.tvDetectingNoise = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon22 = null;
    target.icon3 = null;
    target.icon33 = null;
    target.layoutRouteView = null;
    target.rateView = null;
    target.viewCircleLarge = null;
    target.bezier = null;
    target.bezierAlpha = null;
    target.tvPlayTime = null;
    target.tvPlayTimeMinuteTail = null;
    target.tvPlayTimeSecond = null;
    target.layoutPlayTime = null;
    target.viewCircleMiddle = null;
    target.viewCircleLittle = null;
    target.layoutDetectMeter = null;
    target.layoutDetectRate = null;
    target.timerView = null;
    target.bezierCoolDown = null;
    target.bezierAlphaCoolDown = null;
    target.tvCoolDownTime = null;
    target.tvCoolDownMinuteTail = null;
    target.tvCoolDownSecond = null;
    target.layoutCoolDownTime = null;
    target.tvCoolDownTips = null;
    target.tvCoolDownJumpVip = null;
    target.layoutCoolDown = null;
    target.tvCloseIntro = null;
    // Fields that were stored without a cast are cleared the same way as the cast ones.
    target.vIntroCircle = null;
    target.vModeChooseBar = null;
    target.vBasicModeBtn = null;
    target.vSleepModeBtn = null;
    target.vDeepModeBtn = null;
    target.vPlayerStateView = null;
    target.vBottomAreaBg = null;
    target.tvIntro = null;
    target.viewCircleMiddleIntro = null;
    target.viewCircleLittleIntro = null;
    target.bezierIntro = null;
    target.bezierAlphaIntro = null;
    target.layoutBezierIntro = null;
    target.tvCospaceIntroTitle = null;
    target.bgDetectIntro = null;
    target.imgWave = null;
    target.imgCospace = null;
    target.tvDetectFinish = null;
    target.tvMoreSetting = null;
    target.layoutFinishButtonBoard = null;
    target.tvDetectFailTips = null;
    target.tvTryAgain = null;
    target.root = null;
    target.layoutNoiseDetectTips = null;
    target.tvDb = null;
    target.layoutDb = null;
    target.tvDbTail = null;
    target.imgAxis = null;
    target.layoutBgCover = null;
    target.imgFinishCloud = null;
    target.layoutRateViewAndPointer = null;
    // After this line no field on target set by bind still points at a view, so any target code
    // that runs later must not use these fields without binding again.
    target.iconPointer = null;
  }
}
