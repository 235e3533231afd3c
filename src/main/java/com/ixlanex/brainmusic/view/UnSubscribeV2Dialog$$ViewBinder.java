/*
 * Connects an UnSubscribeV2Dialog to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, casts it into the dialog's package-private fields, and attaches
 * debounced click listeners. Both the close and confirm buttons forward to the single
 * onViewClicked method, which tells them apart by view id. unbind clears the fields that bind
 * assigned.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class UnSubscribeV2Dialog$$ViewBinder<T extends UnSubscribeV2Dialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // and the quoted text names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.cover, "field 'vCover'");
        target.vCover = finder.castView(view, R.id.cover, "field 'vCover'");
        view = (View) finder.findRequiredView(source, R.id.content_bg, "field 'vContentBg'");
        target.vContentBg = finder.castView(view, R.id.content_bg, "field 'vContentBg'");
        view = (View) finder.findRequiredView(source, R.id.layout_loading_dialog, "field 'layoutLoadingDialog'");
        target.layoutLoadingDialog = finder.castView(view, R.id.layout_loading_dialog, "field 'layoutLoadingDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.close_btn, "field 'vCloseBtn' and method 'onViewClicked'");
        target.vCloseBtn = finder.castView(view, R.id.close_btn, "field 'vCloseBtn'");
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks leads to one
        // onViewClicked call instead of several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button gets a listener but no field, which is why unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields assigned in bind are reset here, and the click listeners set in bind
        // are not removed by this method.
        target.vCover = null;
        target.vContentBg = null;
        target.layoutLoadingDialog = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.vCloseBtn = null;
    }
}
