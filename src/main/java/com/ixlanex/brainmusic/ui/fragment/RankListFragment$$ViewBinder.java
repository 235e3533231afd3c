/*
 * Copies views from an inflated rank-list layout into RankListFragment's fields and attaches its
 * click handlers, then clears those fields again. bind takes each view from source through the
 * ButterKnife Finder, casts it to the field's type and stores it on target. Five of the views also
 * get a DebouncingOnClickListener that forwards the tap to a no-argument method on target. unbind
 * must come after bind and only nulls the fields; the click listeners stay attached to the views
 * and keep a reference to target.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * Typed on T so a subclass of RankListFragment can reuse the same field and method bindings; every
 * field and method touched here must stay non-private in the fragment for this code to compile.
 */
public class RankListFragment$$ViewBinder<T extends RankListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception naming the quoted field or method when the id is
   * absent from source, and castView fails the same way when the view is not of the field's class,
   * so every id here must exist in the layout with a matching type. Fields are filled in this
   * order, so a missing id leaves the earlier fields set and the later ones null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each assignment it still holds the view that the
    // following setOnClickListener, if any, attaches to.
    View view;
    view = finder.findRequiredView(source, R.id.rv_music_list, "field 'rvMusicList'");
    target.rvMusicList = (MyRecyclerView) finder.castView(view, R.id.rv_music_list, "field 'rvMusicList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (StressRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rv_music_list_sum, "field 'rvMusicListSum'");
    target.rvMusicListSum = (MyRecyclerView) finder.castView(view, R.id.rv_music_list_sum, "field 'rvMusicListSum'");
    view = finder.findRequiredView(source, R.id.refresh_view_sum, "field 'refreshViewSum'");
    target.refreshViewSum = (StressRefreshLayout) finder.castView(view, R.id.refresh_view_sum, "field 'refreshViewSum'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside1, "field 'imgCycleOutside1'");
    target.imgCycleOutside1 = (ImageView) finder.castView(view, R.id.img_cycle_outside1, "field 'imgCycleOutside1'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside1, "field 'imgCycleInside1'");
    target.imgCycleInside1 = (ImageView) finder.castView(view, R.id.img_cycle_inside1, "field 'imgCycleInside1'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon1, "field 'dwMusicBrainIcon1'");
    target.dwMusicBrainIcon1 = (ImageView) finder.castView(view, R.id.dw_music_brain_icon1, "field 'dwMusicBrainIcon1'");
    view = finder.findRequiredView(source, R.id.tv_music_brain_title1, "field 'tvMusicBrainTitle1'");
    target.tvMusicBrainTitle1 = (TextView) finder.castView(view, R.id.tv_music_brain_title1, "field 'tvMusicBrainTitle1'");
    view = finder.findRequiredView(source, R.id.tv_item_listen_rate1, "field 'tvItemListenRate1'");
    target.tvItemListenRate1 = (TextView) finder.castView(view, R.id.tv_item_listen_rate1, "field 'tvItemListenRate1'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    target.imgCycleOutside2 = (ImageView) finder.castView(view, R.id.img_cycle_outside2, "field 'imgCycleOutside2'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside2, "field 'imgCycleInside2'");
    target.imgCycleInside2 = (ImageView) finder.castView(view, R.id.img_cycle_inside2, "field 'imgCycleInside2'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    target.dwMusicBrainIcon2 = (ImageView) finder.castView(view, R.id.dw_music_brain_icon2, "field 'dwMusicBrainIcon2'");
    view = finder.findRequiredView(source, R.id.tv_music_brain_title2, "field 'tvMusicBrainTitle2'");
    target.tvMusicBrainTitle2 = (TextView) finder.castView(view, R.id.tv_music_brain_title2, "field 'tvMusicBrainTitle2'");
    view = finder.findRequiredView(source, R.id.tv_item_listen_rate2, "field 'tvItemListenRate2'");
    target.tvItemListenRate2 = (TextView) finder.castView(view, R.id.tv_item_listen_rate2, "field 'tvItemListenRate2'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
    target.imgCycleOutside3 = (ImageView) finder.castView(view, R.id.img_cycle_outside3, "field 'imgCycleOutside3'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside3, "field 'imgCycleInside3'");
    target.imgCycleInside3 = (ImageView) finder.castView(view, R.id.img_cycle_inside3, "field 'imgCycleInside3'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    target.dwMusicBrainIcon3 = (ImageView) finder.castView(view, R.id.dw_music_brain_icon3, "field 'dwMusicBrainIcon3'");
    view = finder.findRequiredView(source, R.id.tv_music_brain_title3, "field 'tvMusicBrainTitle3'");
    target.tvMusicBrainTitle3 = (TextView) finder.castView(view, R.id.tv_music_brain_title3, "field 'tvMusicBrainTitle3'");
    view = finder.findRequiredView(source, R.id.tv_item_listen_rate3, "field 'tvItemListenRate3'");
    target.tvItemListenRate3 = (TextView) finder.castView(view, R.id.tv_item_listen_rate3, "field 'tvItemListenRate3'");
    // tv_rank_week serves both as a field and as a click target, so its failure text names both.
    view = finder.findRequiredView(source, R.id.tv_rank_week, "field 'tvTabRankWeek' and method 'onClickRankWeek'");
    target.tvTabRankWeek = (TextView) finder.castView(view, R.id.tv_rank_week, "field 'tvTabRankWeek'");
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // processed the first, so a fast double tap calls onClickRankWeek once; the fragment's own
    // check on rankTabState makes a repeat tap a no-op as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRankWeek();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank_sum, "field 'tvTabRankSum' and method 'onClickRankSum'");
    target.tvTabRankSum = (TextView) finder.castView(view, R.id.tv_rank_sum, "field 'tvTabRankSum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRankSum();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rank_list_top, "field 'layoutTop'");
    target.layoutTop = (MyRelativeLayout) finder.castView(view, R.id.layout_rank_list_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.img_head_phone1, "field 'imgHeadPhone1'");
    target.imgHeadPhone1 = (ImageView) finder.castView(view, R.id.img_head_phone1, "field 'imgHeadPhone1'");
    view = finder.findRequiredView(source, R.id.img_head_phone2, "field 'imgHeadPhone2'");
    target.imgHeadPhone2 = (ImageView) finder.castView(view, R.id.img_head_phone2, "field 'imgHeadPhone2'");
    view = finder.findRequiredView(source, R.id.img_head_phone3, "field 'imgHeadPhone3'");
    target.imgHeadPhone3 = (ImageView) finder.castView(view, R.id.img_head_phone3, "field 'imgHeadPhone3'");
    // The three layout_dw_music_brain_icon containers are bound only for clicks and have no
    // fields, so the fragment cannot reach these views; each forwards to onClickIcon1, 2 or 3 in
    // the same order.
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon1, "method 'onClickIcon1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon1();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon2, "method 'onClickIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon2();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon3, "method 'onClickIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon3();
      }
    });
  }

  /**
   * Sets all 25 view fields assigned in bind back to null, so any fragment code that runs
   * afterwards, such as a late network callback, must check them for null first; it does not
   * remove the listeners.
   */
  @Override
  public void unbind(T target) {
    target.rvMusicList = null;
    target.refreshView = null;
    target.rvMusicListSum = null;
    target.refreshViewSum = null;
    target.imgCycleOutside1 = null;
    target.imgCycleInside1 = null;
    target.dwMusicBrainIcon1 = null;
    target.tvMusicBrainTitle1 = null;
    target.tvItemListenRate1 = null;
    target.imgCycleOutside2 = null;
    target.imgCycleInside2 = null;
    target.dwMusicBrainIcon2 = null;
    target.tvMusicBrainTitle2 = null;
    target.tvItemListenRate2 = null;
    target.imgCycleOutside3 = null;
    target.imgCycleInside3 = null;
    target.dwMusicBrainIcon3 = null;
    target.tvMusicBrainTitle3 = null;
    target.tvItemListenRate3 = null;
    target.tvTabRankWeek = null;
    target.tvTabRankSum = null;
    target.layoutTop = null;
    target.imgHeadPhone1 = null;
    target.imgHeadPhone2 = null;
    target.imgHeadPhone3 = null;
  }
}
