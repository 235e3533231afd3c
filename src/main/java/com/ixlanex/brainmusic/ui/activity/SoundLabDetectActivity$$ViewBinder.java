/*
 * Fills every view field of SoundLabDetectActivity from the inflated layout and wires two click
 * handlers; unbind later clears the same fields. Each field is found by its resource id with
 * findRequiredView, then cast with castView to the field's declared type. Both calls receive a
 * description string that ButterKnife puts into its error message when a view is absent or has the
 * wrong type. The binder and the activity must therefore stay in step: every id used here has to
 * exist in the layout, and every field assigned here is set back to null in unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.CycleFrameLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.NumberAnimTextView;
import com.priteza.fenroren.library.view.ScaleTimerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HBDetectorView;

/**
 * Binder for SoundLabDetectActivity and any subclass of it. It writes straight into the activity's
 * package-private fields, so it relies on sharing the activity's package.
 */
public class SoundLabDetectActivity$$ViewBinder<T extends SoundLabDetectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the views in a fixed order. It stops at the first view that is missing or of the
   * wrong type, because findRequiredView and castView throw instead of returning null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Keeps the found view in a local variable because two things use it: it is cast into the
    // tvTitleBack field, and it also gets the back click listener. That is why this field is not
    // bound in a single expression like the ones after it.
    view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled.
    // A fast double tap on the back area therefore calls onViewClicked, and so onBackPressed, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views have no listener, so each is found and cast in one expression. The
    // description string names only the field, unlike the two clickable views whose strings also
    // name their method.
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.imgTips = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_lab_tips, "field 'imgTips'"), R.id.img_lab_tips, "field 'imgTips'");
    // Whole-panel view: the same found view becomes layoutLabDetect1 and also routes taps to
    // onClickAnyWhere. The activity acts on such a tap only after a failed detection.
    view = (View) finder.findRequiredView(source, R.id.layout_lab_detect1, "field 'layoutLabDetect1' and method 'onClickAnyWhere'");
    target.layoutLabDetect1 = (LinearLayout) finder.castView(view, R.id.layout_lab_detect1, "field 'layoutLabDetect1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnyWhere();
      }
    });
    // The detector view is cast to HBDetectorView, the app's own model class. A layout that
    // declares a different view class under this id fails here with the cast error.
    target.detectorView = (HBDetectorView) finder.castView((View) finder.findRequiredView(source, R.id.detectorView, "field 'detectorView'"), R.id.detectorView, "field 'detectorView'");
    target.imgHbrInit = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_hbr_init, "field 'imgHbrInit'"), R.id.img_hbr_init, "field 'imgHbrInit'");
    target.tvHbr = (NumberAnimTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hbr, "field 'tvHbr'"), R.id.tv_hbr, "field 'tvHbr'");
    target.layoutHbr = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_hbr, "field 'layoutHbr'"), R.id.layout_hbr, "field 'layoutHbr'");
    target.tvDetectorTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detector_tips, "field 'tvDetectorTips'"), R.id.tv_detector_tips, "field 'tvDetectorTips'");
    target.timerView = (ScaleTimerView) finder.castView((View) finder.findRequiredView(source, R.id.timerView, "field 'timerView'"), R.id.timerView, "field 'timerView'");
    target.imgScale = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scale, "field 'imgScale'"), R.id.img_scale, "field 'imgScale'");
    target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.imgStep2 = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_step2, "field 'imgStep2'"), R.id.img_step2, "field 'imgStep2'");
    target.imgStep3 = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_step3, "field 'imgStep3'"), R.id.img_step3, "field 'imgStep3'");
    target.imgCycleOutside = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_cycle_outside, "field 'imgCycleOutside'"), R.id.img_cycle_outside, "field 'imgCycleOutside'");
    target.dwMusicBrainIcon = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'"), R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.layoutDwMusicBrainIcon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'"), R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    target.imgCycleOutside2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_cycle_outside2, "field 'imgCycleOutside2'"), R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    target.dwMusicBrainIcon2 = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'"), R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    target.layoutDwMusicBrainIcon2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2'"), R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2'");
    target.imgCycleOutside3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_cycle_outside3, "field 'imgCycleOutside3'"), R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
    target.dwMusicBrainIcon3 = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'"), R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    target.layoutDwMusicBrainIcon3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3'"), R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3'");
    // Two Lottie views and the round container that holds the code-rain animation. The activity
    // chains these two animations at the end of step 2.
    target.animCodeRain = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.anim_code_rain, "field 'animCodeRain'"), R.id.anim_code_rain, "field 'animCodeRain'");
    target.animCodeRain2 = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.anim_code_rain2, "field 'animCodeRain2'"), R.id.anim_code_rain2, "field 'animCodeRain2'");
    target.cycleCodeRain = (CycleFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.cycle_code_rain, "field 'cycleCodeRain'"), R.id.cycle_code_rain, "field 'cycleCodeRain'");
    target.animHbr = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.anim_hbr, "field 'animHbr'"), R.id.anim_hbr, "field 'animHbr'");
    target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
  }

  /**
   * Sets every bound field back to null, the same list as in bind. This drops the activity's
   * references to its views; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.layoutGeneralTitleBg = null;
    target.imgTips = null;
    target.layoutLabDetect1 = null;
    target.detectorView = null;
    target.imgHbrInit = null;
    target.tvHbr = null;
    target.layoutHbr = null;
    target.tvDetectorTips = null;
    target.timerView = null;
    target.imgScale = null;
    target.tvWebviewShare = null;
    target.imgStep2 = null;
    target.imgStep3 = null;
    target.imgCycleOutside = null;
    target.dwMusicBrainIcon = null;
    target.layoutDwMusicBrainIcon = null;
    target.imgCycleOutside2 = null;
    target.dwMusicBrainIcon2 = null;
    target.layoutDwMusicBrainIcon2 = null;
    target.imgCycleOutside3 = null;
    target.dwMusicBrainIcon3 = null;
    target.layoutDwMusicBrainIcon3 = null;
    target.animCodeRain = null;
    target.animCodeRain2 = null;
    target.cycleCodeRain = null;
    target.animHbr = null;
    target.tvTips = null;
  }
}
