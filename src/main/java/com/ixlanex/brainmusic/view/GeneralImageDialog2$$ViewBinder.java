/*
 * Wires a GeneralImageDialog2's views to its fields and click handlers, then clears those fields
 * again. bind looks up each view by id in the source, casts it into the matching field, and gives
 * the commit text and the close image a debounced listener that calls back into the dialog. unbind
 * nulls the same six fields. bind must run after the dialog's content view is set, because
 * ButterKnife throws when a required id is not found.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class GeneralImageDialog2$$ViewBinder<T extends GeneralImageDialog2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgHeadBg = finder.castView((View) finder.findRequiredView(source, R.id.img_head_bg, "field 'imgHeadBg'"), R.id.img_head_bg, "field 'imgHeadBg'");
        target.imgHead = finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.tvGoodsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'"), R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        View view;
        // The description names both the field and the method, so a missing tv_qg1 is reported for
        // both bindings at once.
        view = (View) finder.findRequiredView(source, R.id.tv_qg1, "field 'tvQg1' and method 'onViewClickedCommit'");
        target.tvQg1 = finder.castView(view, R.id.tv_qg1, "field 'tvQg1'");
        // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
        // been handled, so a quick double tap calls onViewClickedCommit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedCommit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.imgHeadBg = null;
        target.imgHead = null;
        target.tvGoodsTitle = null;
        target.tvDesc = null;
        target.tvQg1 = null;
        target.imgClose = null;
    }
}
