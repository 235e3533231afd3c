/*
 * Connects SoundLabFinishActivity to its layout and click handlers. bind looks up each view by id
 * inside source, casts it to the type of the matching field on target and stores it there. Where a
 * view also has a handler, bind attaches a click listener that calls the matching method on
 * target. Three floating brain-icon layouts get a listener but no field. unbind sets every field
 * that bind filled back to null, so the activity holds no views once it has been unbound.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.ScaleTimerView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter is bounded by SoundLabFinishActivity, so a subclass can be bound with the
 * same code; the binder only touches package-visible fields and public click methods on the
 * target.
 */
public class SoundLabFinishActivity$$ViewBinder<T extends SoundLabFinishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here, during
   * binding, instead of later in the activity. The quoted text names the field or method involved
   * and goes into that failure message. castView checks the view against the field's declared
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view variable is reused only for the views that need both a field and a listener,
    // so the listener is attached to the very object stored in the field.
    View view;
    // The description names both the field and the method because this one view serves both; if it
    // were missing, the error would point at both uses.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The listener is ButterKnife's debouncing kind, so a burst of taps on the back control is
    // collapsed instead of calling onViewBack several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBack();
      }
    });
    // Plain field bindings follow: these views have no handler and only become reachable from the
    // activity.
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutLabPrepareAll = finder.castView(finder.findRequiredView(source, R.id.layout_lab_prepare_all, "field 'layoutLabPrepareAll'"), R.id.layout_lab_prepare_all, "field 'layoutLabPrepareAll'");
    target.timerView = finder.castView(finder.findRequiredView(source, R.id.timerView, "field 'timerView'"), R.id.timerView, "field 'timerView'");
    target.imgScale = finder.castView(finder.findRequiredView(source, R.id.img_scale, "field 'imgScale'"), R.id.img_scale, "field 'imgScale'");
    target.imgStep3 = finder.castView(finder.findRequiredView(source, R.id.img_step3, "field 'imgStep3'"), R.id.img_step3, "field 'imgStep3'");
    target.layoutHbr = finder.castView(finder.findRequiredView(source, R.id.layout_hbr, "field 'layoutHbr'"), R.id.layout_hbr, "field 'layoutHbr'");
    target.imgCycleOutside = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside, "field 'imgCycleOutside'"), R.id.img_cycle_outside, "field 'imgCycleOutside'");
    target.dwMusicBrainIcon = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'"), R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.imgCycleOutsideFloat = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside_float, "field 'imgCycleOutsideFloat'"), R.id.img_cycle_outside_float, "field 'imgCycleOutsideFloat'");
    target.dwMusicBrainIconFloat = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon_float, "field 'dwMusicBrainIconFloat'"), R.id.dw_music_brain_icon_float, "field 'dwMusicBrainIconFloat'");
    // The outer brain-icon layout forwards the clicked view itself, because onViewClickedBrain
    // switches on the view id to choose which of the three music slots to toggle.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon = finder.castView(view, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is the one that was clicked, so its id is
        // R.id.layout_dw_music_brain_icon when onViewClickedBrain reads it.
        target.onViewClickedBrain(p0);
      }
    });
    target.tvMusicDesc = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc, "field 'tvMusicDesc'"), R.id.tv_music_desc, "field 'tvMusicDesc'");
    target.tvMusicDescFloat = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc_float, "field 'tvMusicDescFloat'"), R.id.tv_music_desc_float, "field 'tvMusicDescFloat'");
    target.imgCycleOutside2 = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside2, "field 'imgCycleOutside2'"), R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    target.dwMusicBrainIcon2 = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'"), R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    target.imgCycleOutside2Float = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside2_float, "field 'imgCycleOutside2Float'"), R.id.img_cycle_outside2_float, "field 'imgCycleOutside2Float'");
    target.dwMusicBrainIcon2Float = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon2_float, "field 'dwMusicBrainIcon2Float'"), R.id.dw_music_brain_icon2_float, "field 'dwMusicBrainIcon2Float'");
    // The second brain-icon layout uses the same handler; only its id tells the activity it means
    // the slot shown in the views with the "2" suffix.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon2 = finder.castView(view, R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    target.tvMusicDesc2 = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc2, "field 'tvMusicDesc2'"), R.id.tv_music_desc2, "field 'tvMusicDesc2'");
    target.tvMusicDesc2Float = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc2_float, "field 'tvMusicDesc2Float'"), R.id.tv_music_desc2_float, "field 'tvMusicDesc2Float'");
    target.imgCycleOutside3 = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside3, "field 'imgCycleOutside3'"), R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
    target.dwMusicBrainIcon3 = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'"), R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    target.imgCycleOutside3Float = finder.castView(finder.findRequiredView(source, R.id.img_cycle_outside3_float, "field 'imgCycleOutside3Float'"), R.id.img_cycle_outside3_float, "field 'imgCycleOutside3Float'");
    target.dwMusicBrainIcon3Float = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon3_float, "field 'dwMusicBrainIcon3Float'"), R.id.dw_music_brain_icon3_float, "field 'dwMusicBrainIcon3Float'");
    // The third brain-icon layout follows the same pattern and reports the id with the "3" suffix.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon3 = finder.castView(view, R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    target.tvMusicDesc3 = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc3, "field 'tvMusicDesc3'"), R.id.tv_music_desc3, "field 'tvMusicDesc3'");
    target.tvMusicDesc3Float = finder.castView(finder.findRequiredView(source, R.id.tv_music_desc3_float, "field 'tvMusicDesc3Float'"), R.id.tv_music_desc3_float, "field 'tvMusicDesc3Float'");
    target.tvDetectorTips = finder.castView(finder.findRequiredView(source, R.id.tv_detector_tips, "field 'tvDetectorTips'"), R.id.tv_detector_tips, "field 'tvDetectorTips'");
    target.layoutLabDetect1 = finder.castView(finder.findRequiredView(source, R.id.layout_lab_detect1, "field 'layoutLabDetect1'"), R.id.layout_lab_detect1, "field 'layoutLabDetect1'");
    target.tvTimer = finder.castView(finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'"), R.id.tv_timer, "field 'tvTimer'");
    // The finish button calls onClickTimerFinish with no argument, which ends the detection step
    // early by the same path the countdown uses when it runs out.
    view = finder.findRequiredView(source, R.id.tv_lab_finish, "field 'tvLabFinish' and method 'onClickTimerFinish'");
    target.tvLabFinish = finder.castView(view, R.id.tv_lab_finish, "field 'tvLabFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimerFinish();
      }
    });
    target.imgKey = finder.castView(finder.findRequiredView(source, R.id.img_key, "field 'imgKey'"), R.id.img_key, "field 'imgKey'");
    target.imgCat = finder.castView(finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'");
    target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvHbr = finder.castView(finder.findRequiredView(source, R.id.tv_hbr, "field 'tvHbr'"), R.id.tv_hbr, "field 'tvHbr'");
    target.progressHbr = finder.castView(finder.findRequiredView(source, R.id.progress_hbr, "field 'progressHbr'"), R.id.progress_hbr, "field 'progressHbr'");
    target.layoutImgProgress = finder.castView(finder.findRequiredView(source, R.id.layout_img_progress, "field 'layoutImgProgress'"), R.id.layout_img_progress, "field 'layoutImgProgress'");
    target.star1 = finder.castView(finder.findRequiredView(source, R.id.star_1, "field 'star1'"), R.id.star_1, "field 'star1'");
    target.star2 = finder.castView(finder.findRequiredView(source, R.id.star_2, "field 'star2'"), R.id.star_2, "field 'star2'");
    target.star3 = finder.castView(finder.findRequiredView(source, R.id.star_3, "field 'star3'"), R.id.star_3, "field 'star3'");
    target.star4 = finder.castView(finder.findRequiredView(source, R.id.star_4, "field 'star4'"), R.id.star_4, "field 'star4'");
    target.star5 = finder.castView(finder.findRequiredView(source, R.id.star_5, "field 'star5'"), R.id.star_5, "field 'star5'");
    // The collect and heart-message views share onViewClicked, and the activity separates them by
    // the id of the view passed in.
    view = finder.findRequiredView(source, R.id.tv_lab_collect, "field 'tvLabCollect' and method 'onViewClicked'");
    target.tvLabCollect = finder.castView(view, R.id.tv_lab_collect, "field 'tvLabCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the second caller of onViewClicked; its id leads the activity to finish and open the
    // heart-message screen.
    view = finder.findRequiredView(source, R.id.tv_lab_heart_message, "field 'tvLabHeartMessage' and method 'onViewClicked'");
    target.tvLabHeartMessage = finder.castView(view, R.id.tv_lab_heart_message, "field 'tvLabHeartMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
    // The floating copies of the three brain-icon layouts are bound with the method only, so no
    // field on the activity refers to them. Their clicks land in the same onViewClickedBrain cases
    // as the outer layouts.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon_float, "method 'onViewClickedBrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    // The floating copy for the "2" slot is grouped in the handler's switch with
    // layout_dw_music_brain_icon2, so both views toggle the same music.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon2_float, "method 'onViewClickedBrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    // The floating copy for the "3" slot shares its case with layout_dw_music_brain_icon3.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon3_float, "method 'onViewClickedBrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields assigned in bind, in the same order, so code that runs after
   * unbinding sees null fields. The click listeners stay attached to the views themselves; only
   * the references from the activity are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.layoutLabPrepareAll = null;
    target.timerView = null;
    target.imgScale = null;
    target.imgStep3 = null;
    target.layoutHbr = null;
    target.imgCycleOutside = null;
    target.dwMusicBrainIcon = null;
    target.imgCycleOutsideFloat = null;
    target.dwMusicBrainIconFloat = null;
    target.layoutDwMusicBrainIcon = null;
    target.tvMusicDesc = null;
    target.tvMusicDescFloat = null;
    target.imgCycleOutside2 = null;
    target.dwMusicBrainIcon2 = null;
    target.imgCycleOutside2Float = null;
    target.dwMusicBrainIcon2Float = null;
    target.layoutDwMusicBrainIcon2 = null;
    target.tvMusicDesc2 = null;
    target.tvMusicDesc2Float = null;
    target.imgCycleOutside3 = null;
    target.dwMusicBrainIcon3 = null;
    target.imgCycleOutside3Float = null;
    target.dwMusicBrainIcon3Float = null;
    target.layoutDwMusicBrainIcon3 = null;
    target.tvMusicDesc3 = null;
    target.tvMusicDesc3Float = null;
    target.tvDetectorTips = null;
    target.layoutLabDetect1 = null;
    target.tvTimer = null;
    target.tvLabFinish = null;
    target.imgKey = null;
    target.imgCat = null;
    target.imgTitleRightButton = null;
    target.tvHbr = null;
    target.progressHbr = null;
    target.layoutImgProgress = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvLabCollect = null;
    target.tvLabHeartMessage = null;
    target.tvTips = null;
  }
}
