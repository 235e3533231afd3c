/*
 * Wires the star intro dialog's avatar, name, intro text, more link and close area into its
 * fields. Each id is looked up with findRequiredView, which throws when the layout lacks it, and
 * the view is cast to the field type. Only the more link and the close area get a
 * DebouncingOnClickListener, and both forward to onViewClicked, which tells them apart by id.
 * unbind nulls the five fields again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class CoaxStarIntroDialog$$ViewBinder<T extends CoaxStarIntroDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The avatar field is a MyImageView, so the layout must use that view class for this id,
        // or the cast fails with an error naming this field.
        view = (View) finder.findRequiredView(source, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
        target.imgCoaxStartAvatar = (MyImageView) finder.castView(view, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
        target.tvCoaxStarName = (TextView) finder.castView(view, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
        view = (View) finder.findRequiredView(source, R.id.tv_coax_star_intro, "field 'tvCoaxStarIntro'");
        target.tvCoaxStarIntro = (TextView) finder.castView(view, R.id.tv_coax_star_intro, "field 'tvCoaxStarIntro'");
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
        // Debouncing ignores a repeated tap that comes before the listener re-enables itself, so a
        // double tap does not open the web page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
        target.layoutClose = (LinearLayout) finder.castView(view, R.id.layout_close, "field 'layoutClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must clear every field that bind sets, keeping the two methods in step.
     */
    @Override
    public void unbind(T target) {
        target.imgCoaxStartAvatar = null;
        target.tvCoaxStarName = null;
        target.tvCoaxStarIntro = null;
        target.tvMore = null;
        target.layoutClose = null;
    }
}
