/*
 * Connects LabFinishFragment1's view fields and click handlers to a view tree. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. For
 * clickable views it also attaches a DebouncingOnClickListener that forwards to one of the
 * fragment's handler methods. unbind sets the same 19 fields back to null so the fragment holds no
 * views after teardown.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Binder for LabFinishFragment1 or a subclass; a subclass still gets exactly these fields and
 * listeners.
 */
public class LabFinishFragment1$$ViewBinder<T extends LabFinishFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field and method, so a failed lookup or cast reports
    // which binding broke.
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.dwMusicBrainIcon = finder.<MyImageView>castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    // The click goes on the surrounding RelativeLayout, not on the icon inside it, so a tap
    // anywhere in the slot reaches onViewClickedBrain.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon = finder.<RelativeLayout>castView(view, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    // DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the rest. All
    // three slot layouts share onViewClickedBrain, which tells them apart by the view id it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    target.dwMusicBrainIcon2 = finder.<MyImageView>castView(view, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon2 = finder.<RelativeLayout>castView(view, R.id.layout_dw_music_brain_icon2, "field 'layoutDwMusicBrainIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    target.dwMusicBrainIcon3 = finder.<MyImageView>castView(view, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3' and method 'onViewClickedBrain'");
    target.layoutDwMusicBrainIcon3 = finder.<RelativeLayout>castView(view, R.id.layout_dw_music_brain_icon3, "field 'layoutDwMusicBrainIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrain(p0);
      }
    });
    // Each of the five fish views gets its own listener but the same handler, onViewClickFish,
    // which maps the view id to a count of 1 to 5.
    view = finder.findRequiredView(source, R.id.fish_1, "field 'fish1' and method 'onViewClickFish'");
    target.fish1 = finder.<MyImageView>castView(view, R.id.fish_1, "field 'fish1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fish_2, "field 'fish2' and method 'onViewClickFish'");
    target.fish2 = finder.<MyImageView>castView(view, R.id.fish_2, "field 'fish2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fish_3, "field 'fish3' and method 'onViewClickFish'");
    target.fish3 = finder.<MyImageView>castView(view, R.id.fish_3, "field 'fish3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fish_4, "field 'fish4' and method 'onViewClickFish'");
    target.fish4 = finder.<MyImageView>castView(view, R.id.fish_4, "field 'fish4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fish_5, "field 'fish5' and method 'onViewClickFish'");
    target.fish5 = finder.<MyImageView>castView(view, R.id.fish_5, "field 'fish5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFish(p0);
      }
    });
    // The two text buttons share onViewClicked, which switches on the view id to choose between
    // restarting and collecting.
    view = finder.findRequiredView(source, R.id.tv_lab_again, "field 'tvLabAgain' and method 'onViewClicked'");
    target.tvLabAgain = finder.<TextView>castView(view, R.id.tv_lab_again, "field 'tvLabAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lab_collect, "field 'tvLabCollect' and method 'onViewClicked'");
    target.tvLabCollect = finder.<TextView>castView(view, R.id.tv_lab_collect, "field 'tvLabCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three description texts and the three rings below have no click handlers; the fragment
    // only fills and animates them.
    view = finder.findRequiredView(source, R.id.tv_music_desc, "field 'tvMusicDesc'");
    target.tvMusicDesc = finder.<TextView>castView(view, R.id.tv_music_desc, "field 'tvMusicDesc'");
    view = finder.findRequiredView(source, R.id.tv_music_desc2, "field 'tvMusicDesc2'");
    target.tvMusicDesc2 = finder.<TextView>castView(view, R.id.tv_music_desc2, "field 'tvMusicDesc2'");
    view = finder.findRequiredView(source, R.id.tv_music_desc3, "field 'tvMusicDesc3'");
    target.tvMusicDesc3 = finder.<TextView>castView(view, R.id.tv_music_desc3, "field 'tvMusicDesc3'");
    // The rings are the views showAnim and hideAnim scale in and out.
    view = finder.findRequiredView(source, R.id.img_cycle_outside, "field 'imgCycleOutside'");
    target.imgCycleOutside = finder.<ImageView>castView(view, R.id.img_cycle_outside, "field 'imgCycleOutside'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    target.imgCycleOutside2 = finder.<ImageView>castView(view, R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
    target.imgCycleOutside3 = finder.<ImageView>castView(view, R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
  }

  /**
   * Clears every field set in bind, so this list must change together with bind. Listeners stay on
   * the views, but those views go away with the fragment's view.
   */
  @Override
  public void unbind(T target) {
    target.dwMusicBrainIcon = null;
    target.layoutDwMusicBrainIcon = null;
    target.dwMusicBrainIcon2 = null;
    target.layoutDwMusicBrainIcon2 = null;
    target.dwMusicBrainIcon3 = null;
    target.layoutDwMusicBrainIcon3 = null;
    target.fish1 = null;
    target.fish2 = null;
    target.fish3 = null;
    target.fish4 = null;
    target.fish5 = null;
    target.tvLabAgain = null;
    target.tvLabCollect = null;
    target.tvMusicDesc = null;
    target.tvMusicDesc2 = null;
    target.tvMusicDesc3 = null;
    target.imgCycleOutside = null;
    target.imgCycleOutside2 = null;
    target.imgCycleOutside3 = null;
  }
}
