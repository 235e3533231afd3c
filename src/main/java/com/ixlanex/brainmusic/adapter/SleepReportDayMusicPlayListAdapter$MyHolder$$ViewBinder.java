/*
 * Fills the sixteen view fields of the day music play-list row holder from its item layout, and
 * clears them again. bind looks up each id as a required view and casts it to the field's declared
 * type. unbind nulls the same fields so the holder no longer refers to its views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayMusicPlayListAdapter$MyHolder$$ViewBinder<T extends SleepReportDayMusicPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each findRequiredView call fails when the
    // id is absent from source, and its message carries the quoted field name. A layout missing
    // any of these ids therefore stops binding at that field.
    View view;
    view = finder.findRequiredView(source, R.id.icon_type, "field 'iconType'");
    target.iconType = finder.castView(view, R.id.icon_type, "field 'iconType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    // The four slots are looked up from slot 4 down to slot 1, each as triangle image, cover
    // image, then enclosing layout. The order does not change the result because each lookup is
    // independent.
    view = finder.findRequiredView(source, R.id.img_triangle_4, "field 'imgTriangle4'");
    target.imgTriangle4 = finder.castView(view, R.id.img_triangle_4, "field 'imgTriangle4'");
    view = finder.findRequiredView(source, R.id.img_cover_4, "field 'imgCover4'");
    target.imgCover4 = finder.castView(view, R.id.img_cover_4, "field 'imgCover4'");
    view = finder.findRequiredView(source, R.id.layout_4, "field 'layout4'");
    target.layout4 = finder.castView(view, R.id.layout_4, "field 'layout4'");
    view = finder.findRequiredView(source, R.id.img_triangle_3, "field 'imgTriangle3'");
    target.imgTriangle3 = finder.castView(view, R.id.img_triangle_3, "field 'imgTriangle3'");
    view = finder.findRequiredView(source, R.id.img_cover_3, "field 'imgCover3'");
    target.imgCover3 = finder.castView(view, R.id.img_cover_3, "field 'imgCover3'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout_3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.img_triangle_2, "field 'imgTriangle2'");
    target.imgTriangle2 = finder.castView(view, R.id.img_triangle_2, "field 'imgTriangle2'");
    view = finder.findRequiredView(source, R.id.img_cover_2, "field 'imgCover2'");
    target.imgCover2 = finder.castView(view, R.id.img_cover_2, "field 'imgCover2'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.img_triangle_1, "field 'imgTriangle1'");
    target.imgTriangle1 = finder.castView(view, R.id.img_triangle_1, "field 'imgTriangle1'");
    view = finder.findRequiredView(source, R.id.img_cover_1, "field 'imgCover1'");
    target.imgCover1 = finder.castView(view, R.id.img_cover_1, "field 'imgCover1'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * Nulls every field that bind set, in the same order, so a holder kept after its views are gone
   * does not hold on to them. The holder must be bound again before its fields are read.
   */
  @Override
  public void unbind(T target) {
    target.iconType = null;
    target.tvType = null;
    target.layoutType = null;
    target.imgTriangle4 = null;
    target.imgCover4 = null;
    target.layout4 = null;
    target.imgTriangle3 = null;
    target.imgCover3 = null;
    target.layout3 = null;
    target.imgTriangle2 = null;
    target.imgCover2 = null;
    target.layout2 = null;
    target.imgTriangle1 = null;
    target.imgCover1 = null;
    target.layout1 = null;
    target.tvCount = null;
  }
}
