/*
 * Connects each view field of a BrainPlayListAdapter.MyHolder to the matching child of the item
 * layout, and later disconnects it. bind looks up every id through the Finder, which requires that
 * the view exists, then casts it to the field's declared type. unbind sets the same nine fields to
 * null so the holder no longer references those views. The quoted field names are passed as
 * descriptions the finder can use in its error messages when a view is missing or has the wrong
 * type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class BrainPlayListAdapter$MyHolder$$ViewBinder<T extends BrainPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field is filled in two steps: a required lookup by id, then a cast to the field's
        // type. A layout without one of these ids, or with a view of a different class, fails here
        // rather than at first use in the adapter.
        view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
        target.animPlayState = (LottieAnimationView) finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
        view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        target.layoutItemColorAndPlayState = (RelativeLayout) finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
        view = finder.findRequiredView(source, R.id.tv_collect_position, "field 'tvCollectPosition'");
        target.tvCollectPosition = (TextView) finder.castView(view, R.id.tv_collect_position, "field 'tvCollectPosition'");
        view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
        target.tvCollectTitle = (TextView) finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
        view = finder.findRequiredView(source, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
        target.imgCollectIcon1 = (ImageView) finder.castView(view, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
        view = finder.findRequiredView(source, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
        target.imgCollectIcon2 = (ImageView) finder.castView(view, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
        view = finder.findRequiredView(source, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
        target.imgCollectIcon3 = (ImageView) finder.castView(view, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
        view = finder.findRequiredView(source, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
        target.tvCollectPlayTime = (TextView) finder.castView(view, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
        view = finder.findRequiredView(source, R.id.icon_collect_more, "field 'iconCollectMore'");
        target.iconCollectMore = (IconTextView) finder.castView(view, R.id.icon_collect_more, "field 'iconCollectMore'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned. A field added to one method must also be
        // added to the other, or the holder keeps a view alive after unbinding.
        target.animPlayState = null;
        target.layoutItemColorAndPlayState = null;
        target.tvCollectPosition = null;
        target.tvCollectTitle = null;
        target.imgCollectIcon1 = null;
        target.imgCollectIcon2 = null;
        target.imgCollectIcon3 = null;
        target.tvCollectPlayTime = null;
        target.iconCollectMore = null;
    }
}
