/*
 * Connects the seven view fields of LikeHumanAdapter.MyHolder to the views inside one inflated
 * row, and disconnects them again. bind looks up each id in source through the Finder, casts the
 * result to the field's declared type and stores it on the target. unbind sets the same fields
 * back to null so the holder stops referencing the row's views. The ButterKnife.bind call in the
 * holder's constructor is what leads to bind being run.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class LikeHumanAdapter$MyHolder$$ViewBinder<T extends LikeHumanAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    public LikeHumanAdapter$MyHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not of the cast type. The quoted field name is the text that identifies the
        // field in those errors.
        View view = (View)finder.findRequiredView(source, R.id.anim_play_state, "field \'animPlayState\'");
        target.animPlayState = (LottieAnimationView)finder.castView(view, R.id.anim_play_state, "field \'animPlayState\'");
        view = (View)finder.findRequiredView(source, R.id.tv_like_index, "field \'tvLikeIndex\'");
        target.tvLikeIndex = (TextView)finder.castView(view, R.id.tv_like_index, "field \'tvLikeIndex\'");
        view = (View)finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field \'layoutItemColorAndPlayState\'");
        target.layoutItemColorAndPlayState = (RelativeLayout)finder.castView(view, R.id.layout_item_color_and_play_state, "field \'layoutItemColorAndPlayState\'");
        view = (View)finder.findRequiredView(source, R.id.tv_like_title, "field \'tvLikeTitle\'");
        target.tvLikeTitle = (TextView)finder.castView(view, R.id.tv_like_title, "field \'tvLikeTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_like_tag, "field \'tvLikeTag\'");
        target.tvLikeTag = (TextView)finder.castView(view, R.id.tv_like_tag, "field \'tvLikeTag\'");
        view = (View)finder.findRequiredView(source, R.id.icon_like_more, "field \'iconLikeMore\'");
        target.iconLikeMore = (IconTextView)finder.castView(view, R.id.icon_like_more, "field \'iconLikeMore\'");
        view = (View)finder.findRequiredView(source, R.id.icon_like_unlock, "field \'iconLikeUnlock\'");
        target.iconLikeUnlock = (IconTextView)finder.castView(view, R.id.icon_like_unlock, "field \'iconLikeUnlock\'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind sets them. A field added to bind needs a
        // matching null here, or the holder keeps that view alive.
        target.animPlayState = null;
        target.tvLikeIndex = null;
        target.layoutItemColorAndPlayState = null;
        target.tvLikeTitle = null;
        target.tvLikeTag = null;
        target.iconLikeMore = null;
        target.iconLikeUnlock = null;
    }
}
