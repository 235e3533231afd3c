/*
 * Wires a SimpleDialog's views once its content is set: bind looks up the ad image, the close area
 * and the ad image container by resource id, stores them in the dialog's fields, and routes clicks
 * on the first two to the dialog's onViewClicked. unbind clears those fields again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SimpleDialog$$ViewBinder<T extends SimpleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
        target.imgAd = finder.castView(view, R.id.img_ad, "field 'imgAd'");
        // The debouncing listener ignores a repeat tap that arrives before the previous click is
        // handled, so one quick double tap opens the ad at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
        target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container is only stored in a field; it gets no click listener.
        view = finder.findRequiredView(source, R.id.layout_ad_img, "field 'layoutAdImg'");
        target.layoutAdImg = finder.castView(view, R.id.layout_ad_img, "field 'layoutAdImg'");
    }


    @Override
    public void unbind(T target) {
        target.imgAd = null;
        target.layoutClose = null;
        target.layoutAdImg = null;
    }
}
