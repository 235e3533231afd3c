/*
 * Connects each view field of HomeHumanAdapter.MyHolder to its view in an inflated item layout,
 * and disconnects them again. bind looks up every id through the ButterKnife finder and casts the
 * result to the field's type; unbind sets the same thirteen fields back to null so the holder
 * stops referencing those views. The ids, types and field names here must stay in step with the
 * @Bind annotations in MyHolder, or binding fails at runtime.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

// ButterKnife finds this binder by its generated class name.
public class HomeHumanAdapter$MyHolder$$ViewBinder<T extends HomeHumanAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two finder calls: findRequiredView looks the id up in source and fails if
     * it is absent, then castView converts the view to the field's type. The quoted field name is
     * only used in the error message when either step fails. The order of the pairs does not
     * matter, because each one writes a different field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is stored in its field as soon as
        // it is cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_disc, "field \'imgDisc\'");
        target.imgDisc = (RotateAnimationImageView) finder.castView(view, R.id.img_disc, "field \'imgDisc\'");
        view = (View) finder.findRequiredView(source, R.id.img_radio_item_cover, "field \'imgRadioItemCover\'");
        target.imgRadioItemCover = (MyImageView) finder.castView(view, R.id.img_radio_item_cover, "field \'imgRadioItemCover\'");
        view = (View) finder.findRequiredView(source, R.id.layout_item_radio_cover, "field \'layoutItemRadioCover\'");
        target.layoutItemRadioCover = (RelativeLayout) finder.castView(view, R.id.layout_item_radio_cover, "field \'layoutItemRadioCover\'");
        view = (View) finder.findRequiredView(source, R.id.tv_radio_title, "field \'tvRadioTitle\'");
        target.tvRadioTitle = (TextView) finder.castView(view, R.id.tv_radio_title, "field \'tvRadioTitle\'");
        view = (View) finder.findRequiredView(source, R.id.progress_radio_timer, "field \'progressRadioTimer\'");
        target.progressRadioTimer = (ProgressBar) finder.castView(view, R.id.progress_radio_timer, "field \'progressRadioTimer\'");
        view = (View) finder.findRequiredView(source, R.id.tv_radio_current_time, "field \'tvRadioCurrentTime\'");
        target.tvRadioCurrentTime = (TextView) finder.castView(view, R.id.tv_radio_current_time, "field \'tvRadioCurrentTime\'");
        view = (View) finder.findRequiredView(source, R.id.layout_radio, "field \'layoutRadio\'");
        target.layoutRadio = (RelativeLayout) finder.castView(view, R.id.layout_radio, "field \'layoutRadio\'");
        view = (View) finder.findRequiredView(source, R.id.img_vip, "field \'imgVip\'");
        target.imgVip = (IconTextView) finder.castView(view, R.id.img_vip, "field \'imgVip\'");
        view = (View) finder.findRequiredView(source, R.id.layout_radio_bg, "field \'layoutRadioBg\'");
        target.layoutRadioBg = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_radio_bg, "field \'layoutRadioBg\'");
        view = (View) finder.findRequiredView(source, R.id.tv_human_tag, "field \'tvHumanTag\'");
        target.tvHumanTag = (TextView) finder.castView(view, R.id.tv_human_tag, "field \'tvHumanTag\'");
        view = (View) finder.findRequiredView(source, R.id.layout_pause, "field \'layoutPause\'");
        target.layoutPause = (RelativeLayout) finder.castView(view, R.id.layout_pause, "field \'layoutPause\'");
        // The layout id and the field name differ here: the view with id progress is stored in
        // progressBar.
        view = (View) finder.findRequiredView(source, R.id.progress, "field \'progressBar\'");
        target.progressBar = (CycleProgressBar) finder.castView(view, R.id.progress, "field \'progressBar\'");
        view = (View) finder.findRequiredView(source, R.id.icon_play, "field \'iconPlay\'");
        target.iconPlay = (IconTextView) finder.castView(view, R.id.icon_play, "field \'iconPlay\'");
    }

    /**
     * Nulls exactly the fields that bind assigned. A holder used after this call will hit null
     * views until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.imgDisc = null;
        target.imgRadioItemCover = null;
        target.layoutItemRadioCover = null;
        target.tvRadioTitle = null;
        target.progressRadioTimer = null;
        target.tvRadioCurrentTime = null;
        target.layoutRadio = null;
        target.imgVip = null;
        target.layoutRadioBg = null;
        target.tvHumanTag = null;
        target.layoutPause = null;
        target.progressBar = null;
        target.iconPlay = null;
    }
}
