/*
 * Looks up each view of a music-play card by resource id inside the holder's item view and stores
 * it in the matching MyHolder field, then sets all of those fields back to null on unbind. bind
 * has to run before anything reads the fields, and MyHolder ensures this by calling
 * ButterKnife.bind first in its constructor. If an id is missing, findRequiredView fails with the
 * quoted field name in its message. castView fails the same way when the view's type does not
 * match the field's type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * The type bound T lets one binder serve MyHolder or any subclass of it, because it only touches
 * fields that MyHolder declares.
 */
public class SleepReportDayMusicPlayListAdapterV2$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.SleepReportDayMusicPlayListAdapterV2.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_bg, "field 'vCardBg'");
        target.vCardBg = finder.castView(view, R.id.card_bg, "field 'vCardBg'");
        view = finder.findRequiredView(source, R.id.icon_type, "field 'iconType'");
        target.iconType = finder.castView(view, R.id.icon_type, "field 'iconType'");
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
        // vAllBtn is declared as a plain View, so the found view is stored directly without a
        // castView step.
        view = finder.findRequiredView(source, R.id.all_btn, "field 'vAllBtn'");
        target.vAllBtn = view;
        view = finder.findRequiredView(source, R.id.all_btn_text, "field 'vAllBtnText'");
        target.vAllBtnText = finder.castView(view, R.id.all_btn_text, "field 'vAllBtnText'");
        view = finder.findRequiredView(source, R.id.all_btn_symbol, "field 'vAllBtnSymbol'");
        target.vAllBtnSymbol = finder.castView(view, R.id.all_btn_symbol, "field 'vAllBtnSymbol'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        target.vCardBg = null;
        target.iconType = null;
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
        target.vAllBtn = null;
        target.vAllBtnText = null;
        target.vAllBtnSymbol = null;
        target.tvCount = null;
    }
}
