/*
 * Connects each view field of a MusicEffectsCardFragment to the view with the matching id inside
 * the given source, and clears those fields again on unbind. bind asks the Finder for every id as
 * a required view and passes a field description for its error message. It then casts the view to
 * the field's declared type. unbind nulls all seven fields, so the fragment stops holding the
 * views once binding ends.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class MusicEffectsCardFragment$$ViewBinder<T extends MusicEffectsCardFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout without this id fails here instead of leaving a
        // null field for initView to trip over later.
        target.playIconTextView = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.itv_play_state, "field 'playIconTextView'"), R.id.itv_play_state, "field 'playIconTextView'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_music_effects_title, "field 'title'"), R.id.tv_music_effects_title, "field 'title'");
        target.desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_music_effects_desc, "field 'desc'"), R.id.tv_music_effects_desc, "field 'desc'");
        // bgView is declared as a plain View, so it is assigned straight from the lookup with no
        // cast.
        target.bgView = (View) finder.findRequiredView(source, R.id.v_music_effects_bg, "field 'bgView'");
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_music_effects_bg, "field 'imageView'"), R.id.iv_music_effects_bg, "field 'imageView'");
        target.vipImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_activity_flag, "field 'vipImageView'"), R.id.iv_activity_flag, "field 'vipImageView'");
        target.playStateRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_play_state, "field 'playStateRoundCornerRelativeLayout'"), R.id.rcrl_play_state, "field 'playStateRoundCornerRelativeLayout'");

    }

    @Override
    public void unbind(T target) {
        // After this the fields are null again, so any fragment code that runs after unbind and
        // touches them would throw.
        target.playIconTextView = null;
        target.title = null;
        target.desc = null;
        target.bgView = null;
        target.imageView = null;
        target.vipImageView = null;
        target.playStateRoundCornerRelativeLayout = null;
    }

}
