/*
 * Fills the seven view fields of LikeRadioAdapter.MyHolder from a liked-radio item layout and
 * clears them again. bind finds each id in turn through the ButterKnife finder, casts the view to
 * the field's declared type and assigns it. Those types are a Lottie animation view, three text
 * views, a relative layout and two icon text views. unbind sets every one of those fields back to
 * null. MyHolder's constructor triggers bind, so LikeRadioAdapter's onBindViewHolder can use all
 * seven fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class LikeRadioAdapter$MyHolder$$ViewBinder<T extends LikeRadioAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if item_like_coax lacks one of these ids, binding fails with an
        // error naming the field given here.
        view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
        target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
        view = finder.findRequiredView(source, R.id.tv_like_index, "field 'tvLikeIndex'");
        target.tvLikeIndex = finder.castView(view, R.id.tv_like_index, "field 'tvLikeIndex'");
        view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        target.layoutItemColorAndPlayState = finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        view = finder.findRequiredView(source, R.id.tv_like_title, "field 'tvLikeTitle'");
        target.tvLikeTitle = finder.castView(view, R.id.tv_like_title, "field 'tvLikeTitle'");
        view = finder.findRequiredView(source, R.id.tv_like_tag, "field 'tvLikeTag'");
        target.tvLikeTag = finder.castView(view, R.id.tv_like_tag, "field 'tvLikeTag'");
        view = finder.findRequiredView(source, R.id.icon_like_more, "field 'iconLikeMore'");
        target.iconLikeMore = finder.castView(view, R.id.icon_like_more, "field 'iconLikeMore'");
        view = finder.findRequiredView(source, R.id.icon_like_unlock, "field 'iconLikeUnlock'");
        target.iconLikeUnlock = finder.castView(view, R.id.icon_like_unlock, "field 'iconLikeUnlock'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no reference to any of the item's views.
        target.animPlayState = null;
        target.tvLikeIndex = null;
        target.layoutItemColorAndPlayState = null;
        target.tvLikeTitle = null;
        target.tvLikeTag = null;
        target.iconLikeMore = null;
        target.iconLikeUnlock = null;
    }
}
