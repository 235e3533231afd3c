/*
 * Fills the view fields of DefaultBrainPlayListAdapter.MyHolder from an inflated row, then clears
 * them again. bind looks up each required view by id in the source, casts it to the field's type
 * and stores it on the target. unbind nulls the same fields so the holder no longer holds the
 * row's views. The quoted text passed with each lookup names the target field, and ButterKnife
 * uses it in the error it raises when a view is missing or has the wrong type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

public class DefaultBrainPlayListAdapter$MyHolder$$ViewBinder<T extends DefaultBrainPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required lookup throws if the id is absent, rather than leaving a null field, so a
        // layout without one of these ids cannot produce a partly bound holder.
        view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
        target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
        view = finder.findRequiredView(source, R.id.ll_check, "field 'mCheckLinearLayout'");
        target.mCheckLinearLayout = finder.castView(view, R.id.ll_check, "field 'mCheckLinearLayout'");
        view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        target.layoutItemColorAndPlayState = finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        view = finder.findRequiredView(source, R.id.tv_collect_position, "field 'tvCollectPosition'");
        target.tvCollectPosition = finder.castView(view, R.id.tv_collect_position, "field 'tvCollectPosition'");
        view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
        target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
        view = finder.findRequiredView(source, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
        target.tvCollectPlayTime = finder.castView(view, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
        view = finder.findRequiredView(source, R.id.icon_collect_check, "field 'iconCollectMore'");
        target.iconCollectMore = finder.castView(view, R.id.icon_collect_check, "field 'iconCollectMore'");
        view = finder.findRequiredView(source, R.id.itv_move, "field 'moveIconTextView'");
        target.moveIconTextView = finder.castView(view, R.id.itv_move, "field 'moveIconTextView'");
        // The three purchase widgets are gathered into one list in id order item_no1, item_no2,
        // item_no3. The adapter's loop relies on this order, so index i here matches the i-th
        // entry of a favourite's items.
        target.itemWigets = ButterKnife.Finder.listOf(finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no1, "field 'itemWigets'"),
                finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no2, "field 'itemWigets'"),
                finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no3, "field 'itemWigets'"));
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, including the widget list.
        target.animPlayState = null;
        target.mCheckLinearLayout = null;
        target.layoutItemColorAndPlayState = null;
        target.tvCollectPosition = null;
        target.tvCollectTitle = null;
        target.tvCollectPlayTime = null;
        target.iconCollectMore = null;
        target.moveIconTextView = null;
        target.itemWigets = null;
    }
}
