/*
 * Connects the volume layout to an AdjustBrainVolumeFragment. bind finds three icon images, three
 * ColorfulSeekBars and the background view, assigns the icons and bars to the fragment's fields,
 * and sends clicks to the fragment; unbind nulls the six fields. The background view gets a
 * listener only, with no field.
 */
package com.ixlanex.brainmusic.view.player.fragment.brain;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.ColorfulSeekBar;
import com.ixlanex.brainmusic.R;

public class AdjustBrainVolumeFragment$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.fragment.brain.AdjustBrainVolumeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message built from this description, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.img_icon1, "field 'imgIcon1' and method 'onViewClicked'");
    target.imgIcon1 = finder.castView(view, R.id.img_icon1, "field 'imgIcon1'");
    // All three icons call the same onViewClicked, which picks the player by view id. Debouncing
    // ignores a click that comes before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView turns the found view into a ColorfulSeekBar for seekPlayer1 and names the field in
    // the error if the view has another type.
    target.seekPlayer1 = finder.castView(finder.findRequiredView(source, R.id.seek_player1, "field 'seekPlayer1'"), R.id.seek_player1, "field 'seekPlayer1'");
    view = finder.findRequiredView(source, R.id.img_icon2, "field 'imgIcon2' and method 'onViewClicked'");
    target.imgIcon2 = finder.castView(view, R.id.img_icon2, "field 'imgIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekPlayer2 = finder.castView(finder.findRequiredView(source, R.id.seek_player2, "field 'seekPlayer2'"), R.id.seek_player2, "field 'seekPlayer2'");
    view = finder.findRequiredView(source, R.id.img_icon3, "field 'imgIcon3' and method 'onViewClicked'");
    target.imgIcon3 = finder.castView(view, R.id.img_icon3, "field 'imgIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekPlayer3 = finder.castView(finder.findRequiredView(source, R.id.seek_player3, "field 'seekPlayer3'"), R.id.seek_player3, "field 'seekPlayer3'");
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgIcon1 = null;
    target.seekPlayer1 = null;
    target.imgIcon2 = null;
    target.seekPlayer2 = null;
    target.imgIcon3 = null;
    target.seekPlayer3 = null;
  }
}
